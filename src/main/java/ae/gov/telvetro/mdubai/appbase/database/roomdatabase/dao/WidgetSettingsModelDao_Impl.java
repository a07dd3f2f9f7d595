/*
 * Keeps the database passed in and declares no queries or insert adapters; getRequiredConverters
 * reports that no type converters are needed.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of WidgetSettingsModelDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetSettingsModelDao_Impl extends WidgetSettingsModelDao {
  private final RoomDatabase __db;

  public WidgetSettingsModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

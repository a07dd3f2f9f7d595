/*
 * Implements AppConfigDBModelDao, which declares no queries, so it only keeps the RoomDatabase it
 * is given and reports that it needs no type converters.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of AppConfigDBModelDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppConfigDBModelDao_Impl extends AppConfigDBModelDao {
  private final RoomDatabase __db;

  public AppConfigDBModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Maps ThemeModel objects to and from the THEME table. saveTheme binds all sixteen fields into one
 * INSERT OR REPLACE inside a transaction. getThemeForId runs a one-argument SELECT and copies each
 * column back through the ThemeModel setters. On the write side the column list and the
 * placeholder numbers in bind must stay aligned, while the read side finds every column by name.
 * The boolean enabled column travels as 1 or 0, and every text column may be NULL.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ThemeModel;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ThemeModelDao over the THEME table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ThemeModelDao_Impl extends ThemeModelDao {
  // Used for transactions and queries, and also handed to the insertion adapter so its statement
  // runs on the same database.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by each saveTheme call.
  private final EntityInsertionAdapter<ThemeModel> __insertionAdapterOfThemeModel;

  public ThemeModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThemeModel = new EntityInsertionAdapter<ThemeModel>(__db) {
      @Override
      public String createQuery() {
        // The sixteen columns are in a fixed order, and placeholder n in bind fills the n-th
        // column listed here; for example, 3 is startDate and 16 is searchItemImage. OR REPLACE
        // removes a theme that has the same key and writes the new row in its place.
        return "INSERT OR REPLACE INTO `THEME` (`themeId`,`enabled`,`startDate`,`endDate`,`nameAR`,`nameEN`,`primaryColor`,`secondaryColor`,`warningColor`,`themeIconImage`,`mainBackgroundImage`,`primaryLogoImage`,`primaryBarBackgroundImage`,`secondaryBarBackgroundImage`,`glowEffectImage`,`searchItemImage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeModel value) {
        stmt.bindLong(1, value.getThemeId());
        final int _tmp;
        // SQLite has no boolean type, so enabled is written as 1 for true and 0 for false;
        // getThemeForId reverses this.
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Each nullable text field follows the same two branches: a null field is bound as SQL
        // NULL, any other value as text. The stored row therefore keeps the field's absence for
        // the read side.
        if (value.getStartDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndDate());
        }
        if (value.getNameAR() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNameAR());
        }
        if (value.getNameEN() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNameEN());
        }
        // Colours are stored as the strings given, with no parsing here, and are read back
        // unchanged.
        if (value.getPrimaryColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrimaryColor());
        }
        if (value.getSecondaryColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSecondaryColor());
        }
        if (value.getWarningColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWarningColor());
        }
        // The image fields are only strings here; this class never loads or checks them.
        if (value.getThemeIconImage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getThemeIconImage());
        }
        if (value.getMainBackgroundImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMainBackgroundImage());
        }
        if (value.getPrimaryLogoImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPrimaryLogoImage());
        }
        if (value.getPrimaryBarBackgroundImage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPrimaryBarBackgroundImage());
        }
        if (value.getSecondaryBarBackgroundImage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSecondaryBarBackgroundImage());
        }
        if (value.getGlowEffectImage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGlowEffectImage());
        }
        if (value.getSearchItemImage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSearchItemImage());
        }
      }
    };
  }

  @Override
  public void saveTheme(final ThemeModel theme) {
    // Room check that throws if this blocking call is made while a suspending transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    // Even the single insert runs in an explicit transaction, so a failure inside insert leaves
    // the table as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfThemeModel.insert(theme);
      // Marks the transaction for commit. This line is skipped when insert throws, so
      // endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always ended, whether committed or not.
      __db.endTransaction();
    }
  }

  @Override
  public ThemeModel getThemeForId(final int themeId) {
    final String _sql = "SELECT * FROM THEME WHERE themeId=?";
    // Takes a pooled query object with room for one argument; release in the finally block returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument positions start at 1, as in SQLite.
    _statement.bindLong(_argIndex, themeId);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name, so the column order of SELECT * does not matter. A missing
      // column throws instead of reading the wrong data.
      final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "themeId");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfNameAR = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAR");
      final int _cursorIndexOfNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEN");
      final int _cursorIndexOfPrimaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryColor");
      final int _cursorIndexOfSecondaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryColor");
      final int _cursorIndexOfWarningColor = CursorUtil.getColumnIndexOrThrow(_cursor, "warningColor");
      final int _cursorIndexOfThemeIconImage = CursorUtil.getColumnIndexOrThrow(_cursor, "themeIconImage");
      final int _cursorIndexOfMainBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "mainBackgroundImage");
      final int _cursorIndexOfPrimaryLogoImage = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLogoImage");
      final int _cursorIndexOfPrimaryBarBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryBarBackgroundImage");
      final int _cursorIndexOfSecondaryBarBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryBarBackgroundImage");
      final int _cursorIndexOfGlowEffectImage = CursorUtil.getColumnIndexOrThrow(_cursor, "glowEffectImage");
      final int _cursorIndexOfSearchItemImage = CursorUtil.getColumnIndexOrThrow(_cursor, "searchItemImage");
      final ThemeModel _result;
      // Only the first row is mapped and any further rows are ignored. An empty result gives null.
      if (_cursor.moveToFirst()) {
        // Built empty and then filled field by field through setters.
        _result = new ThemeModel();
        final int _tmpThemeId;
        _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
        _result.setThemeId(_tmpThemeId);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        // Any nonzero value reads as true: 1 gives true, 0 gives false, and a stored 2 would also
        // give true.
        _tmpEnabled = _tmp_1 != 0;
        _result.setEnabled(_tmpEnabled);
        final String _tmpStartDate;
        // isNull is checked first so a stored NULL comes back as Java null, matching what bind
        // wrote. The same pattern repeats for every text column below.
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _result.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _result.setEndDate(_tmpEndDate);
        final String _tmpNameAR;
        if (_cursor.isNull(_cursorIndexOfNameAR)) {
          _tmpNameAR = null;
        } else {
          _tmpNameAR = _cursor.getString(_cursorIndexOfNameAR);
        }
        _result.setNameAR(_tmpNameAR);
        final String _tmpNameEN;
        if (_cursor.isNull(_cursorIndexOfNameEN)) {
          _tmpNameEN = null;
        } else {
          _tmpNameEN = _cursor.getString(_cursorIndexOfNameEN);
        }
        _result.setNameEN(_tmpNameEN);
        final String _tmpPrimaryColor;
        if (_cursor.isNull(_cursorIndexOfPrimaryColor)) {
          _tmpPrimaryColor = null;
        } else {
          _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
        }
        _result.setPrimaryColor(_tmpPrimaryColor);
        final String _tmpSecondaryColor;
        if (_cursor.isNull(_cursorIndexOfSecondaryColor)) {
          _tmpSecondaryColor = null;
        } else {
          _tmpSecondaryColor = _cursor.getString(_cursorIndexOfSecondaryColor);
        }
        _result.setSecondaryColor(_tmpSecondaryColor);
        final String _tmpWarningColor;
        if (_cursor.isNull(_cursorIndexOfWarningColor)) {
          _tmpWarningColor = null;
        } else {
          _tmpWarningColor = _cursor.getString(_cursorIndexOfWarningColor);
        }
        _result.setWarningColor(_tmpWarningColor);
        final String _tmpThemeIconImage;
        if (_cursor.isNull(_cursorIndexOfThemeIconImage)) {
          _tmpThemeIconImage = null;
        } else {
          _tmpThemeIconImage = _cursor.getString(_cursorIndexOfThemeIconImage);
        }
        _result.setThemeIconImage(_tmpThemeIconImage);
        final String _tmpMainBackgroundImage;
        if (_cursor.isNull(_cursorIndexOfMainBackgroundImage)) {
          _tmpMainBackgroundImage = null;
        } else {
          _tmpMainBackgroundImage = _cursor.getString(_cursorIndexOfMainBackgroundImage);
        }
        _result.setMainBackgroundImage(_tmpMainBackgroundImage);
        final String _tmpPrimaryLogoImage;
        if (_cursor.isNull(_cursorIndexOfPrimaryLogoImage)) {
          _tmpPrimaryLogoImage = null;
        } else {
          _tmpPrimaryLogoImage = _cursor.getString(_cursorIndexOfPrimaryLogoImage);
        }
        _result.setPrimaryLogoImage(_tmpPrimaryLogoImage);
        final String _tmpPrimaryBarBackgroundImage;
        if (_cursor.isNull(_cursorIndexOfPrimaryBarBackgroundImage)) {
          _tmpPrimaryBarBackgroundImage = null;
        } else {
          _tmpPrimaryBarBackgroundImage = _cursor.getString(_cursorIndexOfPrimaryBarBackgroundImage);
        }
        _result.setPrimaryBarBackgroundImage(_tmpPrimaryBarBackgroundImage);
        final String _tmpSecondaryBarBackgroundImage;
        if (_cursor.isNull(_cursorIndexOfSecondaryBarBackgroundImage)) {
          _tmpSecondaryBarBackgroundImage = null;
        } else {
          _tmpSecondaryBarBackgroundImage = _cursor.getString(_cursorIndexOfSecondaryBarBackgroundImage);
        }
        _result.setSecondaryBarBackgroundImage(_tmpSecondaryBarBackgroundImage);
        final String _tmpGlowEffectImage;
        if (_cursor.isNull(_cursorIndexOfGlowEffectImage)) {
          _tmpGlowEffectImage = null;
        } else {
          _tmpGlowEffectImage = _cursor.getString(_cursorIndexOfGlowEffectImage);
        }
        _result.setGlowEffectImage(_tmpGlowEffectImage);
        final String _tmpSearchItemImage;
        if (_cursor.isNull(_cursorIndexOfSearchItemImage)) {
          _tmpSearchItemImage = null;
        } else {
          _tmpSearchItemImage = _cursor.getString(_cursorIndexOfSearchItemImage);
        }
        _result.setSearchItemImage(_tmpSearchItemImage);
      } else {
        // No theme has this themeId, so callers must handle null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws, so neither the
      // cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column here is an int, a boolean or a String, which Room maps without type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

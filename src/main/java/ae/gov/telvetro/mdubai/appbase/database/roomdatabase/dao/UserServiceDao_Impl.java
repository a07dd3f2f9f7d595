/*
 * Writes UserService records into USER_SERVICE with INSERT OR REPLACE inside a transaction. It
 * reads one record back that matches both serviceID and nickname. frequentlyUsedCount is stored
 * exactly as set on the object, so any counting is done by the caller before saveUserService.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.UserService;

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
 * Room implementation of UserServiceDao over the USER_SERVICE table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserServiceDao_Impl extends UserServiceDao {
  private final RoomDatabase __db;

  // Built once and reused. Its INSERT lists the three columns in the order that bind fills them.
  private final EntityInsertionAdapter<UserService> __insertionAdapterOfUserService;

  public UserServiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserService = new EntityInsertionAdapter<UserService>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `USER_SERVICE` (`serviceID`,`nickname`,`frequentlyUsedCount`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserService value) {
        stmt.bindLong(1, value.getServiceID());
        // A null nickname is stored as SQL NULL rather than as text.
        if (value.getNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickname());
        }
        stmt.bindLong(3, value.getFrequentlyUsedCount());
      }
    };
  }

  @Override
  public void saveUserService(final UserService userService) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserService.insert(userService);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserService getUserService(final int serviceID, final String nickname) {
    final String _sql = "SELECT * FROM USER_SERVICE WHERE serviceID=? AND nickname=?";
    // Pooled query object with two argument slots, released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serviceID);
    _argIndex = 2;
    // With a null nickname the clause becomes nickname=NULL, which SQL never treats as true. The
    // lookup then finds no row, even when a row with a NULL nickname exists; for example,
    // getUserService(7, null) returns null.
    if (nickname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nickname);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceID");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfFrequentlyUsedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "frequentlyUsedCount");
      final UserService _result;
      // Only the first matching row is mapped. No match gives null, which callers must check
      // before reading the count.
      if (_cursor.moveToFirst()) {
        _result = new UserService();
        final int _tmpServiceID;
        _tmpServiceID = _cursor.getInt(_cursorIndexOfServiceID);
        _result.setServiceID(_tmpServiceID);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _result.setNickname(_tmpNickname);
        final int _tmpFrequentlyUsedCount;
        _tmpFrequentlyUsedCount = _cursor.getInt(_cursorIndexOfFrequentlyUsedCount);
        _result.setFrequentlyUsedCount(_tmpFrequentlyUsedCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

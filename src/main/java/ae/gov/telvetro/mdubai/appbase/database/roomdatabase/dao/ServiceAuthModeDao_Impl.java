/*
 * Carries out ServiceAuthModeDao through Room. Saves bind each ServiceAuthMode into one INSERT OR
 * REPLACE statement inside a single transaction. The delete reuses one compiled statement. The
 * lookup reads the authMode column of every row for a service into a list of strings. Cursors and
 * pooled queries are released in finally blocks, even when reading throws.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ServiceAuthMode;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ServiceAuthModeDao over the SERVICE_AUTH_MODE table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceAuthModeDao_Impl extends ServiceAuthModeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ServiceAuthMode> __insertionAdapterOfServiceAuthMode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllServiceAuthModes;

  public ServiceAuthModeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceAuthMode = new EntityInsertionAdapter<ServiceAuthMode>(__db) {
      @Override
      public String createQuery() {
        // nullif turns only an id of 0 into NULL; any other id replaces an existing row with that
        // _id.
        return "INSERT OR REPLACE INTO `SERVICE_AUTH_MODE` (`_id`,`serviceID`,`authMode`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceAuthMode value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServiceID());
        // A null authMode is written as SQL NULL and later reads back as a null entry.
        if (value.getAuthMode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthMode());
        }
      }
    };
    this.__preparedStmtOfDeleteAllServiceAuthModes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SERVICE_AUTH_MODE";
        return _query;
      }
    };
  }

  @Override
  public void saveServiceAuthModes(final List<ServiceAuthMode> serviceAuthModes) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any insert throws, endTransaction rolls back without setTransactionSuccessful, so no
      // row of the list is kept.
      __insertionAdapterOfServiceAuthMode.insert(serviceAuthModes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllServiceAuthModes() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the statement returns for reuse
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllServiceAuthModes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllServiceAuthModes.release(_stmt);
    }
  }

  @Override
  public List<String> getAuthModesForServiceId(final int serviceID) {
    final String _sql = "SELECT authMode FROM SERVICE_AUTH_MODE WHERE serviceID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serviceID);
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // There is no ORDER BY, so modes come in no set order. Duplicate rows give duplicate
      // strings, and the only column is read at index 0.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, as every column maps to int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

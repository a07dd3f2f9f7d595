/*
 * Writes AUTH_MODE rows through one database handle. saveAuthModes binds each AuthMode into an
 * INSERT OR REPLACE and runs the list in one transaction. deleteAllAuthModes borrows one shared
 * compiled DELETE, runs it in its own transaction and hands it back.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.AuthMode;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of AuthModeDao over the AUTH_MODE table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthModeDao_Impl extends AuthModeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AuthMode> __insertionAdapterOfAuthMode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAuthModes;

  public AuthModeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthMode = new EntityInsertionAdapter<AuthMode>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an AuthMode with id 0 is not stored under key 0;
        // OR REPLACE removes any row already holding the bound id before inserting.
        return "INSERT OR REPLACE INTO `AUTH_MODE` (`id`,`authMode`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthMode value) {
        stmt.bindLong(1, value.getId());
        if (value.getAuthMode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthMode());
        }
      }
    };
    this.__preparedStmtOfDeleteAllAuthModes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AUTH_MODE";
        return _query;
      }
    };
  }

  @Override
  public void saveAuthModes(final List<AuthMode> authModes) {
    __db.assertNotSuspendingTransaction();
    // All modes are written in one transaction, so if one insert throws, nothing from the list is
    // kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuthMode.insert(authModes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAuthModes() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is handed back even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAuthModes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAuthModes.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

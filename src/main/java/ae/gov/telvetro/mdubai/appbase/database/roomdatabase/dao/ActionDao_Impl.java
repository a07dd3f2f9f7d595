/*
 * Runs ActionDao's statements on the given RoomDatabase. Saves go through one insertion adapter
 * that binds each Action into an INSERT OR REPLACE, the delete reuses one shared statement, and
 * reads bind their arguments to a pooled query and map each cursor row back to an Action. Every
 * write runs in its own transaction, and every read closes its cursor and releases its query in a
 * finally block.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Action;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ActionDao over the ACTIONS table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActionDao_Impl extends ActionDao {
  private final RoomDatabase __db;

  // The column order in createQuery must match the bind indices 1 to 5 below, or values land in
  // the wrong columns.
  private final EntityInsertionAdapter<Action> __insertionAdapterOfAction;

  // Compiled once and handed out by acquire; every acquire must be paired with release so the next
  // call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllActions;

  public ActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAction = new EntityInsertionAdapter<Action>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ACTIONS` (`actionID`,`enable`,`state`,`messageId`,`actionName`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Action value) {
        // The first four columns come from primitives and are always bound; only actionName may be
        // stored as NULL.
        stmt.bindLong(1, value.getActionID());
        final int _tmp;
        // SQLite has no boolean type, so enable is stored as 1 or 0; the reads below turn any
        // nonzero value back into true.
        _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getState());
        stmt.bindLong(4, value.getMessageId());
        if (value.getActionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActionName());
        }
      }
    };
    this.__preparedStmtOfDeleteAllActions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ACTIONS";
        return _query;
      }
    };
  }

  @Override
  public void saveActions(final List<Action> actions) {
    // Throws when called from inside a suspending transaction, which this blocking call cannot
    // join.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: if any row throws, setTransactionSuccessful is never
    // reached and endTransaction rolls back every row of this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAction.insert(actions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllActions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllActions.acquire();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the shared slot even when the delete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllActions.release(_stmt);
    }
  }

  @Override
  public List<Action> getAllActions() {
    final String _sql = "SELECT * FROM ACTIONS";
    // No arguments are bound; the query is released in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once, before the loop; a missing column throws here instead of
      // mapping the wrong field.
      final int _cursorIndexOfActionID = CursorUtil.getColumnIndexOrThrow(_cursor, "actionID");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfActionName = CursorUtil.getColumnIndexOrThrow(_cursor, "actionName");
      // Sized from the row count; an empty table yields an empty list, not null.
      final List<Action> _result = new ArrayList<Action>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Action _item;
        _item = new Action();
        final int _tmpActionID;
        _tmpActionID = _cursor.getInt(_cursorIndexOfActionID);
        _item.setActionID(_tmpActionID);
        final boolean _tmpEnable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_1 != 0;
        _item.setEnable(_tmpEnable);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final int _tmpMessageId;
        _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        _item.setMessageId(_tmpMessageId);
        final String _tmpActionName;
        if (_cursor.isNull(_cursorIndexOfActionName)) {
          _tmpActionName = null;
        } else {
          _tmpActionName = _cursor.getString(_cursorIndexOfActionName);
        }
        _item.setActionName(_tmpActionName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Action getActionForId(final int actionID) {
    final String _sql = "SELECT * FROM ACTIONS WHERE actionID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // actionID fills the single placeholder, index 1 in SQLite's one-based binding.
    _statement.bindLong(_argIndex, actionID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActionID = CursorUtil.getColumnIndexOrThrow(_cursor, "actionID");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfActionName = CursorUtil.getColumnIndexOrThrow(_cursor, "actionName");
      final Action _result;
      // Only the first row is read; when none matches, the method returns null, so callers must
      // check the result before use.
      if (_cursor.moveToFirst()) {
        _result = new Action();
        final int _tmpActionID;
        _tmpActionID = _cursor.getInt(_cursorIndexOfActionID);
        _result.setActionID(_tmpActionID);
        final boolean _tmpEnable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_1 != 0;
        _result.setEnable(_tmpEnable);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
        final int _tmpMessageId;
        _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        _result.setMessageId(_tmpMessageId);
        final String _tmpActionName;
        if (_cursor.isNull(_cursorIndexOfActionName)) {
          _tmpActionName = null;
        } else {
          _tmpActionName = _cursor.getString(_cursorIndexOfActionName);
        }
        _result.setActionName(_tmpActionName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no converter classes, since no Action field needs one.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

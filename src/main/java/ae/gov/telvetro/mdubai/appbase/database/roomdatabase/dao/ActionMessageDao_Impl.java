/*
 * Runs ActionMessageDao's save and read on the ACTION_MESSAGES table. Saving binds each message's
 * id and four texts into an INSERT OR REPLACE, one statement per element, all inside one
 * transaction. Reading maps every row back to an ActionMessage using the same column names the
 * insert writes.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ActionMessage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ActionMessageDao over the ACTION_MESSAGES table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActionMessageDao_Impl extends ActionMessageDao {
  private final RoomDatabase __db;

  // Holds the compiled insert; insert(List) binds and runs it once for each message.
  private final EntityInsertionAdapter<ActionMessage> __insertionAdapterOfActionMessage;

  public ActionMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActionMessage = new EntityInsertionAdapter<ActionMessage>(__db) {
      @Override
      public String createQuery() {
        // Property and column names differ: id goes to messageID and descEN and descAR to
        // messageDescEN and messageDescAR, and the read below must use these same column names.
        return "INSERT OR REPLACE INTO `ACTION_MESSAGES` (`messageID`,`titleEN`,`titleAR`,`messageDescEN`,`messageDescAR`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActionMessage value) {
        // The id is a primitive and always bound; each of the four texts binds NULL when absent,
        // so a missing Arabic title stays NULL rather than becoming an empty string.
        stmt.bindLong(1, value.getId());
        if (value.getTitleEN() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitleEN());
        }
        if (value.getTitleAR() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitleAR());
        }
        if (value.getDescEN() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescEN());
        }
        if (value.getDescAR() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescAR());
        }
      }
    };
  }

  @Override
  public void saveActionMessages(final List<ActionMessage> messages) {
    // Throws when called from inside a suspending transaction, which this blocking call cannot
    // join.
    __db.assertNotSuspendingTransaction();
    // One transaction per call: a failure on any message rolls back the other messages saved in
    // the same call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfActionMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ActionMessage> getAllActionMessages() {
    final String _sql = "SELECT * FROM ACTION_MESSAGES";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a schema where messageID or another column is renamed fails
      // here with an exception instead of silently mapping the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageID");
      final int _cursorIndexOfTitleEN = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEN");
      final int _cursorIndexOfTitleAR = CursorUtil.getColumnIndexOrThrow(_cursor, "titleAR");
      final int _cursorIndexOfDescEN = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDescEN");
      final int _cursorIndexOfDescAR = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDescAR");
      // Returns an empty list, never null, when the table has no rows.
      final List<ActionMessage> _result = new ArrayList<ActionMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActionMessage _item;
        _item = new ActionMessage();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitleEN;
        // A NULL title or description is carried over as null, matching how the insert stores
        // missing texts.
        if (_cursor.isNull(_cursorIndexOfTitleEN)) {
          _tmpTitleEN = null;
        } else {
          _tmpTitleEN = _cursor.getString(_cursorIndexOfTitleEN);
        }
        _item.setTitleEN(_tmpTitleEN);
        final String _tmpTitleAR;
        if (_cursor.isNull(_cursorIndexOfTitleAR)) {
          _tmpTitleAR = null;
        } else {
          _tmpTitleAR = _cursor.getString(_cursorIndexOfTitleAR);
        }
        _item.setTitleAR(_tmpTitleAR);
        final String _tmpDescEN;
        if (_cursor.isNull(_cursorIndexOfDescEN)) {
          _tmpDescEN = null;
        } else {
          _tmpDescEN = _cursor.getString(_cursorIndexOfDescEN);
        }
        _item.setDescEN(_tmpDescEN);
        final String _tmpDescAR;
        if (_cursor.isNull(_cursorIndexOfDescAR)) {
          _tmpDescAR = null;
        } else {
          _tmpDescAR = _cursor.getString(_cursorIndexOfDescAR);
        }
        _item.setDescAR(_tmpDescAR);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query happens even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no converter classes, since every ActionMessage field is an int or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Carries out the JourneyDao operations through Room with hand-bound SQLite statements.
 * saveJourneys writes a list inside one transaction and flattens each journey's optional EndPoint
 * into two nullable columns. The three single-journey lookups share one row-to-Journey mapping,
 * which rebuilds the EndPoint only when either URL column holds a value. Every read binds its
 * arguments to a pooled query, then closes the cursor and releases the query in a finally block,
 * even when mapping throws. Null strings are written as SQL NULL and read back as null.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Journey;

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
 * Room implementation of JourneyDao over the JOURNEY table. The end point is embedded: its
 * baseUrl and subUrl are columns of the journey row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class JourneyDao_Impl extends JourneyDao {
  // The database every statement runs against; all transactions begin and end on it.
  private final RoomDatabase __db;

  // Builds the INSERT OR REPLACE statement once and binds each journey of a list into it.
  private final EntityInsertionAdapter<Journey> __insertionAdapterOfJourney;

  // One compiled DELETE statement, reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllJourneys;

  public JourneyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJourney = new EntityInsertionAdapter<Journey>(__db) {
      @Override
      public String createQuery() {
        // journeyID is bound as given with no nullif, so a journeyID of 0 is stored as 0 rather
        // than getting a new key.
        return "INSERT OR REPLACE INTO `JOURNEY` (`journeyID`,`name`,`sendIntroHeader`,`sequenceName`,`baseUrl`,`subUrl`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Journey value) {
        stmt.bindLong(1, value.getJourneyID());
        // A null name is written as SQL NULL, because bindString is only reached for a non-null
        // value; sequenceName below is bound the same way.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        // sendIntroHeader is stored as 1 for true and 0 for false.
        _tmp = value.isSendIntroHeader() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getSequenceName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSequenceName());
        }
        // With no EndPoint, both URL columns are written NULL. With an EndPoint, each URL keeps
        // its own value or null.
        final Journey.EndPoint _tmpEndPoint = value.getEndPoint();
        if (_tmpEndPoint != null) {
          if (_tmpEndPoint.getBaseUrl() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpEndPoint.getBaseUrl());
          }
          if (_tmpEndPoint.getSubUrl() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpEndPoint.getSubUrl());
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    this.__preparedStmtOfDeleteAllJourneys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM JOURNEY";
        return _query;
      }
    };
  }

  @Override
  public void saveJourneys(final List<Journey> journeys) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // the whole list. For three journeys whose third fails, none is kept.
      __insertionAdapterOfJourney.insert(journeys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllJourneys() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it returns for
    // reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllJourneys.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllJourneys.release(_stmt);
    }
  }

  @Override
  public Journey getJourneyById(final int journeyID) {
    final String _sql = "SELECT * FROM JOURNEY WHERE journeyID=?";
    // Takes a pooled query sized for one bound argument; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, journeyID);
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name; a missing column throws before the row is
      // read.
      final int _cursorIndexOfJourneyID = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSendIntroHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "sendIntroHeader");
      final int _cursorIndexOfSequenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceName");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
      final int _cursorIndexOfSubUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subUrl");
      final Journey _result;
      // Only the first row is read, and no match gives null.
      if (_cursor.moveToFirst()) {
        _result = new Journey();
        final int _tmpJourneyID;
        _tmpJourneyID = _cursor.getInt(_cursorIndexOfJourneyID);
        _result.setJourneyID(_tmpJourneyID);
        final String _tmpName;
        // A NULL column reads as null, not as an empty string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpSendIntroHeader;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSendIntroHeader);
        // Any non-zero stored value reads as true.
        _tmpSendIntroHeader = _tmp_1 != 0;
        _result.setSendIntroHeader(_tmpSendIntroHeader);
        final String _tmpSequenceName;
        if (_cursor.isNull(_cursorIndexOfSequenceName)) {
          _tmpSequenceName = null;
        } else {
          _tmpSequenceName = _cursor.getString(_cursorIndexOfSequenceName);
        }
        _result.setSequenceName(_tmpSequenceName);
        final Journey.EndPoint _tmpEndPoint;
        // The EndPoint is rebuilt when at least one URL column is non-null. baseUrl "a" with
        // subUrl NULL gives an EndPoint whose subUrl is null. Both NULL give no EndPoint, so a
        // saved EndPoint whose two URLs were null reads back as null.
        if (!(_cursor.isNull(_cursorIndexOfBaseUrl) && _cursor.isNull(_cursorIndexOfSubUrl))) {
          _tmpEndPoint = new Journey.EndPoint();
          final String _tmpBaseUrl;
          if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
            _tmpBaseUrl = null;
          } else {
            _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
          }
          _tmpEndPoint.setBaseUrl(_tmpBaseUrl);
          final String _tmpSubUrl;
          if (_cursor.isNull(_cursorIndexOfSubUrl)) {
            _tmpSubUrl = null;
          } else {
            _tmpSubUrl = _cursor.getString(_cursorIndexOfSubUrl);
          }
          _tmpEndPoint.setSubUrl(_tmpSubUrl);
        } else {
          _tmpEndPoint = null;
        }
        _result.setEndPoint(_tmpEndPoint);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Journey getJourneyByName(final String name) {
    final String _sql = "SELECT * FROM JOURNEY WHERE name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and name=NULL is never true in SQL. So getJourneyByName(null)
    // returns null, even for a journey stored with a null name.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJourneyID = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSendIntroHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "sendIntroHeader");
      final int _cursorIndexOfSequenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceName");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
      final int _cursorIndexOfSubUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subUrl");
      final Journey _result;
      // Same mapping as getJourneyById: first matching row only, null when none.
      if (_cursor.moveToFirst()) {
        _result = new Journey();
        final int _tmpJourneyID;
        _tmpJourneyID = _cursor.getInt(_cursorIndexOfJourneyID);
        _result.setJourneyID(_tmpJourneyID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpSendIntroHeader;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSendIntroHeader);
        _tmpSendIntroHeader = _tmp_1 != 0;
        _result.setSendIntroHeader(_tmpSendIntroHeader);
        final String _tmpSequenceName;
        if (_cursor.isNull(_cursorIndexOfSequenceName)) {
          _tmpSequenceName = null;
        } else {
          _tmpSequenceName = _cursor.getString(_cursorIndexOfSequenceName);
        }
        _result.setSequenceName(_tmpSequenceName);
        final Journey.EndPoint _tmpEndPoint;
        // Same EndPoint rule: none when both URL columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfBaseUrl) && _cursor.isNull(_cursorIndexOfSubUrl))) {
          _tmpEndPoint = new Journey.EndPoint();
          final String _tmpBaseUrl;
          if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
            _tmpBaseUrl = null;
          } else {
            _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
          }
          _tmpEndPoint.setBaseUrl(_tmpBaseUrl);
          final String _tmpSubUrl;
          if (_cursor.isNull(_cursorIndexOfSubUrl)) {
            _tmpSubUrl = null;
          } else {
            _tmpSubUrl = _cursor.getString(_cursorIndexOfSubUrl);
          }
          _tmpEndPoint.setSubUrl(_tmpSubUrl);
        } else {
          _tmpEndPoint = null;
        }
        _result.setEndPoint(_tmpEndPoint);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Journey getJourneyByServiceId(final int serviceID) {
    // The INNER JOIN drops services with no matching journey. j.* keeps only the journey columns,
    // so the names looked up below are found.
    final String _sql = "SELECT j.* FROM JOURNEY j INNER JOIN SERVICE s ON s.journeyID = j.journeyID WHERE s.serviceID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serviceID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJourneyID = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSendIntroHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "sendIntroHeader");
      final int _cursorIndexOfSequenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceName");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
      final int _cursorIndexOfSubUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subUrl");
      final Journey _result;
      // If several SERVICE rows share the serviceID, only the first joined row is mapped.
      if (_cursor.moveToFirst()) {
        _result = new Journey();
        final int _tmpJourneyID;
        _tmpJourneyID = _cursor.getInt(_cursorIndexOfJourneyID);
        _result.setJourneyID(_tmpJourneyID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpSendIntroHeader;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSendIntroHeader);
        _tmpSendIntroHeader = _tmp_1 != 0;
        _result.setSendIntroHeader(_tmpSendIntroHeader);
        final String _tmpSequenceName;
        if (_cursor.isNull(_cursorIndexOfSequenceName)) {
          _tmpSequenceName = null;
        } else {
          _tmpSequenceName = _cursor.getString(_cursorIndexOfSequenceName);
        }
        _result.setSequenceName(_tmpSequenceName);
        final Journey.EndPoint _tmpEndPoint;
        if (!(_cursor.isNull(_cursorIndexOfBaseUrl) && _cursor.isNull(_cursorIndexOfSubUrl))) {
          _tmpEndPoint = new Journey.EndPoint();
          final String _tmpBaseUrl;
          if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
            _tmpBaseUrl = null;
          } else {
            _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
          }
          _tmpEndPoint.setBaseUrl(_tmpBaseUrl);
          final String _tmpSubUrl;
          if (_cursor.isNull(_cursorIndexOfSubUrl)) {
            _tmpSubUrl = null;
          } else {
            _tmpSubUrl = _cursor.getString(_cursorIndexOfSubUrl);
          }
          _tmpEndPoint.setSubUrl(_tmpSubUrl);
        } else {
          _tmpEndPoint = null;
        }
        _result.setEndPoint(_tmpEndPoint);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllJourneyName() {
    final String _sql = "SELECT name FROM JOURNEY";
    // No arguments, so the pooled query is taken with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Only one column is selected, so the name sits at index 0. NULL names add null entries,
        // so the list size equals the row count.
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

  // No type converters are needed, as every column maps to int, boolean or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Keeps PrayerTimes objects in the SQLite table prayer_time through Room, and reads them back
 * either filtered or unfiltered by the numeric currentDate column. Writes go through a reusable
 * insertion adapter (INSERT OR REPLACE) and two shared delete statements, each run inside a
 * database transaction. Reads take a pooled RoomSQLiteQuery, bind any Date arguments as the Long
 * produced by one shared DateTypeConverter, walk the cursor, and copy each column into a new
 * PrayerTimes. Since every filter compares numbers made by that one converter, stored and queried
 * dates line up only when both pass through it. Each query method closes its cursor and returns
 * its pooled statement in a finally block.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.DateTypeConverter;
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.model.PrayerTimes;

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
import java.util.Date;
import java.util.List;

/**
 * Concrete PrayerTimesDao whose methods all run against the single RoomDatabase given to the
 * constructor; every field is final and set once.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PrayerTimesDao_Impl extends PrayerTimesDao {
  // Database handle used to open transactions, run queries and build the adapter and shared
  // statements below.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE and reuses it for each element passed to insert; bind
  // fills its placeholders from one PrayerTimes.
  private final EntityInsertionAdapter<PrayerTimes> __insertionAdapterOfPrayerTimes;

  // One converter instance serves both the write of currentDate and the binding of date arguments
  // in queries and deletes, so stored values and filter values come from the same conversion.
  private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  // Reusable statement that empties the table; each use pairs acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfDeletePrayers;

  // Reusable statement that drops rows dated before an argument; its single placeholder is rebound
  // on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldPrayers;

  // Only builds the adapter and statements from their SQL text; no SQL is executed here.
  public PrayerTimesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL text and the per-object binding; the library drives
    // both from insert.
    this.__insertionAdapterOfPrayerTimes = new EntityInsertionAdapter<PrayerTimes>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes the placeholder numbers used in bind: id is 1, asr 2, up to
        // currentDate at 17. nullif(?, 0) turns a bound id of 0 into NULL; when id is the table's
        // integer primary key SQLite then picks a fresh key, so objects with id 0 are added rather
        // than replacing one another. OR REPLACE deletes any existing row that clashes on a unique
        // key before inserting the new one.
        return "INSERT OR REPLACE INTO `prayer_time` (`id`,`asr`,`cityAr`,`cityE`,`cityId`,`duhr`,`fajr`,`hDate`,`hDay`,`hMonth`,`hMonthE`,`hYear`,`isha`,`maghrib`,`shorooq`,`date`,`currentDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrayerTimes value) {
        // id is a primitive bound directly; a value of 0 is what the nullif in the query catches.
        stmt.bindLong(1, value.getId());
        // Each nullable string getter is tested first and NULL is bound explicitly, so bindString
        // is never handed null; a null field is stored as SQL NULL.
        if (value.getAsr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAsr());
        }
        if (value.getCityAr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityAr());
        }
        if (value.getCityE() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCityE());
        }
        // cityId, like id, is a primitive and is bound as a number with no null case.
        stmt.bindLong(5, value.getCityId());
        if (value.getDuhr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDuhr());
        }
        if (value.getFajr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFajr());
        }
        if (value.getHDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHDate());
        }
        if (value.getHDay() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHDay());
        }
        if (value.getHMonth() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHMonth());
        }
        if (value.getHMonthE() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHMonthE());
        }
        if (value.getHYear() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHYear());
        }
        if (value.getIsha() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIsha());
        }
        if (value.getMaghrib() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMaghrib());
        }
        if (value.getShorooq() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getShorooq());
        }
        // date is a plain text column, separate from currentDate, and no filter in this class
        // looks at it.
        if (value.getDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDate());
        }
        // currentDate is stored as the Long the converter yields, and every filter below compares
        // these numbers. If the converter returns null, column 17 gets NULL, and such a row is
        // never matched by any date comparison here.
        final Long _tmp = __dateTypeConverter.dateToTimestamp(value.getCurrentDate());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp);
        }
      }
    };
    // acquire hands out this same statement object each time; it has no placeholders to bind.
    this.__preparedStmtOfDeletePrayers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM prayer_time";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldPrayers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strict less-than, so a row whose currentDate equals the argument is kept. Rows with NULL
        // currentDate are never removed here, since a comparison with NULL is not true.
        final String _query = "DELETE FROM prayer_time WHERE currentDate < ? ";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction: if any row throws, endTransaction runs without
  // setTransactionSuccessful and every insert from this call is rolled back. An empty list simply
  // commits nothing.
  @Override
  public void savePrayers(final ArrayList<PrayerTimes> prayers) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // instead of proceeding.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrayerTimes.insert(prayers);
      // Reached only if insert returned normally; an exception skips it so the finally block rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // Closes the transaction on both paths, committing only when it was marked successful.
      __db.endTransaction();
    }
  }

  // Removes every row of prayer_time in one transaction; nothing is returned to the caller.
  @Override
  public void deletePrayers() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it is given back in the finally block even if the
    // delete throws, so later callers can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePrayers.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows this returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes last, after the transaction has closed on either path.
      __preparedStmtOfDeletePrayers.release(_stmt);
    }
  }

  // Example: rows stored at 100, 200 and 300 with an argument converting to 200 lose only the row
  // at 100.
  @Override
  public void deleteOldPrayers(final Date currentDate) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction opens; the statement keeps the value until it is
    // released.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldPrayers.acquire();
    int _argIndex = 1;
    // The argument goes through the same converter used on insert; a null result binds NULL, which
    // makes currentDate < NULL never true, so nothing is deleted.
    final Long _tmp = __dateTypeConverter.dateToTimestamp(currentDate);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    // The delete runs inside its own transaction, committed only after executeUpdateDelete
    // returns.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Given back on success and on failure so the shared statement is not left checked out.
      __preparedStmtOfDeleteOldPrayers.release(_stmt);
    }
  }

  // Returns every row, sorted ascending by currentDate; SQLite places rows with NULL currentDate
  // first. An empty table yields an empty list, not null.
  @Override
  public List<PrayerTimes> getAllPrayers() {
    final String _sql = "SELECT * FROM prayer_time ORDER BY currentDate";
    // Takes a pooled query object sized for zero arguments; it is released in the finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal; reads open no
    // transaction of their own.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws here,
      // so these names must match the table's columns exactly.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAsr = CursorUtil.getColumnIndexOrThrow(_cursor, "asr");
      final int _cursorIndexOfCityAr = CursorUtil.getColumnIndexOrThrow(_cursor, "cityAr");
      final int _cursorIndexOfCityE = CursorUtil.getColumnIndexOrThrow(_cursor, "cityE");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfDuhr = CursorUtil.getColumnIndexOrThrow(_cursor, "duhr");
      final int _cursorIndexOfFajr = CursorUtil.getColumnIndexOrThrow(_cursor, "fajr");
      final int _cursorIndexOfHDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hDate");
      final int _cursorIndexOfHDay = CursorUtil.getColumnIndexOrThrow(_cursor, "hDay");
      final int _cursorIndexOfHMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "hMonth");
      final int _cursorIndexOfHMonthE = CursorUtil.getColumnIndexOrThrow(_cursor, "hMonthE");
      final int _cursorIndexOfHYear = CursorUtil.getColumnIndexOrThrow(_cursor, "hYear");
      final int _cursorIndexOfIsha = CursorUtil.getColumnIndexOrThrow(_cursor, "isha");
      final int _cursorIndexOfMaghrib = CursorUtil.getColumnIndexOrThrow(_cursor, "maghrib");
      final int _cursorIndexOfShorooq = CursorUtil.getColumnIndexOrThrow(_cursor, "shorooq");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCurrentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDate");
      // getCount only sizes the list up front; elements are added as rows are read.
      final List<PrayerTimes> _result = new ArrayList<PrayerTimes>(_cursor.getCount());
      // One new PrayerTimes per row, each column copied in through its setter.
      while(_cursor.moveToNext()) {
        final PrayerTimes _item;
        _item = new PrayerTimes();
        final int _tmpId;
        // id and cityId are read with getInt and have no NULL branch, unlike the string columns.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAsr;
        // String columns test isNull first so that SQL NULL maps explicitly to a Java null.
        if (_cursor.isNull(_cursorIndexOfAsr)) {
          _tmpAsr = null;
        } else {
          _tmpAsr = _cursor.getString(_cursorIndexOfAsr);
        }
        _item.setAsr(_tmpAsr);
        final String _tmpCityAr;
        if (_cursor.isNull(_cursorIndexOfCityAr)) {
          _tmpCityAr = null;
        } else {
          _tmpCityAr = _cursor.getString(_cursorIndexOfCityAr);
        }
        _item.setCityAr(_tmpCityAr);
        final String _tmpCityE;
        if (_cursor.isNull(_cursorIndexOfCityE)) {
          _tmpCityE = null;
        } else {
          _tmpCityE = _cursor.getString(_cursorIndexOfCityE);
        }
        _item.setCityE(_tmpCityE);
        final int _tmpCityId;
        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        _item.setCityId(_tmpCityId);
        final String _tmpDuhr;
        if (_cursor.isNull(_cursorIndexOfDuhr)) {
          _tmpDuhr = null;
        } else {
          _tmpDuhr = _cursor.getString(_cursorIndexOfDuhr);
        }
        _item.setDuhr(_tmpDuhr);
        final String _tmpFajr;
        if (_cursor.isNull(_cursorIndexOfFajr)) {
          _tmpFajr = null;
        } else {
          _tmpFajr = _cursor.getString(_cursorIndexOfFajr);
        }
        _item.setFajr(_tmpFajr);
        final String _tmpHDate;
        if (_cursor.isNull(_cursorIndexOfHDate)) {
          _tmpHDate = null;
        } else {
          _tmpHDate = _cursor.getString(_cursorIndexOfHDate);
        }
        _item.setHDate(_tmpHDate);
        final String _tmpHDay;
        if (_cursor.isNull(_cursorIndexOfHDay)) {
          _tmpHDay = null;
        } else {
          _tmpHDay = _cursor.getString(_cursorIndexOfHDay);
        }
        _item.setHDay(_tmpHDay);
        final String _tmpHMonth;
        if (_cursor.isNull(_cursorIndexOfHMonth)) {
          _tmpHMonth = null;
        } else {
          _tmpHMonth = _cursor.getString(_cursorIndexOfHMonth);
        }
        _item.setHMonth(_tmpHMonth);
        final String _tmpHMonthE;
        if (_cursor.isNull(_cursorIndexOfHMonthE)) {
          _tmpHMonthE = null;
        } else {
          _tmpHMonthE = _cursor.getString(_cursorIndexOfHMonthE);
        }
        _item.setHMonthE(_tmpHMonthE);
        final String _tmpHYear;
        if (_cursor.isNull(_cursorIndexOfHYear)) {
          _tmpHYear = null;
        } else {
          _tmpHYear = _cursor.getString(_cursorIndexOfHYear);
        }
        _item.setHYear(_tmpHYear);
        final String _tmpIsha;
        if (_cursor.isNull(_cursorIndexOfIsha)) {
          _tmpIsha = null;
        } else {
          _tmpIsha = _cursor.getString(_cursorIndexOfIsha);
        }
        _item.setIsha(_tmpIsha);
        final String _tmpMaghrib;
        if (_cursor.isNull(_cursorIndexOfMaghrib)) {
          _tmpMaghrib = null;
        } else {
          _tmpMaghrib = _cursor.getString(_cursorIndexOfMaghrib);
        }
        _item.setMaghrib(_tmpMaghrib);
        final String _tmpShorooq;
        if (_cursor.isNull(_cursorIndexOfShorooq)) {
          _tmpShorooq = null;
        } else {
          _tmpShorooq = _cursor.getString(_cursorIndexOfShorooq);
        }
        _item.setShorooq(_tmpShorooq);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCurrentDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCurrentDate);
        }
        final Date _tmpCurrentDate;
        // The nullable Long, null or not, is handed to the converter as is to rebuild the Date.
        _tmpCurrentDate = __dateTypeConverter.fromTimestamp(_tmp);
        _item.setCurrentDate(_tmpCurrentDate);
        _result.add(_item);
      }
      // Rows appear in cursor order, which the ORDER BY makes ascending by currentDate.
      return _result;
    } finally {
      // Cursor closed before the pooled query is released, whether the loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows dated at or after the argument, ascending. Example: stored 100, 200 and 300 with
  // an argument of 200 give the rows at 200 and 300. A null conversion binds NULL and the list
  // comes back empty.
  @Override
  public List<PrayerTimes> getPrayersFrom(final Date currentDate) {
    final String _sql = "SELECT * FROM prayer_time WHERE currentDate >= ?  ORDER BY currentDate";
    // One argument slot is reserved in the pooled query for the lower bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp = __dateTypeConverter.dateToTimestamp(currentDate);
    // NULL is bound rather than skipped, so the placeholder is always filled before the query
    // runs.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAsr = CursorUtil.getColumnIndexOrThrow(_cursor, "asr");
      final int _cursorIndexOfCityAr = CursorUtil.getColumnIndexOrThrow(_cursor, "cityAr");
      final int _cursorIndexOfCityE = CursorUtil.getColumnIndexOrThrow(_cursor, "cityE");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfDuhr = CursorUtil.getColumnIndexOrThrow(_cursor, "duhr");
      final int _cursorIndexOfFajr = CursorUtil.getColumnIndexOrThrow(_cursor, "fajr");
      final int _cursorIndexOfHDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hDate");
      final int _cursorIndexOfHDay = CursorUtil.getColumnIndexOrThrow(_cursor, "hDay");
      final int _cursorIndexOfHMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "hMonth");
      final int _cursorIndexOfHMonthE = CursorUtil.getColumnIndexOrThrow(_cursor, "hMonthE");
      final int _cursorIndexOfHYear = CursorUtil.getColumnIndexOrThrow(_cursor, "hYear");
      final int _cursorIndexOfIsha = CursorUtil.getColumnIndexOrThrow(_cursor, "isha");
      final int _cursorIndexOfMaghrib = CursorUtil.getColumnIndexOrThrow(_cursor, "maghrib");
      final int _cursorIndexOfShorooq = CursorUtil.getColumnIndexOrThrow(_cursor, "shorooq");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCurrentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDate");
      // The loop below copies the same seventeen columns, in the same way, as getAllPrayers.
      final List<PrayerTimes> _result = new ArrayList<PrayerTimes>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PrayerTimes _item;
        _item = new PrayerTimes();
        final int _tmpId;
        // As in getAllPrayers, the primitive columns have no NULL check.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAsr;
        if (_cursor.isNull(_cursorIndexOfAsr)) {
          _tmpAsr = null;
        } else {
          _tmpAsr = _cursor.getString(_cursorIndexOfAsr);
        }
        _item.setAsr(_tmpAsr);
        final String _tmpCityAr;
        if (_cursor.isNull(_cursorIndexOfCityAr)) {
          _tmpCityAr = null;
        } else {
          _tmpCityAr = _cursor.getString(_cursorIndexOfCityAr);
        }
        _item.setCityAr(_tmpCityAr);
        final String _tmpCityE;
        if (_cursor.isNull(_cursorIndexOfCityE)) {
          _tmpCityE = null;
        } else {
          _tmpCityE = _cursor.getString(_cursorIndexOfCityE);
        }
        _item.setCityE(_tmpCityE);
        final int _tmpCityId;
        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        _item.setCityId(_tmpCityId);
        final String _tmpDuhr;
        if (_cursor.isNull(_cursorIndexOfDuhr)) {
          _tmpDuhr = null;
        } else {
          _tmpDuhr = _cursor.getString(_cursorIndexOfDuhr);
        }
        _item.setDuhr(_tmpDuhr);
        final String _tmpFajr;
        if (_cursor.isNull(_cursorIndexOfFajr)) {
          _tmpFajr = null;
        } else {
          _tmpFajr = _cursor.getString(_cursorIndexOfFajr);
        }
        _item.setFajr(_tmpFajr);
        final String _tmpHDate;
        if (_cursor.isNull(_cursorIndexOfHDate)) {
          _tmpHDate = null;
        } else {
          _tmpHDate = _cursor.getString(_cursorIndexOfHDate);
        }
        _item.setHDate(_tmpHDate);
        final String _tmpHDay;
        if (_cursor.isNull(_cursorIndexOfHDay)) {
          _tmpHDay = null;
        } else {
          _tmpHDay = _cursor.getString(_cursorIndexOfHDay);
        }
        _item.setHDay(_tmpHDay);
        final String _tmpHMonth;
        if (_cursor.isNull(_cursorIndexOfHMonth)) {
          _tmpHMonth = null;
        } else {
          _tmpHMonth = _cursor.getString(_cursorIndexOfHMonth);
        }
        _item.setHMonth(_tmpHMonth);
        final String _tmpHMonthE;
        if (_cursor.isNull(_cursorIndexOfHMonthE)) {
          _tmpHMonthE = null;
        } else {
          _tmpHMonthE = _cursor.getString(_cursorIndexOfHMonthE);
        }
        _item.setHMonthE(_tmpHMonthE);
        final String _tmpHYear;
        if (_cursor.isNull(_cursorIndexOfHYear)) {
          _tmpHYear = null;
        } else {
          _tmpHYear = _cursor.getString(_cursorIndexOfHYear);
        }
        _item.setHYear(_tmpHYear);
        final String _tmpIsha;
        if (_cursor.isNull(_cursorIndexOfIsha)) {
          _tmpIsha = null;
        } else {
          _tmpIsha = _cursor.getString(_cursorIndexOfIsha);
        }
        _item.setIsha(_tmpIsha);
        final String _tmpMaghrib;
        if (_cursor.isNull(_cursorIndexOfMaghrib)) {
          _tmpMaghrib = null;
        } else {
          _tmpMaghrib = _cursor.getString(_cursorIndexOfMaghrib);
        }
        _item.setMaghrib(_tmpMaghrib);
        final String _tmpShorooq;
        if (_cursor.isNull(_cursorIndexOfShorooq)) {
          _tmpShorooq = null;
        } else {
          _tmpShorooq = _cursor.getString(_cursorIndexOfShorooq);
        }
        _item.setShorooq(_tmpShorooq);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        // Named _tmp_1 because _tmp already holds the bound argument in this method.
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCurrentDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCurrentDate);
        }
        final Date _tmpCurrentDate;
        // Turns the stored number back into a Date with the converter that produced it on insert.
        _tmpCurrentDate = __dateTypeConverter.fromTimestamp(_tmp_1);
        _item.setCurrentDate(_tmpCurrentDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs whether or not mapping threw, returning the query object to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows dated at or after the argument without loading them; the filter matches
  // getPrayersFrom, so for one argument and no writes in between the count equals that list's
  // size. Example: stored 100, 200 and 300 with 200 give 2.
  @Override
  public int countPrayersFrom(final Date currentDate) {
    final String _sql = "SELECT COUNT(*) FROM prayer_time WHERE currentDate >= ?";
    // Pooled query with room for the single bound argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null conversion binds NULL, and the count comes out as 0.
    final Long _tmp = __dateTypeConverter.dateToTimestamp(currentDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even when nothing matches, so moveToFirst succeeds in practice;
      // the 0 branch only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column of the result, the count itself.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closed and released on every path, as in the list queries.
      _cursor.close();
      _statement.release();
    }
  }

  // Both bounds are inclusive. Example: stored 100, 200 and 300 with start 150 and end 300 give
  // the rows at 200 and 300; a start after the end matches nothing. A null conversion on either
  // side binds NULL and empties the result.
  @Override
  public List<PrayerTimes> getPrayersBetween(final Date startCurrentDate,
      final Date endCurrentDate) {
    final String _sql = "SELECT * FROM prayer_time WHERE currentDate >= ? AND currentDate <= ?  ORDER BY currentDate";
    // Two argument slots are reserved, one per bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp = __dateTypeConverter.dateToTimestamp(startCurrentDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // The second placeholder carries the upper bound.
    _argIndex = 2;
    final Long _tmp_1 = __dateTypeConverter.dateToTimestamp(endCurrentDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Binding is complete for both bounds before the query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAsr = CursorUtil.getColumnIndexOrThrow(_cursor, "asr");
      final int _cursorIndexOfCityAr = CursorUtil.getColumnIndexOrThrow(_cursor, "cityAr");
      final int _cursorIndexOfCityE = CursorUtil.getColumnIndexOrThrow(_cursor, "cityE");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfDuhr = CursorUtil.getColumnIndexOrThrow(_cursor, "duhr");
      final int _cursorIndexOfFajr = CursorUtil.getColumnIndexOrThrow(_cursor, "fajr");
      final int _cursorIndexOfHDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hDate");
      final int _cursorIndexOfHDay = CursorUtil.getColumnIndexOrThrow(_cursor, "hDay");
      final int _cursorIndexOfHMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "hMonth");
      final int _cursorIndexOfHMonthE = CursorUtil.getColumnIndexOrThrow(_cursor, "hMonthE");
      final int _cursorIndexOfHYear = CursorUtil.getColumnIndexOrThrow(_cursor, "hYear");
      final int _cursorIndexOfIsha = CursorUtil.getColumnIndexOrThrow(_cursor, "isha");
      final int _cursorIndexOfMaghrib = CursorUtil.getColumnIndexOrThrow(_cursor, "maghrib");
      final int _cursorIndexOfShorooq = CursorUtil.getColumnIndexOrThrow(_cursor, "shorooq");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCurrentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDate");
      // Mapping below is the same column copy as in the other list queries.
      final List<PrayerTimes> _result = new ArrayList<PrayerTimes>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PrayerTimes _item;
        _item = new PrayerTimes();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAsr;
        if (_cursor.isNull(_cursorIndexOfAsr)) {
          _tmpAsr = null;
        } else {
          _tmpAsr = _cursor.getString(_cursorIndexOfAsr);
        }
        _item.setAsr(_tmpAsr);
        final String _tmpCityAr;
        if (_cursor.isNull(_cursorIndexOfCityAr)) {
          _tmpCityAr = null;
        } else {
          _tmpCityAr = _cursor.getString(_cursorIndexOfCityAr);
        }
        _item.setCityAr(_tmpCityAr);
        final String _tmpCityE;
        if (_cursor.isNull(_cursorIndexOfCityE)) {
          _tmpCityE = null;
        } else {
          _tmpCityE = _cursor.getString(_cursorIndexOfCityE);
        }
        _item.setCityE(_tmpCityE);
        final int _tmpCityId;
        // cityId is read as a plain int with no NULL branch.
        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        _item.setCityId(_tmpCityId);
        final String _tmpDuhr;
        if (_cursor.isNull(_cursorIndexOfDuhr)) {
          _tmpDuhr = null;
        } else {
          _tmpDuhr = _cursor.getString(_cursorIndexOfDuhr);
        }
        _item.setDuhr(_tmpDuhr);
        final String _tmpFajr;
        if (_cursor.isNull(_cursorIndexOfFajr)) {
          _tmpFajr = null;
        } else {
          _tmpFajr = _cursor.getString(_cursorIndexOfFajr);
        }
        _item.setFajr(_tmpFajr);
        final String _tmpHDate;
        if (_cursor.isNull(_cursorIndexOfHDate)) {
          _tmpHDate = null;
        } else {
          _tmpHDate = _cursor.getString(_cursorIndexOfHDate);
        }
        _item.setHDate(_tmpHDate);
        final String _tmpHDay;
        if (_cursor.isNull(_cursorIndexOfHDay)) {
          _tmpHDay = null;
        } else {
          _tmpHDay = _cursor.getString(_cursorIndexOfHDay);
        }
        _item.setHDay(_tmpHDay);
        final String _tmpHMonth;
        if (_cursor.isNull(_cursorIndexOfHMonth)) {
          _tmpHMonth = null;
        } else {
          _tmpHMonth = _cursor.getString(_cursorIndexOfHMonth);
        }
        _item.setHMonth(_tmpHMonth);
        final String _tmpHMonthE;
        if (_cursor.isNull(_cursorIndexOfHMonthE)) {
          _tmpHMonthE = null;
        } else {
          _tmpHMonthE = _cursor.getString(_cursorIndexOfHMonthE);
        }
        _item.setHMonthE(_tmpHMonthE);
        final String _tmpHYear;
        if (_cursor.isNull(_cursorIndexOfHYear)) {
          _tmpHYear = null;
        } else {
          _tmpHYear = _cursor.getString(_cursorIndexOfHYear);
        }
        _item.setHYear(_tmpHYear);
        final String _tmpIsha;
        if (_cursor.isNull(_cursorIndexOfIsha)) {
          _tmpIsha = null;
        } else {
          _tmpIsha = _cursor.getString(_cursorIndexOfIsha);
        }
        _item.setIsha(_tmpIsha);
        final String _tmpMaghrib;
        if (_cursor.isNull(_cursorIndexOfMaghrib)) {
          _tmpMaghrib = null;
        } else {
          _tmpMaghrib = _cursor.getString(_cursorIndexOfMaghrib);
        }
        _item.setMaghrib(_tmpMaghrib);
        final String _tmpShorooq;
        if (_cursor.isNull(_cursorIndexOfShorooq)) {
          _tmpShorooq = null;
        } else {
          _tmpShorooq = _cursor.getString(_cursorIndexOfShorooq);
        }
        _item.setShorooq(_tmpShorooq);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        // Named _tmp_2 because _tmp and _tmp_1 already hold the two bound values.
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCurrentDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCurrentDate);
        }
        final Date _tmpCurrentDate;
        // Rebuilds the Date for each row with the shared converter.
        _tmpCurrentDate = __dateTypeConverter.fromTimestamp(_tmp_2);
        _item.setCurrentDate(_tmpCurrentDate);
        _result.add(_item);
      }
      // Ascending by currentDate because of the ORDER BY in the query.
      return _result;
    } finally {
      // Cursor closed first, then the pooled query returned, on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Exact equality on the stored number: only rows written with the identical converted value
  // match, so a Date differing in any unit the converter keeps finds nothing. There is no ORDER
  // BY, so row order is whatever SQLite returns. Binding NULL matches nothing, not even rows whose
  // currentDate is NULL, since = NULL is never true.
  @Override
  public List<PrayerTimes> getPrayersFor(final Date currentDate) {
    final String _sql = "SELECT * FROM prayer_time WHERE currentDate = ?";
    // One argument slot, holding the date to match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp = __dateTypeConverter.dateToTimestamp(currentDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // Plain read with no copy of the cursor and no transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAsr = CursorUtil.getColumnIndexOrThrow(_cursor, "asr");
      final int _cursorIndexOfCityAr = CursorUtil.getColumnIndexOrThrow(_cursor, "cityAr");
      final int _cursorIndexOfCityE = CursorUtil.getColumnIndexOrThrow(_cursor, "cityE");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfDuhr = CursorUtil.getColumnIndexOrThrow(_cursor, "duhr");
      final int _cursorIndexOfFajr = CursorUtil.getColumnIndexOrThrow(_cursor, "fajr");
      final int _cursorIndexOfHDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hDate");
      final int _cursorIndexOfHDay = CursorUtil.getColumnIndexOrThrow(_cursor, "hDay");
      final int _cursorIndexOfHMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "hMonth");
      final int _cursorIndexOfHMonthE = CursorUtil.getColumnIndexOrThrow(_cursor, "hMonthE");
      final int _cursorIndexOfHYear = CursorUtil.getColumnIndexOrThrow(_cursor, "hYear");
      final int _cursorIndexOfIsha = CursorUtil.getColumnIndexOrThrow(_cursor, "isha");
      final int _cursorIndexOfMaghrib = CursorUtil.getColumnIndexOrThrow(_cursor, "maghrib");
      final int _cursorIndexOfShorooq = CursorUtil.getColumnIndexOrThrow(_cursor, "shorooq");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCurrentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDate");
      // Capacity taken from the match count; the list may be empty.
      final List<PrayerTimes> _result = new ArrayList<PrayerTimes>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PrayerTimes _item;
        _item = new PrayerTimes();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAsr;
        if (_cursor.isNull(_cursorIndexOfAsr)) {
          _tmpAsr = null;
        } else {
          _tmpAsr = _cursor.getString(_cursorIndexOfAsr);
        }
        _item.setAsr(_tmpAsr);
        final String _tmpCityAr;
        if (_cursor.isNull(_cursorIndexOfCityAr)) {
          _tmpCityAr = null;
        } else {
          _tmpCityAr = _cursor.getString(_cursorIndexOfCityAr);
        }
        _item.setCityAr(_tmpCityAr);
        final String _tmpCityE;
        if (_cursor.isNull(_cursorIndexOfCityE)) {
          _tmpCityE = null;
        } else {
          _tmpCityE = _cursor.getString(_cursorIndexOfCityE);
        }
        _item.setCityE(_tmpCityE);
        final int _tmpCityId;
        // As elsewhere, cityId has no NULL branch.
        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        _item.setCityId(_tmpCityId);
        final String _tmpDuhr;
        if (_cursor.isNull(_cursorIndexOfDuhr)) {
          _tmpDuhr = null;
        } else {
          _tmpDuhr = _cursor.getString(_cursorIndexOfDuhr);
        }
        _item.setDuhr(_tmpDuhr);
        final String _tmpFajr;
        if (_cursor.isNull(_cursorIndexOfFajr)) {
          _tmpFajr = null;
        } else {
          _tmpFajr = _cursor.getString(_cursorIndexOfFajr);
        }
        _item.setFajr(_tmpFajr);
        final String _tmpHDate;
        if (_cursor.isNull(_cursorIndexOfHDate)) {
          _tmpHDate = null;
        } else {
          _tmpHDate = _cursor.getString(_cursorIndexOfHDate);
        }
        _item.setHDate(_tmpHDate);
        final String _tmpHDay;
        if (_cursor.isNull(_cursorIndexOfHDay)) {
          _tmpHDay = null;
        } else {
          _tmpHDay = _cursor.getString(_cursorIndexOfHDay);
        }
        _item.setHDay(_tmpHDay);
        final String _tmpHMonth;
        if (_cursor.isNull(_cursorIndexOfHMonth)) {
          _tmpHMonth = null;
        } else {
          _tmpHMonth = _cursor.getString(_cursorIndexOfHMonth);
        }
        _item.setHMonth(_tmpHMonth);
        final String _tmpHMonthE;
        if (_cursor.isNull(_cursorIndexOfHMonthE)) {
          _tmpHMonthE = null;
        } else {
          _tmpHMonthE = _cursor.getString(_cursorIndexOfHMonthE);
        }
        _item.setHMonthE(_tmpHMonthE);
        final String _tmpHYear;
        if (_cursor.isNull(_cursorIndexOfHYear)) {
          _tmpHYear = null;
        } else {
          _tmpHYear = _cursor.getString(_cursorIndexOfHYear);
        }
        _item.setHYear(_tmpHYear);
        final String _tmpIsha;
        if (_cursor.isNull(_cursorIndexOfIsha)) {
          _tmpIsha = null;
        } else {
          _tmpIsha = _cursor.getString(_cursorIndexOfIsha);
        }
        _item.setIsha(_tmpIsha);
        final String _tmpMaghrib;
        if (_cursor.isNull(_cursorIndexOfMaghrib)) {
          _tmpMaghrib = null;
        } else {
          _tmpMaghrib = _cursor.getString(_cursorIndexOfMaghrib);
        }
        _item.setMaghrib(_tmpMaghrib);
        final String _tmpShorooq;
        if (_cursor.isNull(_cursorIndexOfShorooq)) {
          _tmpShorooq = null;
        } else {
          _tmpShorooq = _cursor.getString(_cursorIndexOfShorooq);
        }
        _item.setShorooq(_tmpShorooq);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCurrentDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCurrentDate);
        }
        final Date _tmpCurrentDate;
        // The same converter that bound the argument turns each stored number back into a Date.
        _tmpCurrentDate = __dateTypeConverter.fromTimestamp(_tmp_1);
        _item.setCurrentDate(_tmpCurrentDate);
        _result.add(_item);
      }
      // Each row whose currentDate equals the argument appears once, in no guaranteed order.
      return _result;
    } finally {
      // Cleanup ordering matches the other queries: close the cursor, then release.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converters to be supplied from outside; the DateTypeConverter used here is created
  // directly in its field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores and loads Service records in the SERVICE table of a Room database. Each write turns a
 * Service into the 24 bound columns of an insert or an update, and each read turns result rows
 * back into Service objects. The constructor builds four reusable write statements around the
 * shared RoomDatabase. Every write method wraps its statement in a transaction that commits only
 * after the statement returns normally. Each read method acquires a pooled query, binds its
 * arguments and walks the cursor, then closes the cursor and releases the query in a finally
 * block. Flags travel as 1 or 0, nullable text columns map to Java null, and the accessModes list
 * passes through ArrayListConverter in both directions.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.ArrayListConverter;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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
 * Concrete implementation of the abstract ServiceDao. Every instance method below overrides one of
 * its declarations; the static getRequiredConverters is the only method that does not.
 */
@SuppressWarnings("unchecked")
public final class ServiceDao_Impl extends ServiceDao {
  /**
   * Every statement and transaction in this class runs against this database. It is also handed to
   * each adapter and shared statement, so their SQL is compiled on the same database.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole Service rows with INSERT OR REPLACE; within this class only saveServices uses it.
   */
  private final EntityInsertionAdapter<Service> __insertionAdapterOfService;

  /**
   * Rewrites every column of the row matched by serviceID; within this class only updateService
   * uses it.
   */
  private final EntityDeletionOrUpdateAdapter<Service> __updateAdapterOfService;

  /**
   * Reusable compiled DELETE that empties the table. It is acquired and released around each
   * deleteAllServices call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllServices;

  /**
   * Reusable compiled UPDATE of the isFirstTime flag. Both of its placeholders are rebound on
   * every updateFirstTime call, so a value bound by an earlier call is never reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFirstTime;

  /**
   * Only builds the statement holders and does not run any SQL itself. The database passed in must
   * contain the SERVICE table, and for getAllServicesForCategory it must also contain
   * CATEGORY_SERVICE.
   */
  public ServiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter compiles the INSERT from createQuery and calls bind once for each
    // entity. insert(list) in saveServices reuses that one compiled statement for every element.
    this.__insertionAdapterOfService = new EntityInsertionAdapter<Service>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means that a new row clashing with a uniqueness constraint on the table deletes
        // the old row instead of failing. The 24 columns listed here fix the placeholder order
        // that bind must follow. Adding a column therefore means editing this list, both bind
        // methods, the UPDATE text and every read method together.
        return "INSERT OR REPLACE INTO `SERVICE` (`serviceID`,`journeyID`,`image`,`nameEN`,`nameAR`,`descAR`,`descEN`,`shortDescAR`,`shortDescEN`,`featuredService`,`code`,`isAdded`,`isQuickAccess`,`quickAccessSort`,`enable`,`configURL`,`isNew`,`isJourney`,`isFirstTime`,`showIntro`,`showServiceCard`,`enableFaceIDSubscription`,`accessModes`,`stateID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Service value) {
        stmt.bindLong(1, value.getServiceID());
        // journeyID is written as given, with no null branch. getServiceIdsForJourneys later
        // leaves out rows holding 0 in this column.
        stmt.bindLong(2, value.getJourneyID());
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getNameEN() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameEN());
        }
        if (value.getNameAR() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNameAR());
        }
        if (value.getDescAR() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescAR());
        }
        if (value.getDescEN() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescEN());
        }
        if (value.getShortDescAR() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShortDescAR());
        }
        if (value.getShortDescEN() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShortDescEN());
        }
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. For
        // example, a featured service writes 1 into featuredService at placeholder 10.
        _tmp = value.isFeaturedService() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCode());
        }
        final int _tmp_1;
        _tmp_1 = value.isAdded() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isQuickAccess() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        // quickAccessSort is a plain number and is bound as-is, without the 1/0 mapping used by
        // the flags around it.
        stmt.bindLong(14, value.getQuickAccessSort());
        final int _tmp_3;
        _tmp_3 = value.isEnable() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        if (value.getConfigURL() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getConfigURL());
        }
        final int _tmp_4;
        _tmp_4 = value.isNew() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isJourney() ? 1 : 0;
        stmt.bindLong(18, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isFirstTime() ? 1 : 0;
        stmt.bindLong(19, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isShowIntro() ? 1 : 0;
        stmt.bindLong(20, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isShowServiceCard() ? 1 : 0;
        stmt.bindLong(21, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isEnableFaceIDSubscription() ? 1 : 0;
        stmt.bindLong(22, _tmp_9);
        final String _tmp_10;
        // accessModes is a list, so ArrayListConverter flattens it to one string before binding.
        // If the converter returns null, column 23 stores SQL NULL. The read methods pass this
        // column back through ArrayListConverter.fromString.
        _tmp_10 = ArrayListConverter.fromArrayList(value.getAccessModes());
        if (_tmp_10 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_10);
        }
        // stateID is the last listed column and takes placeholder 24. The insert has no WHERE
        // clause, so this is its final binding.
        stmt.bindLong(24, value.getStateID());
      }
    };
    // The update adapter runs the UPDATE from createQuery once per entity through handle. Unlike
    // the insert it has a WHERE placeholder, so its bind fills 25 slots instead of 24.
    this.__updateAdapterOfService = new EntityDeletionOrUpdateAdapter<Service>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement, undo its changes and raise
        // an exception, which then skips setTransactionSuccessful in updateService. serviceID is
        // both set and used in the WHERE clause. A Service whose id matches no row therefore
        // changes nothing and raises no error.
        return "UPDATE OR ABORT `SERVICE` SET `serviceID` = ?,`journeyID` = ?,`image` = ?,`nameEN` = ?,`nameAR` = ?,`descAR` = ?,`descEN` = ?,`shortDescAR` = ?,`shortDescEN` = ?,`featuredService` = ?,`code` = ?,`isAdded` = ?,`isQuickAccess` = ?,`quickAccessSort` = ?,`enable` = ?,`configURL` = ?,`isNew` = ?,`isJourney` = ?,`isFirstTime` = ?,`showIntro` = ?,`showServiceCard` = ?,`enableFaceIDSubscription` = ?,`accessModes` = ?,`stateID` = ? WHERE `serviceID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Service value) {
        stmt.bindLong(1, value.getServiceID());
        stmt.bindLong(2, value.getJourneyID());
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getNameEN() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameEN());
        }
        if (value.getNameAR() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNameAR());
        }
        if (value.getDescAR() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescAR());
        }
        if (value.getDescEN() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescEN());
        }
        if (value.getShortDescAR() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShortDescAR());
        }
        if (value.getShortDescEN() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShortDescEN());
        }
        final int _tmp;
        _tmp = value.isFeaturedService() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCode());
        }
        final int _tmp_1;
        _tmp_1 = value.isAdded() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isQuickAccess() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        stmt.bindLong(14, value.getQuickAccessSort());
        final int _tmp_3;
        _tmp_3 = value.isEnable() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        if (value.getConfigURL() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getConfigURL());
        }
        final int _tmp_4;
        _tmp_4 = value.isNew() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isJourney() ? 1 : 0;
        stmt.bindLong(18, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isFirstTime() ? 1 : 0;
        stmt.bindLong(19, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isShowIntro() ? 1 : 0;
        stmt.bindLong(20, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isShowServiceCard() ? 1 : 0;
        stmt.bindLong(21, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isEnableFaceIDSubscription() ? 1 : 0;
        stmt.bindLong(22, _tmp_9);
        final String _tmp_10;
        _tmp_10 = ArrayListConverter.fromArrayList(value.getAccessModes());
        if (_tmp_10 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_10);
        }
        stmt.bindLong(24, value.getStateID());
        // Placeholder 25 repeats serviceID for WHERE serviceID = ?, so the SET clause writes back
        // the same id that the row is found by.
        stmt.bindLong(25, value.getServiceID());
      }
    };
    // Shared statements are handed out by acquire and must be returned by release. This one has no
    // placeholders, so nothing is bound between the two calls.
    this.__preparedStmtOfDeleteAllServices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of SERVICE is removed.
        final String _query = "DELETE FROM SERVICE";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFirstTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new flag value and the second is the serviceID;
        // updateFirstTime binds them in that order.
        final String _query = "UPDATE SERVICE SET isFirstTime=? WHERE serviceID= ?";
        return _query;
      }
    };
  }

  @Override
  public void saveServices(final ArrayList<Service> serviceArrayList) {
    // Room's check that this blocking call is not being made from inside a suspending
    // transaction's context. It throws instead of running the statement outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the compiled REPLACE statement once per element, in list order. If two
      // elements clash on a unique key, the later element's row is the one that remains.
      __insertionAdapterOfService.insert(serviceArrayList);
      // Reached only when every insert returned normally. Marking success here is what makes
      // endTransaction commit instead of rolling back.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is ended even when an insert throws; otherwise the
      // connection would be left inside an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void updateService(final Service service) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the update adapter's bind method and executes the
      // statement once.
      __updateAdapterOfService.handle(service);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllServices() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllServices.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, but that number is dropped here.
      // An already empty table simply removes zero rows and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release must follow endTransaction in the same finally block. Without it the shared
      // statement would stay marked as in use, and each later call would have to compile a fresh
      // statement.
      __preparedStmtOfDeleteAllServices.release(_stmt);
    }
  }

  @Override
  public int updateFirstTime(final int serviceID, final boolean isFistTime) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts. The acquired statement belongs to this
    // call until it is released in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFirstTime.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Uses the same 1/0 mapping as the adapters, so the read methods turn the stored value back
    // into the flag through their != 0 test.
    _tmp = isFistTime ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, serviceID);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // The return happens after setTransactionSuccessful, so the finally block commits and
      // releases the statement before the caller receives the count.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFirstTime.release(_stmt);
    }
  }

  @Override
  public List<Service> getAllServices(final boolean enable) {
    // enable is compared with the bound 1 or 0. A row that stores any other number in enable
    // matches neither true nor false.
    final String _sql = "SELECT * FROM SERVICE WHERE enable=?";
    // Takes a pooled query object sized for exactly one argument; this count must match the
    // placeholders in _sql. release in the finally block returns the object to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = enable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // false skips Room's optional in-memory copy of the cursor, and null passes no cancellation
    // signal, so the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // immediately instead of being read from the wrong position. The names must match the
      // SERVICE columns that the adapters bind.
      final int _cursorIndexOfServiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceID");
      final int _cursorIndexOfJourneyID = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyID");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEN");
      final int _cursorIndexOfNameAR = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAR");
      final int _cursorIndexOfDescAR = CursorUtil.getColumnIndexOrThrow(_cursor, "descAR");
      final int _cursorIndexOfDescEN = CursorUtil.getColumnIndexOrThrow(_cursor, "descEN");
      final int _cursorIndexOfShortDescAR = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescAR");
      final int _cursorIndexOfShortDescEN = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescEN");
      final int _cursorIndexOfFeaturedService = CursorUtil.getColumnIndexOrThrow(_cursor, "featuredService");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
      final int _cursorIndexOfIsQuickAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuickAccess");
      final int _cursorIndexOfQuickAccessSort = CursorUtil.getColumnIndexOrThrow(_cursor, "quickAccessSort");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfConfigURL = CursorUtil.getColumnIndexOrThrow(_cursor, "configURL");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsJourney = CursorUtil.getColumnIndexOrThrow(_cursor, "isJourney");
      final int _cursorIndexOfIsFirstTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstTime");
      final int _cursorIndexOfShowIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "showIntro");
      final int _cursorIndexOfShowServiceCard = CursorUtil.getColumnIndexOrThrow(_cursor, "showServiceCard");
      final int _cursorIndexOfEnableFaceIDSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "enableFaceIDSubscription");
      final int _cursorIndexOfAccessModes = CursorUtil.getColumnIndexOrThrow(_cursor, "accessModes");
      final int _cursorIndexOfStateID = CursorUtil.getColumnIndexOrThrow(_cursor, "stateID");
      // Sized from the row count so the list does not grow while it is filled. A fresh mutable
      // ArrayList is built on every call.
      final List<Service> _result = new ArrayList<Service>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and the
      // loop body never runs for an empty result.
      while (_cursor.moveToNext()) {
        final Service _item;
        // Each row gets its own Service, created with the no-argument constructor and filled
        // through setters. Any field without a matching column keeps whatever that constructor
        // set.
        _item = new Service();
        _item.setServiceID(_cursor.getInt(_cursorIndexOfServiceID));
        _item.setJourneyID(_cursor.getInt(_cursorIndexOfJourneyID));
        final String _tmpImage;
        // isNull is checked first so that a NULL text column becomes Java null. The same test
        // guards every nullable text column below.
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpNameEN;
        if (_cursor.isNull(_cursorIndexOfNameEN)) {
          _tmpNameEN = null;
        } else {
          _tmpNameEN = _cursor.getString(_cursorIndexOfNameEN);
        }
        _item.setNameEN(_tmpNameEN);
        final String _tmpNameAR;
        if (_cursor.isNull(_cursorIndexOfNameAR)) {
          _tmpNameAR = null;
        } else {
          _tmpNameAR = _cursor.getString(_cursorIndexOfNameAR);
        }
        _item.setNameAR(_tmpNameAR);
        final String _tmpDescAR;
        if (_cursor.isNull(_cursorIndexOfDescAR)) {
          _tmpDescAR = null;
        } else {
          _tmpDescAR = _cursor.getString(_cursorIndexOfDescAR);
        }
        _item.setDescAR(_tmpDescAR);
        final String _tmpDescEN;
        if (_cursor.isNull(_cursorIndexOfDescEN)) {
          _tmpDescEN = null;
        } else {
          _tmpDescEN = _cursor.getString(_cursorIndexOfDescEN);
        }
        _item.setDescEN(_tmpDescEN);
        final String _tmpShortDescAR;
        if (_cursor.isNull(_cursorIndexOfShortDescAR)) {
          _tmpShortDescAR = null;
        } else {
          _tmpShortDescAR = _cursor.getString(_cursorIndexOfShortDescAR);
        }
        _item.setShortDescAR(_tmpShortDescAR);
        final String _tmpShortDescEN;
        if (_cursor.isNull(_cursorIndexOfShortDescEN)) {
          _tmpShortDescEN = null;
        } else {
          _tmpShortDescEN = _cursor.getString(_cursorIndexOfShortDescEN);
        }
        _item.setShortDescEN(_tmpShortDescEN);
        final boolean _tmpFeaturedService;
        // _tmp already holds the bound enable flag in this method, so the flag temporaries here
        // start at _tmp_1. Java does not let a nested block redeclare a local from an enclosing
        // scope.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFeaturedService);
        // Any nonzero stored value counts as true, so a row holding 2 in featuredService still
        // reads as featured. Only 0 reads as false.
        _tmpFeaturedService = _tmp_1 != 0;
        _item.setFeaturedService(_tmpFeaturedService);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final boolean _tmpIsAdded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp_2 != 0;
        _item.setAdded(_tmpIsAdded);
        final boolean _tmpIsQuickAccess;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsQuickAccess);
        _tmpIsQuickAccess = _tmp_3 != 0;
        _item.setQuickAccess(_tmpIsQuickAccess);
        final int _tmpQuickAccessSort;
        // Read as a number, without the != 0 test that the flags use.
        _tmpQuickAccessSort = _cursor.getInt(_cursorIndexOfQuickAccessSort);
        _item.setQuickAccessSort(_tmpQuickAccessSort);
        final boolean _tmpEnable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_4 != 0;
        _item.setEnable(_tmpEnable);
        final String _tmpConfigURL;
        if (_cursor.isNull(_cursorIndexOfConfigURL)) {
          _tmpConfigURL = null;
        } else {
          _tmpConfigURL = _cursor.getString(_cursorIndexOfConfigURL);
        }
        _item.setConfigURL(_tmpConfigURL);
        final boolean _tmpIsNew;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_5 != 0;
        _item.setNew(_tmpIsNew);
        final boolean _tmpIsJourney;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsJourney);
        _tmpIsJourney = _tmp_6 != 0;
        _item.setJourney(_tmpIsJourney);
        final boolean _tmpIsFirstTime;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFirstTime);
        _tmpIsFirstTime = _tmp_7 != 0;
        _item.setFirstTime(_tmpIsFirstTime);
        final boolean _tmpShowIntro;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfShowIntro);
        _tmpShowIntro = _tmp_8 != 0;
        _item.setShowIntro(_tmpShowIntro);
        final boolean _tmpShowServiceCard;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfShowServiceCard);
        _tmpShowServiceCard = _tmp_9 != 0;
        _item.setShowServiceCard(_tmpShowServiceCard);
        final boolean _tmpEnableFaceIDSubscription;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfEnableFaceIDSubscription);
        _tmpEnableFaceIDSubscription = _tmp_10 != 0;
        _item.setEnableFaceIDSubscription(_tmpEnableFaceIDSubscription);
        final String _tmpAccessModes;
        if (_cursor.isNull(_cursorIndexOfAccessModes)) {
          _tmpAccessModes = null;
        } else {
          _tmpAccessModes = _cursor.getString(_cursorIndexOfAccessModes);
        }
        // ArrayListConverter turns the stored string back into the list. A NULL column passes null
        // into fromString, and the list that results depends on the converter.
        _item.setAccessModes(ArrayListConverter.fromString(_tmpAccessModes));
        final int _tmpStateID;
        _tmpStateID = _cursor.getInt(_cursorIndexOfStateID);
        _item.setStateID(_tmpStateID);
        _result.add(_item);
      }
      // Every value has already been copied out of the cursor into the Service objects, so closing
      // the cursor in the finally block leaves the returned list intact.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both sit in finally, so a failed column
      // lookup or a mapping error still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Service> getAllServicesIncludingDisabled() {
    final String _sql = "SELECT * FROM SERVICE";
    // Zero arguments, because this SQL has no placeholder. The pooled query is still released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceID");
      final int _cursorIndexOfJourneyID = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyID");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEN");
      final int _cursorIndexOfNameAR = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAR");
      final int _cursorIndexOfDescAR = CursorUtil.getColumnIndexOrThrow(_cursor, "descAR");
      final int _cursorIndexOfDescEN = CursorUtil.getColumnIndexOrThrow(_cursor, "descEN");
      final int _cursorIndexOfShortDescAR = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescAR");
      final int _cursorIndexOfShortDescEN = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescEN");
      final int _cursorIndexOfFeaturedService = CursorUtil.getColumnIndexOrThrow(_cursor, "featuredService");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
      final int _cursorIndexOfIsQuickAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuickAccess");
      final int _cursorIndexOfQuickAccessSort = CursorUtil.getColumnIndexOrThrow(_cursor, "quickAccessSort");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfConfigURL = CursorUtil.getColumnIndexOrThrow(_cursor, "configURL");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsJourney = CursorUtil.getColumnIndexOrThrow(_cursor, "isJourney");
      final int _cursorIndexOfIsFirstTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstTime");
      final int _cursorIndexOfShowIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "showIntro");
      final int _cursorIndexOfShowServiceCard = CursorUtil.getColumnIndexOrThrow(_cursor, "showServiceCard");
      final int _cursorIndexOfEnableFaceIDSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "enableFaceIDSubscription");
      final int _cursorIndexOfAccessModes = CursorUtil.getColumnIndexOrThrow(_cursor, "accessModes");
      final int _cursorIndexOfStateID = CursorUtil.getColumnIndexOrThrow(_cursor, "stateID");
      final List<Service> _result = new ArrayList<Service>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Service _item;
        _item = new Service();
        _item.setServiceID(_cursor.getInt(_cursorIndexOfServiceID));
        _item.setJourneyID(_cursor.getInt(_cursorIndexOfJourneyID));
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpNameEN;
        if (_cursor.isNull(_cursorIndexOfNameEN)) {
          _tmpNameEN = null;
        } else {
          _tmpNameEN = _cursor.getString(_cursorIndexOfNameEN);
        }
        _item.setNameEN(_tmpNameEN);
        final String _tmpNameAR;
        if (_cursor.isNull(_cursorIndexOfNameAR)) {
          _tmpNameAR = null;
        } else {
          _tmpNameAR = _cursor.getString(_cursorIndexOfNameAR);
        }
        _item.setNameAR(_tmpNameAR);
        final String _tmpDescAR;
        if (_cursor.isNull(_cursorIndexOfDescAR)) {
          _tmpDescAR = null;
        } else {
          _tmpDescAR = _cursor.getString(_cursorIndexOfDescAR);
        }
        _item.setDescAR(_tmpDescAR);
        final String _tmpDescEN;
        if (_cursor.isNull(_cursorIndexOfDescEN)) {
          _tmpDescEN = null;
        } else {
          _tmpDescEN = _cursor.getString(_cursorIndexOfDescEN);
        }
        _item.setDescEN(_tmpDescEN);
        final String _tmpShortDescAR;
        if (_cursor.isNull(_cursorIndexOfShortDescAR)) {
          _tmpShortDescAR = null;
        } else {
          _tmpShortDescAR = _cursor.getString(_cursorIndexOfShortDescAR);
        }
        _item.setShortDescAR(_tmpShortDescAR);
        final String _tmpShortDescEN;
        if (_cursor.isNull(_cursorIndexOfShortDescEN)) {
          _tmpShortDescEN = null;
        } else {
          _tmpShortDescEN = _cursor.getString(_cursorIndexOfShortDescEN);
        }
        _item.setShortDescEN(_tmpShortDescEN);
        final boolean _tmpFeaturedService;
        // No argument was bound in this method, so the flag temporaries start at plain _tmp here,
        // one lower than in getAllServices.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFeaturedService);
        _tmpFeaturedService = _tmp != 0;
        _item.setFeaturedService(_tmpFeaturedService);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final boolean _tmpIsAdded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp_1 != 0;
        _item.setAdded(_tmpIsAdded);
        final boolean _tmpIsQuickAccess;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsQuickAccess);
        _tmpIsQuickAccess = _tmp_2 != 0;
        _item.setQuickAccess(_tmpIsQuickAccess);
        final int _tmpQuickAccessSort;
        _tmpQuickAccessSort = _cursor.getInt(_cursorIndexOfQuickAccessSort);
        _item.setQuickAccessSort(_tmpQuickAccessSort);
        final boolean _tmpEnable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_3 != 0;
        _item.setEnable(_tmpEnable);
        final String _tmpConfigURL;
        if (_cursor.isNull(_cursorIndexOfConfigURL)) {
          _tmpConfigURL = null;
        } else {
          _tmpConfigURL = _cursor.getString(_cursorIndexOfConfigURL);
        }
        _item.setConfigURL(_tmpConfigURL);
        final boolean _tmpIsNew;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_4 != 0;
        _item.setNew(_tmpIsNew);
        final boolean _tmpIsJourney;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsJourney);
        _tmpIsJourney = _tmp_5 != 0;
        _item.setJourney(_tmpIsJourney);
        final boolean _tmpIsFirstTime;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFirstTime);
        _tmpIsFirstTime = _tmp_6 != 0;
        _item.setFirstTime(_tmpIsFirstTime);
        final boolean _tmpShowIntro;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfShowIntro);
        _tmpShowIntro = _tmp_7 != 0;
        _item.setShowIntro(_tmpShowIntro);
        final boolean _tmpShowServiceCard;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfShowServiceCard);
        _tmpShowServiceCard = _tmp_8 != 0;
        _item.setShowServiceCard(_tmpShowServiceCard);
        final boolean _tmpEnableFaceIDSubscription;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfEnableFaceIDSubscription);
        _tmpEnableFaceIDSubscription = _tmp_9 != 0;
        _item.setEnableFaceIDSubscription(_tmpEnableFaceIDSubscription);
        final String _tmpAccessModes;
        if (_cursor.isNull(_cursorIndexOfAccessModes)) {
          _tmpAccessModes = null;
        } else {
          _tmpAccessModes = _cursor.getString(_cursorIndexOfAccessModes);
        }
        _item.setAccessModes(ArrayListConverter.fromString(_tmpAccessModes));
        final int _tmpStateID;
        _tmpStateID = _cursor.getInt(_cursorIndexOfStateID);
        _item.setStateID(_tmpStateID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Service> getAllAddedServices(final boolean isAdded, final boolean enable) {
    final String _sql = "SELECT * FROM SERVICE WHERE isAdded=? AND enable=? ORDER BY isQuickAccess DESC";
    // Two placeholders mean two arguments. _argIndex steps from 1 to 2 to match the order isAdded,
    // enable in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp = isAdded ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = enable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceID");
      final int _cursorIndexOfJourneyID = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyID");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEN");
      final int _cursorIndexOfNameAR = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAR");
      final int _cursorIndexOfDescAR = CursorUtil.getColumnIndexOrThrow(_cursor, "descAR");
      final int _cursorIndexOfDescEN = CursorUtil.getColumnIndexOrThrow(_cursor, "descEN");
      final int _cursorIndexOfShortDescAR = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescAR");
      final int _cursorIndexOfShortDescEN = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescEN");
      final int _cursorIndexOfFeaturedService = CursorUtil.getColumnIndexOrThrow(_cursor, "featuredService");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
      final int _cursorIndexOfIsQuickAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuickAccess");
      final int _cursorIndexOfQuickAccessSort = CursorUtil.getColumnIndexOrThrow(_cursor, "quickAccessSort");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfConfigURL = CursorUtil.getColumnIndexOrThrow(_cursor, "configURL");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsJourney = CursorUtil.getColumnIndexOrThrow(_cursor, "isJourney");
      final int _cursorIndexOfIsFirstTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstTime");
      final int _cursorIndexOfShowIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "showIntro");
      final int _cursorIndexOfShowServiceCard = CursorUtil.getColumnIndexOrThrow(_cursor, "showServiceCard");
      final int _cursorIndexOfEnableFaceIDSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "enableFaceIDSubscription");
      final int _cursorIndexOfAccessModes = CursorUtil.getColumnIndexOrThrow(_cursor, "accessModes");
      final int _cursorIndexOfStateID = CursorUtil.getColumnIndexOrThrow(_cursor, "stateID");
      // As in the other list queries, the result is never null; no matching rows gives an empty
      // list.
      final List<Service> _result = new ArrayList<Service>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Service _item;
        _item = new Service();
        _item.setServiceID(_cursor.getInt(_cursorIndexOfServiceID));
        _item.setJourneyID(_cursor.getInt(_cursorIndexOfJourneyID));
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpNameEN;
        if (_cursor.isNull(_cursorIndexOfNameEN)) {
          _tmpNameEN = null;
        } else {
          _tmpNameEN = _cursor.getString(_cursorIndexOfNameEN);
        }
        _item.setNameEN(_tmpNameEN);
        final String _tmpNameAR;
        if (_cursor.isNull(_cursorIndexOfNameAR)) {
          _tmpNameAR = null;
        } else {
          _tmpNameAR = _cursor.getString(_cursorIndexOfNameAR);
        }
        _item.setNameAR(_tmpNameAR);
        final String _tmpDescAR;
        if (_cursor.isNull(_cursorIndexOfDescAR)) {
          _tmpDescAR = null;
        } else {
          _tmpDescAR = _cursor.getString(_cursorIndexOfDescAR);
        }
        _item.setDescAR(_tmpDescAR);
        final String _tmpDescEN;
        if (_cursor.isNull(_cursorIndexOfDescEN)) {
          _tmpDescEN = null;
        } else {
          _tmpDescEN = _cursor.getString(_cursorIndexOfDescEN);
        }
        _item.setDescEN(_tmpDescEN);
        final String _tmpShortDescAR;
        if (_cursor.isNull(_cursorIndexOfShortDescAR)) {
          _tmpShortDescAR = null;
        } else {
          _tmpShortDescAR = _cursor.getString(_cursorIndexOfShortDescAR);
        }
        _item.setShortDescAR(_tmpShortDescAR);
        final String _tmpShortDescEN;
        if (_cursor.isNull(_cursorIndexOfShortDescEN)) {
          _tmpShortDescEN = null;
        } else {
          _tmpShortDescEN = _cursor.getString(_cursorIndexOfShortDescEN);
        }
        _item.setShortDescEN(_tmpShortDescEN);
        final boolean _tmpFeaturedService;
        // _tmp and _tmp_1 hold the two bound arguments, so the flag temporaries in this loop begin
        // at _tmp_2.
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFeaturedService);
        _tmpFeaturedService = _tmp_2 != 0;
        _item.setFeaturedService(_tmpFeaturedService);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final boolean _tmpIsAdded;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp_3 != 0;
        _item.setAdded(_tmpIsAdded);
        final boolean _tmpIsQuickAccess;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsQuickAccess);
        _tmpIsQuickAccess = _tmp_4 != 0;
        _item.setQuickAccess(_tmpIsQuickAccess);
        final int _tmpQuickAccessSort;
        _tmpQuickAccessSort = _cursor.getInt(_cursorIndexOfQuickAccessSort);
        _item.setQuickAccessSort(_tmpQuickAccessSort);
        final boolean _tmpEnable;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_5 != 0;
        _item.setEnable(_tmpEnable);
        final String _tmpConfigURL;
        if (_cursor.isNull(_cursorIndexOfConfigURL)) {
          _tmpConfigURL = null;
        } else {
          _tmpConfigURL = _cursor.getString(_cursorIndexOfConfigURL);
        }
        _item.setConfigURL(_tmpConfigURL);
        final boolean _tmpIsNew;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_6 != 0;
        _item.setNew(_tmpIsNew);
        final boolean _tmpIsJourney;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsJourney);
        _tmpIsJourney = _tmp_7 != 0;
        _item.setJourney(_tmpIsJourney);
        final boolean _tmpIsFirstTime;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsFirstTime);
        _tmpIsFirstTime = _tmp_8 != 0;
        _item.setFirstTime(_tmpIsFirstTime);
        final boolean _tmpShowIntro;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfShowIntro);
        _tmpShowIntro = _tmp_9 != 0;
        _item.setShowIntro(_tmpShowIntro);
        final boolean _tmpShowServiceCard;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfShowServiceCard);
        _tmpShowServiceCard = _tmp_10 != 0;
        _item.setShowServiceCard(_tmpShowServiceCard);
        final boolean _tmpEnableFaceIDSubscription;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfEnableFaceIDSubscription);
        _tmpEnableFaceIDSubscription = _tmp_11 != 0;
        _item.setEnableFaceIDSubscription(_tmpEnableFaceIDSubscription);
        final String _tmpAccessModes;
        if (_cursor.isNull(_cursorIndexOfAccessModes)) {
          _tmpAccessModes = null;
        } else {
          _tmpAccessModes = _cursor.getString(_cursorIndexOfAccessModes);
        }
        _item.setAccessModes(ArrayListConverter.fromString(_tmpAccessModes));
        final int _tmpStateID;
        _tmpStateID = _cursor.getInt(_cursorIndexOfStateID);
        _item.setStateID(_tmpStateID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Service getServiceWithID(final int serviceID) {
    // serviceID is also the column that the update adapter and updateFirstTime match on, so an id
    // read here can be passed straight to those methods.
    final String _sql = "SELECT * FROM SERVICE WHERE serviceID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serviceID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceID");
      final int _cursorIndexOfJourneyID = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyID");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEN");
      final int _cursorIndexOfNameAR = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAR");
      final int _cursorIndexOfDescAR = CursorUtil.getColumnIndexOrThrow(_cursor, "descAR");
      final int _cursorIndexOfDescEN = CursorUtil.getColumnIndexOrThrow(_cursor, "descEN");
      final int _cursorIndexOfShortDescAR = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescAR");
      final int _cursorIndexOfShortDescEN = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescEN");
      final int _cursorIndexOfFeaturedService = CursorUtil.getColumnIndexOrThrow(_cursor, "featuredService");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
      final int _cursorIndexOfIsQuickAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuickAccess");
      final int _cursorIndexOfQuickAccessSort = CursorUtil.getColumnIndexOrThrow(_cursor, "quickAccessSort");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfConfigURL = CursorUtil.getColumnIndexOrThrow(_cursor, "configURL");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsJourney = CursorUtil.getColumnIndexOrThrow(_cursor, "isJourney");
      final int _cursorIndexOfIsFirstTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstTime");
      final int _cursorIndexOfShowIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "showIntro");
      final int _cursorIndexOfShowServiceCard = CursorUtil.getColumnIndexOrThrow(_cursor, "showServiceCard");
      final int _cursorIndexOfEnableFaceIDSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "enableFaceIDSubscription");
      final int _cursorIndexOfAccessModes = CursorUtil.getColumnIndexOrThrow(_cursor, "accessModes");
      final int _cursorIndexOfStateID = CursorUtil.getColumnIndexOrThrow(_cursor, "stateID");
      final Service _result;
      // moveToFirst returns false on an empty result, which selects the null branch. No loop is
      // needed because at most one Service is returned.
      if(_cursor.moveToFirst()) {
        _result = new Service();
        _result.setServiceID(_cursor.getInt(_cursorIndexOfServiceID));
        _result.setJourneyID(_cursor.getInt(_cursorIndexOfJourneyID));
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final String _tmpNameEN;
        if (_cursor.isNull(_cursorIndexOfNameEN)) {
          _tmpNameEN = null;
        } else {
          _tmpNameEN = _cursor.getString(_cursorIndexOfNameEN);
        }
        _result.setNameEN(_tmpNameEN);
        final String _tmpNameAR;
        if (_cursor.isNull(_cursorIndexOfNameAR)) {
          _tmpNameAR = null;
        } else {
          _tmpNameAR = _cursor.getString(_cursorIndexOfNameAR);
        }
        _result.setNameAR(_tmpNameAR);
        final String _tmpDescAR;
        if (_cursor.isNull(_cursorIndexOfDescAR)) {
          _tmpDescAR = null;
        } else {
          _tmpDescAR = _cursor.getString(_cursorIndexOfDescAR);
        }
        _result.setDescAR(_tmpDescAR);
        final String _tmpDescEN;
        if (_cursor.isNull(_cursorIndexOfDescEN)) {
          _tmpDescEN = null;
        } else {
          _tmpDescEN = _cursor.getString(_cursorIndexOfDescEN);
        }
        _result.setDescEN(_tmpDescEN);
        final String _tmpShortDescAR;
        if (_cursor.isNull(_cursorIndexOfShortDescAR)) {
          _tmpShortDescAR = null;
        } else {
          _tmpShortDescAR = _cursor.getString(_cursorIndexOfShortDescAR);
        }
        _result.setShortDescAR(_tmpShortDescAR);
        final String _tmpShortDescEN;
        if (_cursor.isNull(_cursorIndexOfShortDescEN)) {
          _tmpShortDescEN = null;
        } else {
          _tmpShortDescEN = _cursor.getString(_cursorIndexOfShortDescEN);
        }
        _result.setShortDescEN(_tmpShortDescEN);
        final boolean _tmpFeaturedService;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFeaturedService);
        _tmpFeaturedService = _tmp != 0;
        _result.setFeaturedService(_tmpFeaturedService);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _result.setCode(_tmpCode);
        final boolean _tmpIsAdded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp_1 != 0;
        _result.setAdded(_tmpIsAdded);
        final boolean _tmpIsQuickAccess;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsQuickAccess);
        _tmpIsQuickAccess = _tmp_2 != 0;
        _result.setQuickAccess(_tmpIsQuickAccess);
        final int _tmpQuickAccessSort;
        _tmpQuickAccessSort = _cursor.getInt(_cursorIndexOfQuickAccessSort);
        _result.setQuickAccessSort(_tmpQuickAccessSort);
        final boolean _tmpEnable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_3 != 0;
        _result.setEnable(_tmpEnable);
        final String _tmpConfigURL;
        if (_cursor.isNull(_cursorIndexOfConfigURL)) {
          _tmpConfigURL = null;
        } else {
          _tmpConfigURL = _cursor.getString(_cursorIndexOfConfigURL);
        }
        _result.setConfigURL(_tmpConfigURL);
        final boolean _tmpIsNew;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_4 != 0;
        _result.setNew(_tmpIsNew);
        final boolean _tmpIsJourney;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsJourney);
        _tmpIsJourney = _tmp_5 != 0;
        _result.setJourney(_tmpIsJourney);
        final boolean _tmpIsFirstTime;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFirstTime);
        _tmpIsFirstTime = _tmp_6 != 0;
        _result.setFirstTime(_tmpIsFirstTime);
        final boolean _tmpShowIntro;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfShowIntro);
        _tmpShowIntro = _tmp_7 != 0;
        _result.setShowIntro(_tmpShowIntro);
        final boolean _tmpShowServiceCard;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfShowServiceCard);
        _tmpShowServiceCard = _tmp_8 != 0;
        _result.setShowServiceCard(_tmpShowServiceCard);
        final boolean _tmpEnableFaceIDSubscription;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfEnableFaceIDSubscription);
        _tmpEnableFaceIDSubscription = _tmp_9 != 0;
        _result.setEnableFaceIDSubscription(_tmpEnableFaceIDSubscription);
        final String _tmpAccessModes;
        if (_cursor.isNull(_cursorIndexOfAccessModes)) {
          _tmpAccessModes = null;
        } else {
          _tmpAccessModes = _cursor.getString(_cursorIndexOfAccessModes);
        }
        _result.setAccessModes(ArrayListConverter.fromString(_tmpAccessModes));
        final int _tmpStateID;
        _tmpStateID = _cursor.getInt(_cursorIndexOfStateID);
        _result.setStateID(_tmpStateID);
      } else {
        // A missing id is not an error, so callers must handle this null.
        _result = null;
      }
      return _result;
    } finally {
      // The cleanup runs in finally whether a Service was built or null was chosen.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Service> getAllServicesForCategory(final int categoryID) {
    // Rows are ordered by ascending cs.sortOrder, then featured services before others when
    // sortOrder is equal. For example, links with sortOrder 2 (featured), 1 (not featured) and 2
    // (not featured) come out as the sortOrder 1 service, then the featured 2, then the other 2.
    // Selecting s.* returns only SERVICE columns, so the name lookups below find them. A service
    // linked to the same category twice appears twice.
    final String _sql = "SELECT s.* FROM SERVICE s LEFT JOIN CATEGORY_SERVICE cs ON cs.serviceID = s.serviceID WHERE cs.categoryID=?  AND s.isAdded='1' AND s.enable='1' AND cs.enable='1' ORDER BY cs.sortOrder, s.featuredService DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // categoryID is bound as a plain integer with no range check. An id that has no links returns
    // an empty list.
    _statement.bindLong(_argIndex, categoryID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceID");
      final int _cursorIndexOfJourneyID = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyID");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEN");
      final int _cursorIndexOfNameAR = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAR");
      final int _cursorIndexOfDescAR = CursorUtil.getColumnIndexOrThrow(_cursor, "descAR");
      final int _cursorIndexOfDescEN = CursorUtil.getColumnIndexOrThrow(_cursor, "descEN");
      final int _cursorIndexOfShortDescAR = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescAR");
      final int _cursorIndexOfShortDescEN = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescEN");
      final int _cursorIndexOfFeaturedService = CursorUtil.getColumnIndexOrThrow(_cursor, "featuredService");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
      final int _cursorIndexOfIsQuickAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuickAccess");
      final int _cursorIndexOfQuickAccessSort = CursorUtil.getColumnIndexOrThrow(_cursor, "quickAccessSort");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfConfigURL = CursorUtil.getColumnIndexOrThrow(_cursor, "configURL");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsJourney = CursorUtil.getColumnIndexOrThrow(_cursor, "isJourney");
      final int _cursorIndexOfIsFirstTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstTime");
      final int _cursorIndexOfShowIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "showIntro");
      final int _cursorIndexOfShowServiceCard = CursorUtil.getColumnIndexOrThrow(_cursor, "showServiceCard");
      final int _cursorIndexOfEnableFaceIDSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "enableFaceIDSubscription");
      final int _cursorIndexOfAccessModes = CursorUtil.getColumnIndexOrThrow(_cursor, "accessModes");
      final int _cursorIndexOfStateID = CursorUtil.getColumnIndexOrThrow(_cursor, "stateID");
      final List<Service> _result = new ArrayList<Service>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Service _item;
        _item = new Service();
        _item.setServiceID(_cursor.getInt(_cursorIndexOfServiceID));
        _item.setJourneyID(_cursor.getInt(_cursorIndexOfJourneyID));
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpNameEN;
        if (_cursor.isNull(_cursorIndexOfNameEN)) {
          _tmpNameEN = null;
        } else {
          _tmpNameEN = _cursor.getString(_cursorIndexOfNameEN);
        }
        _item.setNameEN(_tmpNameEN);
        final String _tmpNameAR;
        if (_cursor.isNull(_cursorIndexOfNameAR)) {
          _tmpNameAR = null;
        } else {
          _tmpNameAR = _cursor.getString(_cursorIndexOfNameAR);
        }
        _item.setNameAR(_tmpNameAR);
        final String _tmpDescAR;
        if (_cursor.isNull(_cursorIndexOfDescAR)) {
          _tmpDescAR = null;
        } else {
          _tmpDescAR = _cursor.getString(_cursorIndexOfDescAR);
        }
        _item.setDescAR(_tmpDescAR);
        final String _tmpDescEN;
        if (_cursor.isNull(_cursorIndexOfDescEN)) {
          _tmpDescEN = null;
        } else {
          _tmpDescEN = _cursor.getString(_cursorIndexOfDescEN);
        }
        _item.setDescEN(_tmpDescEN);
        final String _tmpShortDescAR;
        if (_cursor.isNull(_cursorIndexOfShortDescAR)) {
          _tmpShortDescAR = null;
        } else {
          _tmpShortDescAR = _cursor.getString(_cursorIndexOfShortDescAR);
        }
        _item.setShortDescAR(_tmpShortDescAR);
        final String _tmpShortDescEN;
        if (_cursor.isNull(_cursorIndexOfShortDescEN)) {
          _tmpShortDescEN = null;
        } else {
          _tmpShortDescEN = _cursor.getString(_cursorIndexOfShortDescEN);
        }
        _item.setShortDescEN(_tmpShortDescEN);
        final boolean _tmpFeaturedService;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFeaturedService);
        _tmpFeaturedService = _tmp != 0;
        _item.setFeaturedService(_tmpFeaturedService);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final boolean _tmpIsAdded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp_1 != 0;
        _item.setAdded(_tmpIsAdded);
        final boolean _tmpIsQuickAccess;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsQuickAccess);
        _tmpIsQuickAccess = _tmp_2 != 0;
        _item.setQuickAccess(_tmpIsQuickAccess);
        final int _tmpQuickAccessSort;
        _tmpQuickAccessSort = _cursor.getInt(_cursorIndexOfQuickAccessSort);
        _item.setQuickAccessSort(_tmpQuickAccessSort);
        final boolean _tmpEnable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_3 != 0;
        _item.setEnable(_tmpEnable);
        final String _tmpConfigURL;
        if (_cursor.isNull(_cursorIndexOfConfigURL)) {
          _tmpConfigURL = null;
        } else {
          _tmpConfigURL = _cursor.getString(_cursorIndexOfConfigURL);
        }
        _item.setConfigURL(_tmpConfigURL);
        final boolean _tmpIsNew;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_4 != 0;
        _item.setNew(_tmpIsNew);
        final boolean _tmpIsJourney;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsJourney);
        _tmpIsJourney = _tmp_5 != 0;
        _item.setJourney(_tmpIsJourney);
        final boolean _tmpIsFirstTime;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFirstTime);
        _tmpIsFirstTime = _tmp_6 != 0;
        _item.setFirstTime(_tmpIsFirstTime);
        final boolean _tmpShowIntro;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfShowIntro);
        _tmpShowIntro = _tmp_7 != 0;
        _item.setShowIntro(_tmpShowIntro);
        final boolean _tmpShowServiceCard;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfShowServiceCard);
        _tmpShowServiceCard = _tmp_8 != 0;
        _item.setShowServiceCard(_tmpShowServiceCard);
        final boolean _tmpEnableFaceIDSubscription;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfEnableFaceIDSubscription);
        _tmpEnableFaceIDSubscription = _tmp_9 != 0;
        _item.setEnableFaceIDSubscription(_tmpEnableFaceIDSubscription);
        final String _tmpAccessModes;
        if (_cursor.isNull(_cursorIndexOfAccessModes)) {
          _tmpAccessModes = null;
        } else {
          _tmpAccessModes = _cursor.getString(_cursorIndexOfAccessModes);
        }
        _item.setAccessModes(ArrayListConverter.fromString(_tmpAccessModes));
        final int _tmpStateID;
        _tmpStateID = _cursor.getInt(_cursorIndexOfStateID);
        _item.setStateID(_tmpStateID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getServiceIdsForJourneys(final boolean enable) {
    final String _sql = "SELECT serviceID FROM SERVICE WHERE journeyID!=0 AND enable=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = enable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No name lookup is needed: the SELECT has a single column, so that column is at index 0.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL serviceID would be added as a null Integer rather than skipped, so callers
        // unboxing the elements must allow for that case.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Service getServiceWithJourneyID(final int journeyID) {
    final String _sql = "SELECT s.* FROM SERVICE s WHERE journeyID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, journeyID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceID");
      final int _cursorIndexOfJourneyID = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyID");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEN");
      final int _cursorIndexOfNameAR = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAR");
      final int _cursorIndexOfDescAR = CursorUtil.getColumnIndexOrThrow(_cursor, "descAR");
      final int _cursorIndexOfDescEN = CursorUtil.getColumnIndexOrThrow(_cursor, "descEN");
      final int _cursorIndexOfShortDescAR = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescAR");
      final int _cursorIndexOfShortDescEN = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescEN");
      final int _cursorIndexOfFeaturedService = CursorUtil.getColumnIndexOrThrow(_cursor, "featuredService");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
      final int _cursorIndexOfIsQuickAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuickAccess");
      final int _cursorIndexOfQuickAccessSort = CursorUtil.getColumnIndexOrThrow(_cursor, "quickAccessSort");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfConfigURL = CursorUtil.getColumnIndexOrThrow(_cursor, "configURL");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsJourney = CursorUtil.getColumnIndexOrThrow(_cursor, "isJourney");
      final int _cursorIndexOfIsFirstTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstTime");
      final int _cursorIndexOfShowIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "showIntro");
      final int _cursorIndexOfShowServiceCard = CursorUtil.getColumnIndexOrThrow(_cursor, "showServiceCard");
      final int _cursorIndexOfEnableFaceIDSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "enableFaceIDSubscription");
      final int _cursorIndexOfAccessModes = CursorUtil.getColumnIndexOrThrow(_cursor, "accessModes");
      final int _cursorIndexOfStateID = CursorUtil.getColumnIndexOrThrow(_cursor, "stateID");
      final Service _result;
      // Only the first row is mapped; any further rows with the same journeyID are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Service();
        _result.setServiceID(_cursor.getInt(_cursorIndexOfServiceID));
        _result.setJourneyID(_cursor.getInt(_cursorIndexOfJourneyID));
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final String _tmpNameEN;
        if (_cursor.isNull(_cursorIndexOfNameEN)) {
          _tmpNameEN = null;
        } else {
          _tmpNameEN = _cursor.getString(_cursorIndexOfNameEN);
        }
        _result.setNameEN(_tmpNameEN);
        final String _tmpNameAR;
        if (_cursor.isNull(_cursorIndexOfNameAR)) {
          _tmpNameAR = null;
        } else {
          _tmpNameAR = _cursor.getString(_cursorIndexOfNameAR);
        }
        _result.setNameAR(_tmpNameAR);
        final String _tmpDescAR;
        if (_cursor.isNull(_cursorIndexOfDescAR)) {
          _tmpDescAR = null;
        } else {
          _tmpDescAR = _cursor.getString(_cursorIndexOfDescAR);
        }
        _result.setDescAR(_tmpDescAR);
        final String _tmpDescEN;
        if (_cursor.isNull(_cursorIndexOfDescEN)) {
          _tmpDescEN = null;
        } else {
          _tmpDescEN = _cursor.getString(_cursorIndexOfDescEN);
        }
        _result.setDescEN(_tmpDescEN);
        final String _tmpShortDescAR;
        if (_cursor.isNull(_cursorIndexOfShortDescAR)) {
          _tmpShortDescAR = null;
        } else {
          _tmpShortDescAR = _cursor.getString(_cursorIndexOfShortDescAR);
        }
        _result.setShortDescAR(_tmpShortDescAR);
        final String _tmpShortDescEN;
        if (_cursor.isNull(_cursorIndexOfShortDescEN)) {
          _tmpShortDescEN = null;
        } else {
          _tmpShortDescEN = _cursor.getString(_cursorIndexOfShortDescEN);
        }
        _result.setShortDescEN(_tmpShortDescEN);
        final boolean _tmpFeaturedService;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFeaturedService);
        _tmpFeaturedService = _tmp != 0;
        _result.setFeaturedService(_tmpFeaturedService);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _result.setCode(_tmpCode);
        final boolean _tmpIsAdded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp_1 != 0;
        _result.setAdded(_tmpIsAdded);
        final boolean _tmpIsQuickAccess;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsQuickAccess);
        _tmpIsQuickAccess = _tmp_2 != 0;
        _result.setQuickAccess(_tmpIsQuickAccess);
        final int _tmpQuickAccessSort;
        _tmpQuickAccessSort = _cursor.getInt(_cursorIndexOfQuickAccessSort);
        _result.setQuickAccessSort(_tmpQuickAccessSort);
        final boolean _tmpEnable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_3 != 0;
        _result.setEnable(_tmpEnable);
        final String _tmpConfigURL;
        if (_cursor.isNull(_cursorIndexOfConfigURL)) {
          _tmpConfigURL = null;
        } else {
          _tmpConfigURL = _cursor.getString(_cursorIndexOfConfigURL);
        }
        _result.setConfigURL(_tmpConfigURL);
        final boolean _tmpIsNew;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_4 != 0;
        _result.setNew(_tmpIsNew);
        final boolean _tmpIsJourney;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsJourney);
        _tmpIsJourney = _tmp_5 != 0;
        _result.setJourney(_tmpIsJourney);
        final boolean _tmpIsFirstTime;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFirstTime);
        _tmpIsFirstTime = _tmp_6 != 0;
        _result.setFirstTime(_tmpIsFirstTime);
        final boolean _tmpShowIntro;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfShowIntro);
        _tmpShowIntro = _tmp_7 != 0;
        _result.setShowIntro(_tmpShowIntro);
        final boolean _tmpShowServiceCard;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfShowServiceCard);
        _tmpShowServiceCard = _tmp_8 != 0;
        _result.setShowServiceCard(_tmpShowServiceCard);
        final boolean _tmpEnableFaceIDSubscription;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfEnableFaceIDSubscription);
        _tmpEnableFaceIDSubscription = _tmp_9 != 0;
        _result.setEnableFaceIDSubscription(_tmpEnableFaceIDSubscription);
        final String _tmpAccessModes;
        if (_cursor.isNull(_cursorIndexOfAccessModes)) {
          _tmpAccessModes = null;
        } else {
          _tmpAccessModes = _cursor.getString(_cursorIndexOfAccessModes);
        }
        _result.setAccessModes(ArrayListConverter.fromString(_tmpAccessModes));
        final int _tmpStateID;
        _tmpStateID = _cursor.getInt(_cursorIndexOfStateID);
        _result.setStateID(_tmpStateID);
      } else {
        // A journey with no service gives null here, the same convention as getServiceWithID.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the converter classes whose instances Room must be given when the database is built. The
   * list is empty because this class calls ArrayListConverter only through its static methods, so
   * no instance is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

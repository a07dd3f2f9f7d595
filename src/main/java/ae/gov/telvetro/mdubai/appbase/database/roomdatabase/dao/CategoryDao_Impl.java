/*
 * Stores and reads Category rows in the CATEGORY table through one RoomDatabase handle shared by
 * every method. saveCategories runs the upsertion adapter inside one transaction: for each
 * category it tries a plain INSERT and, on a key clash, falls back to an UPDATE keyed by
 * categoryID. deleteAllCategories reuses one compiled DELETE statement. The four readers bind
 * their arguments into a pooled query and map each cursor row field by field into a new Category.
 * They close the cursor and return the query to the pool whatever happens. The two list columns
 * pass through ArrayListConverter in both directions.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.ArrayListConverter;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Category;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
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
 * Room implementation of CategoryDao over the CATEGORY table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl extends CategoryDao {
  // Database handle used by every method for transactions, statement compilation and queries; it
  // is passed in, not opened here.
  private final RoomDatabase __db;

  // Pairs the INSERT adapter with the UPDATE adapter below; upsert uses the UPDATE only for a
  // category whose INSERT hits a key conflict.
  private final EntityUpsertionAdapter<Category> __upsertionAdapterOfCategory;

  // One compiled DELETE shared across calls; each acquire must be matched by a release, or the
  // statement is not handed back for reuse.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Both adapters bind the same ten fields in the same order; a new Category column has to be
    // added to both query texts and both bind methods.
    this.__upsertionAdapterOfCategory = new EntityUpsertionAdapter<Category>(new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // The INSERT has no OR clause, so an existing key makes it fail with a constraint error.
        // That error is what sends the upsert to the UPDATE, so a stored row is changed in place
        // rather than deleted.
        return "INSERT INTO `CATEGORY` (`categoryID`,`image`,`nameEN`,`nameAR`,`colorFrom`,`colorTo`,`enable`,`sortOrder`,`poweredByIcons`,`accessModes`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Parameters 1 to 10 follow the column order written in the INSERT text; a shifted index
        // would put a value into the wrong column without any error.
        stmt.bindLong(1, value.getCategoryID());
        // A null text field is stored as SQL NULL through bindNull rather than handed to
        // bindString.
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getNameEN() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameEN());
        }
        if (value.getNameAR() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameAR());
        }
        if (value.getColorFrom() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColorFrom());
        }
        if (value.getColorTo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColorTo());
        }
        // The boolean is written as 1 or 0; the readers map any non-zero value back to true.
        final int _tmp;
        _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getSortOrder());
        final String _tmp_1;
        // The icon and access-mode lists are stored as the text ArrayListConverter produces; if it
        // yields null, the column gets NULL.
        _tmp_1 = ArrayListConverter.fromArrayList(value.getPoweredByIcons());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = ArrayListConverter.fromArrayList(value.getAccessModes());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose categoryID matches, and the row keeps its
        // identity, so rows that depend on it through the key stay in place. OR ABORT makes a
        // constraint failure undo just this statement and throw.
        return "UPDATE OR ABORT `CATEGORY` SET `categoryID` = ?,`image` = ?,`nameEN` = ?,`nameAR` = ?,`colorFrom` = ?,`colorTo` = ?,`enable` = ?,`sortOrder` = ?,`poweredByIcons` = ?,`accessModes` = ? WHERE `categoryID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.getCategoryID());
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getNameEN() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameEN());
        }
        if (value.getNameAR() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameAR());
        }
        if (value.getColorFrom() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColorFrom());
        }
        if (value.getColorTo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColorTo());
        }
        final int _tmp;
        _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getSortOrder());
        final String _tmp_1;
        _tmp_1 = ArrayListConverter.fromArrayList(value.getPoweredByIcons());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = ArrayListConverter.fromArrayList(value.getAccessModes());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // Parameter 11 fills the WHERE key with the same categoryID as parameter 1, so setting
        // categoryID changes nothing. Example: saving category 7 with a new nameEN when row 7
        // exists makes the INSERT fail, and this UPDATE then writes the new name into row 7.
        stmt.bindLong(11, value.getCategoryID());
      }
    });
    // Compiled lazily by the library the first time it is acquired, then reused by later
    // deleteAllCategories calls.
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CATEGORY";
        return _query;
      }
    };
  }

  @Override
  public void saveCategories(final List<Category> categories) {
    // Throws if this blocking call is made from a coroutine context inherited from a suspending
    // Room transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is saved in one transaction. If any category throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back all of them. Example: for three categories where
    // the second fails, none of the three is stored.
    __db.beginTransaction();
    try {
      // Each item goes through INSERT first; only a key conflict leads to the UPDATE, and any
      // other error propagates and triggers the rollback.
      __upsertionAdapterOfCategory.upsert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCategories() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released in finally after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
    __db.beginTransaction();
    try {
      // Removes every CATEGORY row in one statement; on an empty table it deletes nothing and does
      // not fail.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCategories.release(_stmt);
    }
  }

  @Override
  public List<Category> getAllCategories(final boolean enable) {
    final String _sql = "SELECT * FROM CATEGORY WHERE enable=? ORDER BY sortOrder";
    // A pooled query with room for one argument; it must be released in finally so the pool gets
    // it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The boolean becomes 1 or 0 for the match, so only rows stored as exactly 1 or 0 are found. A
    // row stored as 2 reads back as enabled, yet getAllCategories(true) never matches it.
    final int _tmp = enable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal; the cursor
    // stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop; a column missing from the result
      // throws here instead of partway through the rows.
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEN");
      final int _cursorIndexOfNameAR = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAR");
      final int _cursorIndexOfColorFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFrom");
      final int _cursorIndexOfColorTo = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTo");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfPoweredByIcons = CursorUtil.getColumnIndexOrThrow(_cursor, "poweredByIcons");
      final int _cursorIndexOfAccessModes = CursorUtil.getColumnIndexOrThrow(_cursor, "accessModes");
      // Sized from the row count; with no matching rows the method returns an empty list, never
      // null.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      // Each row becomes a new Category in cursor order, so the list keeps the sortOrder ordering
      // from the SQL.
      while (_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _item.setCategoryID(_tmpCategoryID);
        final String _tmpImage;
        // A NULL column is checked first and kept as null in the Category instead of being read
        // with getString.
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
        final String _tmpColorFrom;
        if (_cursor.isNull(_cursorIndexOfColorFrom)) {
          _tmpColorFrom = null;
        } else {
          _tmpColorFrom = _cursor.getString(_cursorIndexOfColorFrom);
        }
        _item.setColorFrom(_tmpColorFrom);
        final String _tmpColorTo;
        if (_cursor.isNull(_cursorIndexOfColorTo)) {
          _tmpColorTo = null;
        } else {
          _tmpColorTo = _cursor.getString(_cursorIndexOfColorTo);
        }
        _item.setColorTo(_tmpColorTo);
        final boolean _tmpEnable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
        // Any non-zero value counts as enabled: 1 gives true, 0 gives false.
        _tmpEnable = _tmp_1 != 0;
        _item.setEnable(_tmpEnable);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item.setSortOrder(_tmpSortOrder);
        final ArrayList<String> _tmpPoweredByIcons;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPoweredByIcons)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPoweredByIcons);
        }
        // A NULL column reaches ArrayListConverter.fromString as null, and whatever it returns is
        // set on the Category unchanged.
        _tmpPoweredByIcons = ArrayListConverter.fromString(_tmp_2);
        _item.setPoweredByIcons(_tmpPoweredByIcons);
        final ArrayList<String> _tmpAccessModes;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAccessModes)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAccessModes);
        }
        _tmpAccessModes = ArrayListConverter.fromString(_tmp_3);
        _item.setAccessModes(_tmpAccessModes);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even when mapping a row throws; the
      // query must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Category> getAllCategoriesIncludingDisabled() {
    final String _sql = "SELECT * FROM CATEGORY ORDER BY sortOrder";
    // No argument slots are needed because nothing is bound; rows come back in sortOrder whatever
    // their enable value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEN");
      final int _cursorIndexOfNameAR = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAR");
      final int _cursorIndexOfColorFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFrom");
      final int _cursorIndexOfColorTo = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTo");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfPoweredByIcons = CursorUtil.getColumnIndexOrThrow(_cursor, "poweredByIcons");
      final int _cursorIndexOfAccessModes = CursorUtil.getColumnIndexOrThrow(_cursor, "accessModes");
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      // The row mapping is the same as in getAllCategories; the readers have to be changed
      // together when Category gains a field.
      while (_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _item.setCategoryID(_tmpCategoryID);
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
        final String _tmpColorFrom;
        if (_cursor.isNull(_cursorIndexOfColorFrom)) {
          _tmpColorFrom = null;
        } else {
          _tmpColorFrom = _cursor.getString(_cursorIndexOfColorFrom);
        }
        _item.setColorFrom(_tmpColorFrom);
        final String _tmpColorTo;
        if (_cursor.isNull(_cursorIndexOfColorTo)) {
          _tmpColorTo = null;
        } else {
          _tmpColorTo = _cursor.getString(_cursorIndexOfColorTo);
        }
        _item.setColorTo(_tmpColorTo);
        final boolean _tmpEnable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_1 != 0;
        _item.setEnable(_tmpEnable);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item.setSortOrder(_tmpSortOrder);
        final ArrayList<String> _tmpPoweredByIcons;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPoweredByIcons)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPoweredByIcons);
        }
        _tmpPoweredByIcons = ArrayListConverter.fromString(_tmp_2);
        _item.setPoweredByIcons(_tmpPoweredByIcons);
        final ArrayList<String> _tmpAccessModes;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAccessModes)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAccessModes);
        }
        _tmpAccessModes = ArrayListConverter.fromString(_tmp_3);
        _item.setAccessModes(_tmpAccessModes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Category getCategoryWithID(final int categoryID) {
    final String _sql = "SELECT * FROM CATEGORY WHERE categoryID=?";
    // One argument slot for the categoryID placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEN");
      final int _cursorIndexOfNameAR = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAR");
      final int _cursorIndexOfColorFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFrom");
      final int _cursorIndexOfColorTo = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTo");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfPoweredByIcons = CursorUtil.getColumnIndexOrThrow(_cursor, "poweredByIcons");
      final int _cursorIndexOfAccessModes = CursorUtil.getColumnIndexOrThrow(_cursor, "accessModes");
      final Category _result;
      // Only the first row is read. If the ID matches nothing, the method returns null, so callers
      // must handle a missing category.
      if (_cursor.moveToFirst()) {
        _result = new Category();
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _result.setCategoryID(_tmpCategoryID);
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
        final String _tmpColorFrom;
        if (_cursor.isNull(_cursorIndexOfColorFrom)) {
          _tmpColorFrom = null;
        } else {
          _tmpColorFrom = _cursor.getString(_cursorIndexOfColorFrom);
        }
        _result.setColorFrom(_tmpColorFrom);
        final String _tmpColorTo;
        if (_cursor.isNull(_cursorIndexOfColorTo)) {
          _tmpColorTo = null;
        } else {
          _tmpColorTo = _cursor.getString(_cursorIndexOfColorTo);
        }
        _result.setColorTo(_tmpColorTo);
        final boolean _tmpEnable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
        // Non-zero means enabled here too, so a lookup by ID returns disabled categories with
        // enable set to false.
        _tmpEnable = _tmp_1 != 0;
        _result.setEnable(_tmpEnable);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _result.setSortOrder(_tmpSortOrder);
        final ArrayList<String> _tmpPoweredByIcons;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPoweredByIcons)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPoweredByIcons);
        }
        _tmpPoweredByIcons = ArrayListConverter.fromString(_tmp_2);
        _result.setPoweredByIcons(_tmpPoweredByIcons);
        final ArrayList<String> _tmpAccessModes;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAccessModes)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAccessModes);
        }
        // The access-mode text is turned back into a list by the same converter that stored it.
        _tmpAccessModes = ArrayListConverter.fromString(_tmp_3);
        _result.setAccessModes(_tmpAccessModes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both paths, including when no row was found and null is returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Category> getAllCategoriesWithServiceID(final int serviceID) {
    // SELECT c.* keeps only CATEGORY columns, so the same column names resolve as in the other
    // readers. Both the category and its CATEGORY_SERVICE link must have enable='1'. With an inner
    // join, a category that has two matching link rows for the same serviceID is returned twice.
    final String _sql = "SELECT c.* FROM CATEGORY c INNER JOIN CATEGORY_SERVICE cs ON cs.categoryID = c.categoryID WHERE cs.serviceID=? AND c.enable='1' AND cs.enable='1' ORDER BY c.sortOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The service ID fills the only placeholder, which belongs to the CATEGORY_SERVICE side of the
    // join.
    _statement.bindLong(_argIndex, serviceID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEN");
      final int _cursorIndexOfNameAR = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAR");
      final int _cursorIndexOfColorFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFrom");
      final int _cursorIndexOfColorTo = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTo");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfPoweredByIcons = CursorUtil.getColumnIndexOrThrow(_cursor, "poweredByIcons");
      final int _cursorIndexOfAccessModes = CursorUtil.getColumnIndexOrThrow(_cursor, "accessModes");
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      // A serviceID with no enabled link gives zero rows, so the result is an empty list.
      while (_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _item.setCategoryID(_tmpCategoryID);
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
        final String _tmpColorFrom;
        if (_cursor.isNull(_cursorIndexOfColorFrom)) {
          _tmpColorFrom = null;
        } else {
          _tmpColorFrom = _cursor.getString(_cursorIndexOfColorFrom);
        }
        _item.setColorFrom(_tmpColorFrom);
        final String _tmpColorTo;
        if (_cursor.isNull(_cursorIndexOfColorTo)) {
          _tmpColorTo = null;
        } else {
          _tmpColorTo = _cursor.getString(_cursorIndexOfColorTo);
        }
        _item.setColorTo(_tmpColorTo);
        final boolean _tmpEnable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
        // Every row here already passed the enable filter, so this flag is true for a row stored
        // as 1.
        _tmpEnable = _tmp_1 != 0;
        _item.setEnable(_tmpEnable);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item.setSortOrder(_tmpSortOrder);
        final ArrayList<String> _tmpPoweredByIcons;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPoweredByIcons)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPoweredByIcons);
        }
        _tmpPoweredByIcons = ArrayListConverter.fromString(_tmp_2);
        _item.setPoweredByIcons(_tmpPoweredByIcons);
        final ArrayList<String> _tmpAccessModes;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAccessModes)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAccessModes);
        }
        _tmpAccessModes = ArrayListConverter.fromString(_tmp_3);
        _item.setAccessModes(_tmpAccessModes);
        // Rows are added in c.sortOrder order, and a repeated category stays repeated.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releases the pooled query once the cursor is closed, whether mapping finished or threw.
      _statement.release();
    }
  }

  // Returns an empty list because ArrayListConverter is only called through its static methods
  // here, so no converter instance has to be supplied to this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

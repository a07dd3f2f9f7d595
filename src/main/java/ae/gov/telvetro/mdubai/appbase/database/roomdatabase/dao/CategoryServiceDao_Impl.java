/*
 * Carries out the CategoryServiceDao operations through Room with hand-bound SQLite statements.
 * Writes run inside one transaction, so a batch is stored whole or not at all. Reads bind their
 * arguments to a pooled query and map each cursor row to a CategoryService field by field. They
 * close the cursor and release the query in a finally block, even when mapping throws. Booleans
 * are stored as 1 or 0, and any non-zero value reads back as true.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.CategoryService;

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
 * Room implementation of CategoryServiceDao over the CATEGORY_SERVICE table. An _id of 0 is
 * written as NULL, so a new row gets the next id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryServiceDao_Impl extends CategoryServiceDao {
  // The database every statement runs against; all transactions begin and end on it.
  private final RoomDatabase __db;

  // Builds the INSERT OR REPLACE statement once and binds each entity of a list into it.
  private final EntityInsertionAdapter<CategoryService> __insertionAdapterOfCategoryService;

  // One compiled DELETE statement, reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategoryService;

  public CategoryServiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryService = new EntityInsertionAdapter<CategoryService>(__db) {
      @Override
      public String createQuery() {
        // nullif turns only a bound id of 0 into NULL; any other id is written as given, so an
        // entity with id 7 replaces an existing row with _id 7.
        return "INSERT OR REPLACE INTO `CATEGORY_SERVICE` (`_id`,`serviceID`,`categoryID`,`isAdded`,`sortOrder`,`enable`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryService value) {
        // Parameter indexes are 1-based and follow the column order of the INSERT above.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServiceID());
        stmt.bindLong(3, value.getCategoryID());
        final int _tmp;
        // isAdded true binds 1 and false binds 0; enable below is bound the same way.
        _tmp = value.isAdded() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getSortOrder());
        final int _tmp_1;
        _tmp_1 = value.isEnable() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAllCategoryService = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CATEGORY_SERVICE";
        return _query;
      }
    };
  }

  @Override
  public void saveCategoriesServices(final List<CategoryService> categoryServices) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      // For a list of three whose second item fails, no row is kept. An empty list commits
      // nothing.
      __insertionAdapterOfCategoryService.insert(categoryServices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCategoryService() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it goes back
    // for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategoryService.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCategoryService.release(_stmt);
    }
  }

  @Override
  public List<CategoryService> getAllCategoriesServicesForCategory(final int categoryID) {
    final String _sql = "SELECT * FROM CATEGORY_SERVICE WHERE categoryID=? ORDER BY sortOrder";
    // Takes a pooled query sized for one bound argument; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryID);
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name; a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfServiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceID");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      // getCount pre-sizes the list; a category with no rows gives an empty list, not null.
      final List<CategoryService> _result = new ArrayList<CategoryService>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryService _item;
        _item = new CategoryService();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpServiceID;
        _tmpServiceID = _cursor.getInt(_cursorIndexOfServiceID);
        _item.setServiceID(_tmpServiceID);
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _item.setCategoryID(_tmpCategoryID);
        final boolean _tmpIsAdded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
        // Any non-zero stored value reads as true, so both 1 and 2 give true.
        _tmpIsAdded = _tmp_1 != 0;
        _item.setAdded(_tmpIsAdded);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item.setSortOrder(_tmpSortOrder);
        final boolean _tmpEnable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_2 != 0;
        _item.setEnable(_tmpEnable);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CategoryService getCategoryService(final int categoryID, final int serviceID) {
    final String _sql = "SELECT * FROM CATEGORY_SERVICE WHERE categoryID=? AND serviceID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, serviceID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfServiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceID");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final CategoryService _result;
      // Only the first matching row is read. Extra rows sharing the pair are ignored, and no match
      // gives null.
      if (_cursor.moveToFirst()) {
        _result = new CategoryService();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpServiceID;
        _tmpServiceID = _cursor.getInt(_cursorIndexOfServiceID);
        _result.setServiceID(_tmpServiceID);
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _result.setCategoryID(_tmpCategoryID);
        final boolean _tmpIsAdded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp_1 != 0;
        _result.setAdded(_tmpIsAdded);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _result.setSortOrder(_tmpSortOrder);
        final boolean _tmpEnable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_2 != 0;
        _result.setEnable(_tmpEnable);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, as every column here maps to int or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Runs AnnouncementDao on the ANNOUNCEMENT table. Saving binds nineteen columns per banner inside
 * one transaction, the delete reuses one shared statement, and the read maps each row, already in
 * sortOrder order, back to an Announcement. accessModes is the only field that passes through a
 * converter: ArrayListConverter turns the list into JSON text on the way in and back into a list
 * on the way out.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.ArrayListConverter;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Announcement;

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
 * Room implementation of AnnouncementDao over the ANNOUNCEMENT table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnnouncementDao_Impl extends AnnouncementDao {
  private final RoomDatabase __db;

  // Binds one Announcement for each element of the list given to insert; the nineteen placeholders
  // in createQuery map by position to bind indices 1 to 19.
  private final EntityInsertionAdapter<Announcement> __insertionAdapterOfAnnouncement;

  // Compiled once; acquire and release must pair so the next delete can reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAnnouncements;

  public AnnouncementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnnouncement = new EntityInsertionAdapter<Announcement>(__db) {
      @Override
      public String createQuery() {
        // Both announcementID and id are columns: the first is bound from an int and the second
        // from a nullable string, so they are separate fields and must not be swapped.
        return "INSERT OR REPLACE INTO `ANNOUNCEMENT` (`announcementID`,`id`,`serviceID`,`journeyID`,`bTitleEN`,`bTitleAR`,`bSubTitleEN`,`bSubTitleAR`,`bImage`,`titleEN`,`titleAR`,`subtitleEN`,`subtitleAR`,`actionTitleEN`,`actionTitleAR`,`descriptionEN`,`descriptionAR`,`sortOrder`,`accessModes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Announcement value) {
        // announcementID, serviceID, journeyID and sortOrder come from primitives and are always
        // bound as numbers, never NULL, by this insert.
        stmt.bindLong(1, value.getAnnouncementID());
        // A missing id binds NULL; every later text column follows the same null check.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        stmt.bindLong(3, value.getServiceID());
        stmt.bindLong(4, value.getJourneyID());
        if (value.getBTitleEN() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBTitleEN());
        }
        if (value.getBTitleAR() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBTitleAR());
        }
        if (value.getBSubTitleEN() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBSubTitleEN());
        }
        if (value.getBSubTitleAR() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBSubTitleAR());
        }
        if (value.getBImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBImage());
        }
        if (value.getTitleEN() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitleEN());
        }
        if (value.getTitleAR() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitleAR());
        }
        if (value.getSubtitleEN() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubtitleEN());
        }
        if (value.getSubtitleAR() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSubtitleAR());
        }
        if (value.getActionTitleEN() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getActionTitleEN());
        }
        if (value.getActionTitleAR() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getActionTitleAR());
        }
        if (value.getDescriptionEN() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDescriptionEN());
        }
        if (value.getDescriptionAR() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDescriptionAR());
        }
        // sortOrder is the key of getAllAnnouncements' ORDER BY, so it decides where this banner
        // appears.
        stmt.bindLong(18, value.getSortOrder());
        final String _tmp;
        // ArrayListConverter turns the list into a JSON array string, for example ["a","b"] for a
        // two-element list; a null list gives null and binds NULL, while an empty list is stored
        // as [].
        _tmp = ArrayListConverter.fromArrayList(value.getAccessModes());
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAllAnnouncements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ANNOUNCEMENT";
        return _query;
      }
    };
  }

  @Override
  public void saveAnnouncements(final List<Announcement> announcements) {
    // Throws when called from inside a suspending transaction, which this blocking call cannot
    // join.
    __db.assertNotSuspendingTransaction();
    // All banners of one call go in one transaction; if any of them throws while binding or
    // inserting, none of this call's rows are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnnouncement.insert(announcements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The delete and saveAnnouncements each open their own transaction, so a caller that clears and
  // then saves lets a reader in between see an empty table.
  @Override
  public void deleteAllAnnouncements() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAnnouncements.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAnnouncements.release(_stmt);
    }
  }

  @Override
  public List<Announcement> getAllAnnouncements() {
    final String _sql = "SELECT * FROM ANNOUNCEMENT ORDER BY sortOrder";
    // No arguments are bound; the ORDER BY here is what gives callers their display order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is found by name before the loop; a missing column throws instead of shifting
      // the mapping.
      final int _cursorIndexOfAnnouncementID = CursorUtil.getColumnIndexOrThrow(_cursor, "announcementID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceID");
      final int _cursorIndexOfJourneyID = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyID");
      final int _cursorIndexOfBTitleEN = CursorUtil.getColumnIndexOrThrow(_cursor, "bTitleEN");
      final int _cursorIndexOfBTitleAR = CursorUtil.getColumnIndexOrThrow(_cursor, "bTitleAR");
      final int _cursorIndexOfBSubTitleEN = CursorUtil.getColumnIndexOrThrow(_cursor, "bSubTitleEN");
      final int _cursorIndexOfBSubTitleAR = CursorUtil.getColumnIndexOrThrow(_cursor, "bSubTitleAR");
      final int _cursorIndexOfBImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bImage");
      final int _cursorIndexOfTitleEN = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEN");
      final int _cursorIndexOfTitleAR = CursorUtil.getColumnIndexOrThrow(_cursor, "titleAR");
      final int _cursorIndexOfSubtitleEN = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleEN");
      final int _cursorIndexOfSubtitleAR = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleAR");
      final int _cursorIndexOfActionTitleEN = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTitleEN");
      final int _cursorIndexOfActionTitleAR = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTitleAR");
      final int _cursorIndexOfDescriptionEN = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionEN");
      final int _cursorIndexOfDescriptionAR = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionAR");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfAccessModes = CursorUtil.getColumnIndexOrThrow(_cursor, "accessModes");
      // Sized from the row count; an empty table yields an empty list, not null.
      final List<Announcement> _result = new ArrayList<Announcement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Announcement _item;
        _item = new Announcement();
        final int _tmpAnnouncementID;
        _tmpAnnouncementID = _cursor.getInt(_cursorIndexOfAnnouncementID);
        _item.setAnnouncementID(_tmpAnnouncementID);
        final String _tmpId;
        // Nullable text columns are checked with isNull first and set as null; the same pattern
        // repeats for each text field below.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpServiceID;
        _tmpServiceID = _cursor.getInt(_cursorIndexOfServiceID);
        _item.setServiceID(_tmpServiceID);
        final int _tmpJourneyID;
        _tmpJourneyID = _cursor.getInt(_cursorIndexOfJourneyID);
        _item.setJourneyID(_tmpJourneyID);
        final String _tmpBTitleEN;
        if (_cursor.isNull(_cursorIndexOfBTitleEN)) {
          _tmpBTitleEN = null;
        } else {
          _tmpBTitleEN = _cursor.getString(_cursorIndexOfBTitleEN);
        }
        _item.setBTitleEN(_tmpBTitleEN);
        final String _tmpBTitleAR;
        if (_cursor.isNull(_cursorIndexOfBTitleAR)) {
          _tmpBTitleAR = null;
        } else {
          _tmpBTitleAR = _cursor.getString(_cursorIndexOfBTitleAR);
        }
        _item.setBTitleAR(_tmpBTitleAR);
        final String _tmpBSubTitleEN;
        if (_cursor.isNull(_cursorIndexOfBSubTitleEN)) {
          _tmpBSubTitleEN = null;
        } else {
          _tmpBSubTitleEN = _cursor.getString(_cursorIndexOfBSubTitleEN);
        }
        _item.setBSubTitleEN(_tmpBSubTitleEN);
        final String _tmpBSubTitleAR;
        if (_cursor.isNull(_cursorIndexOfBSubTitleAR)) {
          _tmpBSubTitleAR = null;
        } else {
          _tmpBSubTitleAR = _cursor.getString(_cursorIndexOfBSubTitleAR);
        }
        _item.setBSubTitleAR(_tmpBSubTitleAR);
        final String _tmpBImage;
        if (_cursor.isNull(_cursorIndexOfBImage)) {
          _tmpBImage = null;
        } else {
          _tmpBImage = _cursor.getString(_cursorIndexOfBImage);
        }
        _item.setBImage(_tmpBImage);
        final String _tmpTitleEN;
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
        final String _tmpSubtitleEN;
        if (_cursor.isNull(_cursorIndexOfSubtitleEN)) {
          _tmpSubtitleEN = null;
        } else {
          _tmpSubtitleEN = _cursor.getString(_cursorIndexOfSubtitleEN);
        }
        _item.setSubtitleEN(_tmpSubtitleEN);
        final String _tmpSubtitleAR;
        if (_cursor.isNull(_cursorIndexOfSubtitleAR)) {
          _tmpSubtitleAR = null;
        } else {
          _tmpSubtitleAR = _cursor.getString(_cursorIndexOfSubtitleAR);
        }
        _item.setSubtitleAR(_tmpSubtitleAR);
        final String _tmpActionTitleEN;
        if (_cursor.isNull(_cursorIndexOfActionTitleEN)) {
          _tmpActionTitleEN = null;
        } else {
          _tmpActionTitleEN = _cursor.getString(_cursorIndexOfActionTitleEN);
        }
        _item.setActionTitleEN(_tmpActionTitleEN);
        final String _tmpActionTitleAR;
        if (_cursor.isNull(_cursorIndexOfActionTitleAR)) {
          _tmpActionTitleAR = null;
        } else {
          _tmpActionTitleAR = _cursor.getString(_cursorIndexOfActionTitleAR);
        }
        _item.setActionTitleAR(_tmpActionTitleAR);
        final String _tmpDescriptionEN;
        if (_cursor.isNull(_cursorIndexOfDescriptionEN)) {
          _tmpDescriptionEN = null;
        } else {
          _tmpDescriptionEN = _cursor.getString(_cursorIndexOfDescriptionEN);
        }
        _item.setDescriptionEN(_tmpDescriptionEN);
        final String _tmpDescriptionAR;
        if (_cursor.isNull(_cursorIndexOfDescriptionAR)) {
          _tmpDescriptionAR = null;
        } else {
          _tmpDescriptionAR = _cursor.getString(_cursorIndexOfDescriptionAR);
        }
        _item.setDescriptionAR(_tmpDescriptionAR);
        final int _tmpSortOrder;
        // Read back as an int; the rows already arrive in ascending order of this value.
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item.setSortOrder(_tmpSortOrder);
        final ArrayList<String> _tmpAccessModes;
        final String _tmp;
        // A NULL column passes null to the converter, which returns null, so the banner's list is
        // null rather than empty; a stored [] gives an empty list.
        if (_cursor.isNull(_cursorIndexOfAccessModes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAccessModes);
        }
        // Gson parses the text into an ArrayList<String>; text that is not a JSON array of strings
        // makes Gson throw, and the exception leaves this method after the finally block has
        // closed the cursor.
        _tmpAccessModes = ArrayListConverter.fromString(_tmp);
        _item.setAccessModes(_tmpAccessModes);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no converter classes; ArrayListConverter is reached here only through direct static
  // calls.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

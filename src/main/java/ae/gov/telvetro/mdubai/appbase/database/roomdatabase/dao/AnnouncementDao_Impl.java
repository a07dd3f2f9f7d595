package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.ArrayListConverter;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Announcement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of AnnouncementDao over the ANNOUNCEMENT table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnnouncementDao_Impl extends AnnouncementDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Announcement> __insertionAdapterOfAnnouncement;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAnnouncements;

  public AnnouncementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnnouncement = new EntityInsertionAdapter<Announcement>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ANNOUNCEMENT` (`announcementID`,`id`,`serviceID`,`journeyID`,`bTitleEN`,`bTitleAR`,`bSubTitleEN`,`bSubTitleAR`,`bImage`,`titleEN`,`titleAR`,`subtitleEN`,`subtitleAR`,`actionTitleEN`,`actionTitleAR`,`descriptionEN`,`descriptionAR`,`sortOrder`,`accessModes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Announcement value) {
        stmt.bindLong(1, value.getAnnouncementID());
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
        stmt.bindLong(18, value.getSortOrder());
        final String _tmp;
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
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnnouncement.insert(announcements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAnnouncements() {
    __db.assertNotSuspendingTransaction();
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

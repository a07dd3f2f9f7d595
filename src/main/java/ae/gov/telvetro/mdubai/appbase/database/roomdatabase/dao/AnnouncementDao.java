/*
 * Declares how home screen banners in the ANNOUNCEMENT table are saved, cleared and read back in
 * display order.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Announcement;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Banners of the home screen.
 */
@Dao
public abstract class AnnouncementDao {

    /**
     * Rows conflicting with a stored key are replaced rather than failing the save.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveAnnouncements(List<Announcement> announcements);

    @Query("DELETE FROM ANNOUNCEMENT")
    public abstract void deleteAllAnnouncements();

    /**
     * Rows come back ascending by sortOrder; rows sharing a sortOrder have no fixed order among
     * themselves.
     */
    @Query("SELECT * FROM ANNOUNCEMENT ORDER BY sortOrder")
    public abstract List<Announcement> getAllAnnouncements();
}

package ae.gov.telvetro.mdubai.appbase.dataaccess.announcementsLogicLayer;

import ae.gov.telvetro.mdubai.MDubaiApplication;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.AnnouncementDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Announcement;

import java.util.List;

/**
 * The banners of the home screen, replaced as a whole with each configuration.
 */
public class AnnouncementsAccessLayer {

    private final AnnouncementDao dao = MDubaiApplication.getDatabaseInstance().getAnnouncementDao();

    public void saveAnnouncements(List<Announcement> announcements) {
        dao.saveAnnouncements(announcements);
    }

    public void deleteAllAnnouncements() {
        dao.deleteAllAnnouncements();
    }

    public List<Announcement> getAllAnnouncements() {
        return dao.getAllAnnouncements();
    }
}

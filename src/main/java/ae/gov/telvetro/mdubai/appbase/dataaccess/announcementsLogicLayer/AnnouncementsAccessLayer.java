package ae.gov.telvetro.mdubai.appbase.dataaccess.announcementsLogicLayer;

import ae.gov.telvetro.mdubai.MDubaiApplication;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.AnnouncementDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Announcement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The banners of the home screen, replaced as a whole with each configuration. The table keeps
 * no params or sequence: a journey's banner starts at its sequence once this run has read them.
 */
public class AnnouncementsAccessLayer {

    /** The announcements last saved, with the params and sequence that the table does not hold. */
    private static List<Announcement> saved;

    private final AnnouncementDao dao = MDubaiApplication.getDatabaseInstance().getAnnouncementDao();

    public void saveAnnouncements(List<Announcement> announcements) {
        dao.saveAnnouncements(announcements);
        saved = new ArrayList<>(announcements);
        Collections.sort(saved, (a, b) -> Integer.compare(a.getSortOrder(), b.getSortOrder()));
    }

    public void deleteAllAnnouncements() {
        dao.deleteAllAnnouncements();
        saved = null;
    }

    public List<Announcement> getAllAnnouncements() {
        return saved != null ? saved : dao.getAllAnnouncements();
    }
}

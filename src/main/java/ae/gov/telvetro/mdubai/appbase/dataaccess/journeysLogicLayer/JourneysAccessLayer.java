package ae.gov.telvetro.mdubai.appbase.dataaccess.journeysLogicLayer;

import ae.gov.telvetro.mdubai.MDubaiApplication;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.JourneyDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Journey;

import java.util.List;

/**
 * The journeys of server-driven screens that the configuration names.
 */
public class JourneysAccessLayer {

    private final JourneyDao journeyDao = MDubaiApplication.getDatabaseInstance().getJourneyDao();

    public void saveJourneys(List<Journey> journeys) {
        journeyDao.saveJourneys(journeys);
    }

    public void deleteAllJourneys() {
        journeyDao.deleteAllJourneys();
    }

    public Journey getJourneyById(int journeyID) {
        return journeyDao.getJourneyById(journeyID);
    }

    public Journey getJourneyByName(String name) {
        return journeyDao.getJourneyByName(name);
    }

    /**
     * The journey that the service starts, or null.
     */
    public Journey getJourneyByServiceId(int serviceID) {
        return journeyDao.getJourneyByServiceId(serviceID);
    }

    /**
     * The journey's name, or null when there is no journey with this id.
     */
    public String getJourneyNameById(int journeyID) {
        Journey journey = journeyDao.getJourneyById(journeyID);
        return journey == null ? null : journey.getName();
    }

    public List<String> getAllJourneyName() {
        return journeyDao.getAllJourneyName();
    }
}

/*
 * Reads and writes services in the Room database through ServiceDao, and per-user service records
 * through UserServiceDao. Most methods pass straight through to a DAO. getServiceByJourneyName
 * chains a journey lookup by name into a service lookup by that journey's id.
 */
package ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer;

import ae.gov.telvetro.mdubai.MDubaiApplication;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.ServiceDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.UserServiceDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Journey;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.UserService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The services stored on the device and how often the user opened them. Calls run on the calling
 * thread.
 */
public class ServicesAccessLayer {

    /**
     * The service DAO is fetched once at construction; the user-service DAO is fetched on each
     * call through userServiceDao.
     */
    private final ServiceDao serviceDao = MDubaiApplication.getDatabaseInstance().getServiceDao();

    public void saveServices(List<Service> services) {
        // Copies the caller's list into an ArrayList before handing it to the DAO.
        serviceDao.saveServices(new ArrayList<>(services));
    }

    public void saveService(Service service) {
        // Wraps the single service in a one-element ArrayList, so the same list-saving DAO call
        // stores it.
        serviceDao.saveServices(new ArrayList<>(Collections.singletonList(service)));
    }

    public void updateService(Service service) {
        serviceDao.updateService(service);
    }

    public void deleteAllServices() {
        serviceDao.deleteAllServices();
    }

    /**
     * The enabled services.
     */
    public ArrayList<Service> getAllServices() {
        // true asks the DAO for enabled rows only; the result is a new ArrayList the caller may
        // change.
        return new ArrayList<>(serviceDao.getAllServices(true));
    }

    public List<Service> getAllServicesIncludingDisabled() {
        return serviceDao.getAllServicesIncludingDisabled();
    }

    public Service getServiceWithID(int serviceID) {
        return serviceDao.getServiceWithID(serviceID);
    }

    /**
     * The services that the user keeps in the category, in the category's order.
     */
    public List<Service> getAllServicesForCategory(int categoryID) {
        return serviceDao.getAllServicesForCategory(categoryID);
    }

    public ArrayList<Integer> getAllServiceIdsForJourneys(boolean enable) {
        // The flag goes straight to the DAO, and the ids come back as a new ArrayList.
        return new ArrayList<>(serviceDao.getServiceIdsForJourneys(enable));
    }

    public Service getServiceWithJourneyID(int journeyID) {
        return serviceDao.getServiceWithJourneyID(journeyID);
    }

    /**
     * The service that starts the journey of this name, or null when no journey has it.
     */
    public Service getServiceByJourneyName(String journeyName) {
        Journey journey = MDubaiApplication.getDatabaseInstance().getJourneyDao().getJourneyByName(journeyName);
        // A missing journey stops at null without a ServiceDao query; otherwise the service
        // holding the journey's id is returned.
        return journey == null ? null : serviceDao.getServiceWithJourneyID(journey.getJourneyID());
    }

    /**
     * A user's record is found by both the service id and the nickname.
     */
    public UserService getUserService(int serviceID, String nickname) {
        return userServiceDao().getUserService(serviceID, nickname);
    }

    public void saveUserService(UserService userService) {
        userServiceDao().saveUserService(userService);
    }

    private UserServiceDao userServiceDao() {
        return MDubaiApplication.getDatabaseInstance().getUserServiceDao();
    }
}

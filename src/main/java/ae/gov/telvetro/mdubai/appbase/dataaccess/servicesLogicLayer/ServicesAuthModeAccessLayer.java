/*
 * Stores each service's allowed access modes in the Room database. It reads them back as plain
 * strings for one service id, or clears them all.
 */
package ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer;

import ae.gov.telvetro.mdubai.MDubaiApplication;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.ServiceAuthModeDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ServiceAuthMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The access modes (user types) allowed for each service. A service with none is open to all.
 */
public class ServicesAuthModeAccessLayer {

    private final ServiceAuthModeDao dao = MDubaiApplication.getDatabaseInstance().getServiceAuthModeDao();

    public void saveServiceAuthModes(List<ServiceAuthMode> serviceAuthModes) {
        dao.saveServiceAuthModes(serviceAuthModes);
    }

    public void deleteAllServiceAuthModes() {
        dao.deleteAllServiceAuthModes();
    }

    public List<String> getAuthModesForService(int serviceID) {
        // The DAO's strings are copied into a new ArrayList, so the caller can change the list
        // without touching the DAO's result.
        return new ArrayList<>(dao.getAuthModesForServiceId(serviceID));
    }
}

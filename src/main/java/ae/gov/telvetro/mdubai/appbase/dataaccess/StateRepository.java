package ae.gov.telvetro.mdubai.appbase.dataaccess;

import ae.gov.telvetro.mdubai.MDubaiApplication;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.StateDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ServiceState;

import java.util.List;

/**
 * The states of services in the content system, by state id.
 */
public class StateRepository {

    private final StateDao stateDao = MDubaiApplication.getDatabaseInstance().getStateDao();

    public void save(List<ServiceState> states) {
        stateDao.save(states);
    }

    /**
     * Null when no state has this id.
     */
    public ServiceState get(int id) {
        return stateDao.get(id);
    }
}

/*
 * Writes the configuration's access modes to the Room database through AuthModeDao. The layer can
 * save a list or clear the table, but offers no way to read the modes back.
 */
package ae.gov.telvetro.mdubai.appbase.dataaccess.authModesLogicLayer;

import ae.gov.telvetro.mdubai.MDubaiApplication;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.AuthModeDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.AuthMode;

import java.util.List;

/**
 * The access modes that the configuration knows.
 */
public class AuthModesAccessLayer {

    private final AuthModeDao dao = MDubaiApplication.getDatabaseInstance().getAuthModeDao();

    public void saveAuthModes(List<AuthMode> authModes) {
        dao.saveAuthModes(authModes);
    }

    public void deleteAllAuthModes() {
        dao.deleteAllAuthModes();
    }
}

package ae.gov.telvetro.mdubai.appbase.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.microapps.mbrhe.MrheMainVC;
import ae.gov.telvetro.utils.AppPreferences;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The first start's config: the bundled file goes into the database through the access layers,
 * then the server's config lookup for this app version is applied and its time stamp kept.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = MainScreenService.serve();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void loadsBundledThenServerConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Config.getInstance().loadInitialData(app, null);

        assertEquals(9, new CategoriesAccessLayer().getAllCategoriesIncludingDisabled().size());
        assertNotNull(new ServicesAccessLayer().getServiceWithID(1029));
        // The MRHE screen lists the bundled sub-services by the ids that it names, in its order.
        List<String> mrhe = new ArrayList<>();
        for (Service service : new MrheMainVC().getEntityServices()) mrhe.add(service.getNameEN());
        assertEquals(List.of("Projects and Villas", "Loan Calculator", "Application Status", "Maintenance Requests"), mrhe);
        assertFalse(AppPreferences.getInstance(app).getBoolean("load_config_from_file_247", true));

        for (int i = 0; i < 200 && "2026-12-01T00:00:00Z".equals(AppPreferences.getInstance(app).getString("config_timestamp")) == false; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("2026-12-01T00:00:00Z", AppPreferences.getInstance(app).getString("config_timestamp"));
        // The server's latest version is not newer than this one: no update prompt.
        assertFalse(Config.isUpdateNeeded(app));
    }
}

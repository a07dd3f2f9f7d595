package ae.gov.telvetro.mdubai.myaccount.dashboard;

import static org.junit.Assert.assertEquals;

import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.model.AddressesModel;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.LatLng;
import ae.gov.telvetro.utils.SDGLocationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen of a signed-in user asks DashboardManager for the user's saved addresses (user
 * data type 41): the journeys' map pickers offer them, and the default one is the saved location.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardManagerTest {

    private MainScreenService main;

    @Before
    public void start() throws Exception {
        DeviceStart.installProviders();
        // The manager is kept from the first main screen; one of an earlier test asks its server.
        DashboardManager.deleteManager();
        main = new MainScreenService();
        SDGLocationManager.setSavedLocationFromUserData(null);
        SDGLocationManager.setSavedLocationAddressList(new ArrayList<>());
    }

    @After
    public void stop() {
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
        DashboardManager.deleteManager();
        SDGLocationManager.setSavedLocationFromUserData(null);
        SDGLocationManager.setSavedLocationAddressList(new ArrayList<>());
        main.stop();
    }

    @Test
    public void signedInMainScreenTakesTheUsersSavedAddresses() throws Exception {
        MainScreenService.signIn(main.server, RuntimeEnvironment.getApplication());
        // As after sign-in, the main screen starts again, now for the user.
        DashboardManager.deleteManager();
        Robolectric.buildActivity(MDubaiTabActivity.class).setup();

        MainScreenService.waitFor(() -> main.server.received().stream().anyMatch(r -> r.startsWith("GET /secure/dsg/userdata/5.0.0/userdata?type=41")), "addresses not asked");
        MainScreenService.waitFor(() -> !SDGLocationManager.getSavedLocationAddressList().isEmpty(), "addresses not taken");
        List<AddressesModel> addresses = SDGLocationManager.getSavedLocationAddressList();
        assertEquals(1, addresses.size());
        assertEquals("Villa 12", addresses.get(0).getApartmentNo());
        LatLng saved = SDGLocationManager.getSavedLocationFromUserData();
        assertEquals(25.1972, saved.getLatitude(), 1e-6);
        assertEquals(55.2441, saved.getLongitude(), 1e-6);
    }
}

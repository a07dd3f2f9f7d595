package ae.gov.telvetro.mdubai.appbase.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.gov.telvetro.utils.SDGLocationManager;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.internal.StandInMap;
import com.google.android.gms.maps.model.LatLng;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * A nearby-places service (ATMs, fuel stations) opened from the main screen through
 * ServicesManager: the map titled with the service, centred on the device, or on Dubai without
 * the location permission.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneralNearByMapVCTest {

    private static final LatLng MARINA = new LatLng(25.0805, 55.1403);

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        Config.getInstance().loadInitialData(RuntimeEnvironment.getApplication(), null);
        MainScreenService.placeDeviceAt(MARINA.latitude, MARINA.longitude);
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    private GeneralNearByMapVC open(SERVICE_TYPE service) throws InterruptedException {
        MDubaiTabActivity activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ServicesManager.showControllerForService(service, activity, "test");
        GeneralNearByMapVC[] screen = new GeneralNearByMapVC[1];
        for (int i = 0; i < 500 && ((screen[0] = find(activity.getSupportFragmentManager())) == null
                || screen[0].getGoogleMap() == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("nearby map not shown", screen[0]);
        assertNotNull(StandInMap.in(screen[0].getView()));
        return screen[0];
    }

    @Test
    public void theAtmsMapIsTitledWithTheServiceAndCentredOnTheDevice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        GeneralNearByMapVC screen = open(SERVICE_TYPE.SERVICE_ID_ATMS);
        assertEquals("ATMs", screen.getTitle());
        assertEquals("City & Information",
                ((TextView) screen.getView().findViewById(R.id.textViewServiceDescription)).getText().toString());
        assertEquals(MARINA, screen.getGoogleMap().getCameraPosition().target);
    }

    @Test
    public void withoutTheLocationPermissionTheMapStaysOnDubai() throws Exception {
        GeneralNearByMapVC screen = open(SERVICE_TYPE.SERVICE_ID_FUEL_LOCATOR);
        assertEquals("Fuel Locator", screen.getTitle());
        ae.gov.telvetro.utils.LatLng dubai = SDGLocationManager.getDefaultLocation();
        assertEquals(new LatLng(dubai.getLatitude(), dubai.getLongitude()), screen.getGoogleMap().getCameraPosition().target);
    }

    private static GeneralNearByMapVC find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof GeneralNearByMapVC && fragment.isVisible()) return (GeneralNearByMapVC) fragment;
            GeneralNearByMapVC inside = find(fragment.getChildFragmentManager());
            if (inside != null) return inside;
        }
        return null;
    }
}

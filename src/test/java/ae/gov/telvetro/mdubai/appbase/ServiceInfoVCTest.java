package ae.gov.telvetro.mdubai.appbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.evchargers.EvChargersVC;
import ae.gov.telvetro.mdubai.microapps.metro.MetroMapVC;
import ae.gov.telvetro.mdubai.microapps.speedlimit.RoadSpeedLimitVC;
import ae.gov.telvetro.mpay.utils.ENVIRONMENT;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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
 * The transport screens known only by their names, opened from the main screen through
 * ServicesManager: each shows the name and description of the service record it was opened for.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceInfoVCTest {

    private StubServer server;
    private MDubaiTabActivity activity;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        System.setProperty(EnvironmentMapper.SERVER_URL_PROPERTY, server.url);
        MDubaiUrls.setEnvironment(ENVIRONMENT.PROD);
        Config.getInstance().loadInitialData(RuntimeEnvironment.getApplication(), null);
        activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        System.clearProperty(EnvironmentMapper.SERVER_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void eachNamedTransportScreenShowsItsService() {
        assertShows(SERVICE_TYPE.SERVICE_ID_EV_CHARGERS, EvChargersVC.class, "EV Chargers");
        assertShows(SERVICE_TYPE.SERVICE_ID_METRO_MAP, MetroMapVC.class, "Metro Map");
        assertShows(SERVICE_TYPE.SERVICE_ID_SPEED_LIMITS, RoadSpeedLimitVC.class, "Speed Limits");
    }

    private void assertShows(SERVICE_TYPE type, Class<?> screenClass, String name) {
        ServicesManager.showControllerForService(type, activity, "test");
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = find(activity.getSupportFragmentManager(), screenClass);
        assertNotNull(screenClass.getSimpleName() + " not shown", screen);
        assertEquals(name, ((TextView) screen.getView().findViewById(R.id.textViewServiceName)).getText().toString());
        assertEquals("Transport & Traffic", ((TextView) screen.getView().findViewById(R.id.textViewServiceDescription)).getText().toString());
    }

    private static Fragment find(FragmentManager manager, Class<?> screen) {
        for (Fragment fragment : manager.getFragments()) {
            if (screen.isInstance(fragment) && fragment.isVisible()) return fragment;
            Fragment child = find(fragment.getChildFragmentManager(), screen);
            if (child != null) return child;
        }
        return null;
    }
}

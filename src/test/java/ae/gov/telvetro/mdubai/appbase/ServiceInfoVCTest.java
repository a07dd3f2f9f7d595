package ae.gov.telvetro.mdubai.appbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.weather.WeatherVC;
import ae.gov.telvetro.mpay.utils.ENVIRONMENT;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * A service known only by its name (weather), opened from the main screen through
 * ServicesManager, shows the bundled service record it was opened for.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceInfoVCTest {

    private StubServer server;

    @After
    public void stop() {
        System.clearProperty(EnvironmentMapper.SERVER_URL_PROPERTY);
        server.stop();
    }

    private static Fragment find(FragmentManager manager, Class<?> screen) {
        for (Fragment fragment : manager.getFragments()) {
            if (screen.isInstance(fragment) && fragment.isVisible()) return fragment;
            Fragment inner = find(fragment.getChildFragmentManager(), screen);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void weatherShowsItsServiceRecord() throws Exception {
        server = StubServer.start(0);
        System.setProperty(EnvironmentMapper.SERVER_URL_PROPERTY, server.url);
        MDubaiUrls.setEnvironment(ENVIRONMENT.PROD);
        Config.getInstance().loadInitialData(RuntimeEnvironment.getApplication(), null);
        MDubaiTabActivity activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_WEATHER, activity, "test");
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        Fragment screen = find(activity.getSupportFragmentManager(), WeatherVC.class);
        assertNotNull(screen);
        View view = screen.getView();
        assertEquals("Weather", ((TextView) view.findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals("City & Information", ((TextView) view.findViewById(R.id.textViewDesc)).getText().toString());
    }
}

package ae.gov.telvetro.mdubai.appbase;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mpay.service.ServiceClientFactory;
import ae.gov.telvetro.mpay.utils.ENVIRONMENT;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Tests' way into a service as the user takes it: the main screen started against the replacement
 * server, the service opened through ServicesManager, the screen it pushed found.
 */
public final class MainScreenService {

    public final StubServer server;
    public final MDubaiTabActivity activity;

    public MainScreenService() throws Exception {
        server = StubServer.start(0);
        System.setProperty(EnvironmentMapper.SERVER_URL_PROPERTY, server.url);
        MDubaiUrls.setEnvironment(ENVIRONMENT.PROD);
        // The happiness meter's provider id (a hidden constant, empty in this tree), which its
        // logic layer keeps from the first time the main screen loads it.
        MDubaiUrls.HAPPINESS_SP_ID = "DSG";
        ServiceClientFactory.clear();
        Config.getInstance().loadInitialData(RuntimeEnvironment.getApplication(), null);
        activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void stop() {
        System.clearProperty(EnvironmentMapper.SERVER_URL_PROPERTY);
        server.stop();
    }

    /** Opens the service from the main screen and gives the screen of that class that it shows. */
    public <T extends Fragment> T open(SERVICE_TYPE service, Class<T> screen) throws InterruptedException {
        ServicesManager.showControllerForService(service, activity, "test");
        return shown(screen);
    }

    /** Waits for the main screen to show a screen of that class, and gives it. */
    public <T extends Fragment> T shown(Class<T> screen) throws InterruptedException {
        waitFor(() -> find(activity.getSupportFragmentManager(), screen) != null, screen.getSimpleName() + " not shown");
        return screen.cast(find(activity.getSupportFragmentManager(), screen));
    }

    /** The screen of that class that the main screen shows now, or null. */
    public static Fragment find(FragmentManager manager, Class<?> screen) {
        for (Fragment fragment : manager.getFragments()) {
            if (screen.isInstance(fragment) && fragment.isVisible()) return fragment;
            Fragment inner = find(fragment.getChildFragmentManager(), screen);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Keeps the record in the user's data as the app does: the id the server gives it, or the error. */
    public static Object keep(UserData<?> record) throws InterruptedException {
        AtomicReference<Object> kept = new AtomicReference<>();
        new UserDataBusiness2("").save(record, new SDGResponseCallback<Integer>() {
            @Override
            public void onResponse(SDGResponse<Integer> response) {
                kept.set(response.body());
            }

            @Override
            public void onFailure(SDGResponseError error) {
                kept.set(error);
            }
        });
        waitFor(() -> kept.get() != null, "record not kept");
        return kept.get();
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(what, condition.getAsBoolean());
    }
}

/*
 * Checks that the fitness challenge screen sums only today's Google Fit records. Before and after
 * each test the StandInFit records are cleared, so no test sees another's data; the stub
 * main-screen server is started and the config loaded before the screen is opened. The test
 * records samples, then `open` asks ServicesManager for the fitness service and polls the fragment
 * tree until a visible FitnessStartVC appears. The test then polls its text fields until the step
 * and distance values have replaced the "-" placeholder.
 */
package ae.gov.telvetro.mdubai.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.dialogs.fitnesschallenge.FitnessStartVC;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.fitness.StandInFit;
import com.google.android.gms.fitness.data.DataType;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The fitness challenge opened from the main screen through ServicesManager: today's totals of the
 * records that the Google Fit stand-in holds; yesterday's records don't count.
 */
@RunWith(RobolectricTestRunner.class)
public class FitnessStartVCTest {

    /**
     * Started fresh for each test and stopped in teardown.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        Config.getInstance().loadInitialData(RuntimeEnvironment.getApplication(), null);
        StandInFit.clear();
    }

    @After
    public void stop() {
        // Removes any server URL override left in the system properties, so that a later test does
        // not point at this test's stopped server.
        System.clearProperty(EnvironmentMapper.SERVER_URL_PROPERTY);
        StandInFit.clear();
        server.stop();
    }

    private View open() throws InterruptedException {
        MDubaiTabActivity activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        // Runs the activity's posted startup work before the service is requested.
        shadowOf(Looper.getMainLooper()).idle();
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_FITNESS_CHALLENGE, activity, "test");
        // A one-element array, because the lambda can only capture effectively final locals; it
        // carries the found fragment out of the polling condition.
        FitnessStartVC[] screen = new FitnessStartVC[1];
        await(() -> (screen[0] = find(activity.getSupportFragmentManager())) != null);
        // `await` returns quietly when it runs out of tries, so this assertion is what reports a
        // screen that never appeared.
        assertNotNull("fitness screen not shown", screen[0]);
        assertEquals("Fitness Challenge", screen[0].getTitle());
        return screen[0].getView();
    }

    @Test
    public void showsTodaysStepsDistanceAndCaloriesFromGoogleFit() throws Exception {
        long now = System.currentTimeMillis();
        StandInFit.record(DataType.TYPE_STEP_COUNT_DELTA, now - 2000, 1200);
        StandInFit.record(DataType.TYPE_STEP_COUNT_DELTA, now - 1000, 834);
        // Two days old, so it must not count: the steps expected are 1200 + 834 = 2034, not 12033.
        StandInFit.record(DataType.TYPE_STEP_COUNT_DELTA, now - 2 * 24 * 3600_000L, 9999);
        StandInFit.record(DataType.TYPE_DISTANCE_DELTA, now - 1000, 1523.4f);
        View screen = open();
        // Calories are not part of the wait: nothing is recorded for them, so that field stays "-"
        // and waiting on it would always run out.
        await(() -> !text(screen, R.id.textViewSteps).equals("-") && !text(screen, R.id.textViewDistance).equals("-"));

        assertEquals("2034", text(screen, R.id.textViewSteps));
        // The 1523.4 recorded is expected as 1.52 km, that is, divided by 1000 and shown to two
        // places.
        assertEquals("1.52 km", text(screen, R.id.textViewDistance));
        assertEquals("no calories recorded today", "-", text(screen, R.id.textViewCalories));
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep followed by a main-looper idle, about five seconds
        // plus the work run; the condition is checked before each round.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first through each fragment's child manager, returning the first visible
     * FitnessStartVC, or null if there is none at any depth.
     */
    private static FitnessStartVC find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof FitnessStartVC && fragment.isVisible()) return (FitnessStartVC) fragment;
            FitnessStartVC inside = find(fragment.getChildFragmentManager());
            if (inside != null) return inside;
        }
        return null;
    }
}

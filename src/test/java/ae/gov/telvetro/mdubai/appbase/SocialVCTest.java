/*
 * Checks that the social tab's root shows the happiness meter for whichever service
 * ServicesManager holds as current, with the survey questions fetched from the stub server. Setup
 * starts the server, sets the happiness service provider id and loads the default theme. The test
 * builds a service in memory, makes it current, and pushes SocialVC onto a navigation fragment on
 * a fresh activity. It then polls until the question list has an adapter. Teardown undoes each
 * piece of static or process-wide state that setup or the test changed.
 */
package ae.gov.telvetro.mdubai.appbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.more.theme.ThemeManagerVC;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

/**
 * The social tab's root, hosted as the main screen hosts it (the root of a NavigationBaseFragment):
 * the happiness meter in the tab, rating the service open at the time, with the survey questions
 * of the happiness meter service.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialVCTest {

    /**
     * Started anew for each test; its received() request log is the failure message of the final
     * assertion.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        // A static field, so it is set before SocialVC is created and reads it.
        MDubaiUrls.HAPPINESS_SP_ID = "DSG";
        // The default theme is first copied into the database and then loaded from it, in that
        // order.
        ThemeManagerVC.copyDefaultThemeToDatabase(RuntimeEnvironment.getApplication());
        ThemeManagerVC.loadDefaultTheme(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        // System properties outlive a single test in the same JVM, so the server URL property is
        // cleared here.
        System.clearProperty(EnvironmentMapper.SERVER_URL_PROPERTY);
        // The current service is static and is set by the test, so it is reset to null for later
        // tests.
        ServicesManager.setCurrentService(null, null);
        server.stop();
    }

    @Test
    public void showsTheHappinessMeterForTheOpenService() throws Exception {
        // The service is only built in memory and never saved; the screen must show its English
        // name as given here.
        Service parking = new Service();
        parking.setServiceID(11);
        parking.setNameEN("Parking");
        ServicesManager.setCurrentService(null, parking);

        // setup() takes the activity through its full lifecycle, and the theme is set before the
        // fragment is pushed so the fragment's views inflate under AppTheme_Main.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme_Main);
        NavigationBaseFragment navigation = MainScreenService.push(activity, SocialVC.class, null);
        assertTrue(navigation.getLastFragment() instanceof SocialVC);
        View screen = navigation.getLastFragment().getView();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutService).getVisibility());
        assertEquals("Parking", ((TextView) screen.findViewById(R.id.textViewServiceName)).getText().toString());
        RecyclerView questions = screen.findViewById(R.id.questions_recycler_view);
        // The loop runs at most 500 rounds, each a 10 ms sleep plus 10 ms of main-looper time, so
        // it gives up after about 5 s. Sleeping lets the network reply arrive off the main thread,
        // and idleFor runs the callbacks it posts to the paused main looper.
        for (int i = 0; i < 500 && questions.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Exactly two questions are expected. On failure the message lists the requests the server
        // saw, which shows whether the questions were ever asked for.
        assertTrue(server.received().toString(), questions.getAdapter() != null && questions.getAdapter().getItemCount() == 2);
    }
}

/*
 * Robolectric test of the MyID QR service screen. Before each test it starts the stub server and
 * then loads the app config, in that order, and after each test it stops the server. The test
 * builds the tab activity and asks ServicesManager to show the MyID QR controller. It then
 * searches the fragment tree for a visible MyIdQRVC and checks its title and its two header texts.
 */
package ae.gov.telvetro.mdubai.microapps.myidqrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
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

/** The MyID QR service opened from the main screen shows the service it was opened for. */
@RunWith(RobolectricTestRunner.class)
public class MyIdQRVCTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        // The server is started before the config is loaded, so that any requests made while
        // loading reach the stub.
        server = MainScreenService.serve();
        Config.getInstance().loadInitialData(RuntimeEnvironment.getApplication(), null);
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    @Test
    public void showsTheServiceItWasOpenedFor() {
        MDubaiTabActivity activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        // Drains work posted while the activity was set up, so the service is opened on a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_MYID_QR, activity, "test");
        // Runs the posted fragment transactions, so the screen exists before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        MyIdQRVC screen = find(activity.getSupportFragmentManager());
        assertNotNull("MyID QR screen not shown", screen);
        assertEquals("MyID QR", screen.getTitle());
        assertEquals("MyID QR", ((TextView) screen.getView().findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals("City & Information", ((TextView) screen.getView().findViewById(R.id.textViewDesc)).getText().toString());
    }

    /**
     * Depth-first search through each fragment manager and every nested child manager, returning
     * the first visible MyIdQRVC or null if there is none; a hidden instance is passed over, but
     * its children are still searched.
     */
    private static MyIdQRVC find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof MyIdQRVC && fragment.isVisible()) return (MyIdQRVC) fragment;
            MyIdQRVC inside = find(fragment.getChildFragmentManager());
            if (inside != null) return inside;
        }
        return null;
    }
}

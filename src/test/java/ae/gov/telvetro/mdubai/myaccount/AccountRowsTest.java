/*
 * Builds a bare AppCompatActivity with the app theme, logs out, and pushes MyAccountVC through
 * MainScreenService.push, which returns the NavigationBaseFragment the tab sits in. Clicking the
 * privacy-policy row and running the main looper must leave PrivacyPolicyVC as that navigation's
 * last fragment, with its title set. A stub server is served and stopped around each test.
 */
package ae.gov.telvetro.mdubai.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.more.PrivacyPolicyVC;
import ae.gov.telvetro.utils.AppUtils;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The account tab's information rows open their screens on the tab's navigation.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRowsTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    @Test
    public void thePrivacyPolicyRowOpensItsScreen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before any fragment inflates its layout on this activity.
        activity.setTheme(R.style.AppTheme);
        AppUtils.logout(activity, null);
        // Null is passed as push's last argument.
        NavigationBaseFragment navigation = MainScreenService.push(activity, MyAccountVC.class, null);

        navigation.getLastFragment().getView().findViewById(R.id.textView_privacy_policy).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The message is the last fragment's toString, so a failure names what was opened instead.
        assertTrue(String.valueOf(navigation.getLastFragment()), navigation.getLastFragment() instanceof PrivacyPolicyVC);
        assertEquals("Privacy policy", ((TextView) navigation.getLastFragment().getView().findViewById(R.id.textViewTitle)).getText().toString());
    }
}

package ae.gov.telvetro.mdubai.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.more.PrivacyPolicyVC;
import ae.gov.telvetro.mpay.utils.ENVIRONMENT;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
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
        server = StubServer.start(0);
        System.setProperty(EnvironmentMapper.SERVER_URL_PROPERTY, server.url);
        MDubaiUrls.setEnvironment(ENVIRONMENT.PROD);
    }

    @After
    public void stop() {
        System.clearProperty(EnvironmentMapper.SERVER_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void thePrivacyPolicyRowOpensItsScreen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        AppUtils.logout(activity, null);
        NavigationBaseFragment navigation = NavigationBaseFragment.newInstance(MyAccountVC.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, navigation).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        navigation.getLastFragment().getView().findViewById(R.id.textView_privacy_policy).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(String.valueOf(navigation.getLastFragment()), navigation.getLastFragment() instanceof PrivacyPolicyVC);
        assertEquals("Privacy policy", ((TextView) navigation.getLastFragment().getView().findViewById(R.id.textViewTitle)).getText().toString());
    }
}

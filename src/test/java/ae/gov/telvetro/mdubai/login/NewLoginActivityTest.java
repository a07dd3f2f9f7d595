package ae.gov.telvetro.mdubai.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mdubai.user.UserGuest;
import ae.gov.telvetro.mdubai.user.UserType;
import ae.gov.telvetro.mpay.service.ServiceClientFactory;
import ae.gov.telvetro.utils.AppUtils;

import android.os.Looper;
import android.provider.Settings;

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
 * Guest sign-in from the login screen: the device has no guest account on the server yet, so it
 * is registered and signed in, the post-login steps run, and the login screen closes for home.
 */
@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {

    private static final String DEVICE_TOKEN_ROUTE = "POST /secure/dsg/mpaysubscription/5.0.0/customer/devicetoken";

    private StubServer server;

    @Before
    public void start() throws Exception {
        DeviceStart.installProviders();
        server = MainScreenService.serve();
        // As the splash screen does: clients built for an earlier server are dropped.
        ServiceClientFactory.clear();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void stop() {
        // Signed out again, so that the next test starts as a guest, as a new install does.
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
        MainScreenService.stop(server);
    }

    @Test
    public void guestSignInRegistersTheDeviceAndOpensHome() throws Exception {
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_guest_sign_in).performClick();

        // The device token is registered in the background after the login screen closes.
        for (int i = 0; i < 3000 && !(activity.isFinishing() && server.received().contains(DEVICE_TOKEN_ROUTE)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue("login did not finish; server got " + server.received(), activity.isFinishing());
        assertEquals(MDubaiTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.received().contains("POST /secure/dsg/mpaysubscription/5.0.0/customer?verifyUnique=false&uaePass=false"));
        assertTrue(server.received().contains("GET /secure/dsg/mpaysubscription/5.0.0/customer/classification"));
        assertTrue(server.received().contains("GET /secure/dsg/mpaysubscription/5.0.0/payment/subscribedentities"));
        assertTrue(server.received().contains(DEVICE_TOKEN_ROUTE));
        assertEquals(UserType.GUEST, SessionManager.Companion.getInstance().getUserType());
        assertTrue(SessionManager.Companion.getInstance().getUser() instanceof UserGuest);
    }
}

package ae.gov.telvetro.mdubai.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mdubai.user.UserGuest;
import ae.gov.telvetro.mdubai.user.UserType;
import ae.gov.telvetro.mpay.service.ServiceClientFactory;
import ae.gov.telvetro.mpay.utils.ENVIRONMENT;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;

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
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Guest sign-in from the login screen: the device has no guest account on the server yet, so it
 * is registered and signed in, the post-login steps run, and the login screen closes for home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.google.firebase.messaging", shadows = ShadowFirebaseMessaging.class)
public class NewLoginActivityTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        System.setProperty(EnvironmentMapper.SERVER_URL_PROPERTY, server.url);
        MDubaiUrls.setEnvironment(ENVIRONMENT.PROD);
        // As the splash screen does: clients built for an earlier server are dropped.
        ServiceClientFactory.clear();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void stop() {
        System.clearProperty(EnvironmentMapper.SERVER_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void guestSignInRegistersTheDeviceAndOpensHome() throws Exception {
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_guest_sign_in).performClick();

        for (int i = 0; i < 3000 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue("login did not finish; server got " + server.received(), activity.isFinishing());
        assertEquals(MDubaiTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.received().contains("POST /secure/dsg/mpaysubscription/5.0.0/customer?verifyUnique=false&uaePass=false"));
        assertTrue(server.received().contains("GET /secure/dsg/mpaysubscription/5.0.0/customer/classification"));
        assertTrue(server.received().contains("GET /secure/dsg/mpaysubscription/5.0.0/payment/subscribedentities"));
        // The device token is registered in the background: wait for it.
        for (int i = 0; i < 500 && !server.received().contains("POST /secure/dsg/mpaysubscription/5.0.0/customer/devicetoken"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(server.received().contains("POST /secure/dsg/mpaysubscription/5.0.0/customer/devicetoken"));
        assertEquals(UserType.GUEST, SessionManager.Companion.getInstance().getUserType());
        assertTrue(SessionManager.Companion.getInstance().getUser() instanceof UserGuest);
    }
}

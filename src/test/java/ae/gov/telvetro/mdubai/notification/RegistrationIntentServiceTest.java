/*
 * Checks that an instance-ID refresh ends with the device token posted to the stub server and the
 * sent flag set in the default shared preferences. Each test starts its own stub server, and the
 * @After resets the session singletons to a guest with empty tokens so later tests start signed
 * out. The test signs in first and starts the listener service. It then takes the service intent
 * that the listener started and runs that intent's handler directly. Last, it polls the preference
 * flag while idling the main looper.
 */
package ae.gov.telvetro.mdubai.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mdubai.user.UserType;
import ae.gov.telvetro.mpay.service.MpaySessionManager;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.gms.iid.InstanceIDListenerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * A GCM token refresh starts the registration, which sends the device's token to the server and
 * records whether the server took it.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationIntentServiceTest {

    /**
     * Request line in the form the stub server records it in received(). The check below uses
     * containment, so the method, path and version must all match exactly.
     */
    private static final String DEVICE_TOKEN_ROUTE = "POST /secure/dsg/mpaysubscription/5.0.0/customer/devicetoken";

    private StubServer server;
    private Application app;
    private SharedPreferences preferences;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        app = RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @After
    public void stop() {
        // The session managers are shared singletons, so without this reset a signed-in state
        // would leak into later tests in the same run.
        SessionManager.Companion.getInstance().setUserType(UserType.GUEST);
        MpaySessionManager.Companion.getInstance().setJwtToken("");
        MpaySessionManager.Companion.getInstance().setNetworkToken("");
        MainScreenService.stop(server);
    }

    @Test
    public void tokenRefreshSendsTheTokenToTheServer() throws Exception {
        DNFirebaseMessageServiceTest.signIn(server);
        // startCommand, with flags 0 and start id 1, delivers the refresh intent. The listener is
        // expected to start a service, and getNextStartedService returns the first one it started.
        Robolectric.buildService(InstanceID.class, new Intent(InstanceIDListenerService.ACTION_INSTANCE_ID))
                .create().startCommand(0, 1);
        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), registration.getComponent().getClassName());

        // onHandleIntent is called on the test thread instead of through the service's own start
        // path, so the upload's callback still needs the polling below.
        Robolectric.buildService(RegistrationIntentService.class, registration).create().get().onHandleIntent(registration);

        // Polls up to 1000 times at 10 ms, about 10 seconds, and stops as soon as the flag is
        // true. Idling the main looper lets callbacks posted there run before each recheck.
        for (int i = 0; i < 1000 && !preferences.getBoolean(RegistrationIntentService.SENT_TOKEN_TO_SERVER, false); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The message includes the received request list, so a failure shows what the server saw.
        assertTrue("server got " + server.received(), preferences.getBoolean(RegistrationIntentService.SENT_TOKEN_TO_SERVER, false));
        assertTrue(server.received().contains(DEVICE_TOKEN_ROUTE));
    }
}

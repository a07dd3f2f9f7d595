/*
 * Sends FragmentMessages to the main screen activity through sendMessageToActivity, after an mPay
 * sign-in on the MainScreenService's own stub server. Adding with a map of claims must reach the
 * server as a POST to the user data path. Deleting with no payload must lead to a GET of that path
 * with type=25 and a DELETE of one record under it.
 */
package ae.gov.telvetro.mdubai.myaccount;

import static ae.gov.telvetro.mdubai.appbase.MainScreenService.waitFor;
import static org.junit.Assert.assertTrue;

import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;

import android.os.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * The accounts that the user takes out of the auto-subscription offer, as the main screen keeps
 * them (user data type 25): one saved from its service code and claims, then all of them read
 * back and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DeletedAutoSubscriptionsTest {

    private static final String USER_DATA = "/secure/dsg/userdata/5.0.0/userdata";

    private MainScreenService main;

    @Before
    public void start() throws Exception {
        DeviceStart.installProviders();
        main = new MainScreenService();
        MainScreenService.mpaySignIn(main.server);
    }

    @After
    public void stop() {
        main.stop();
    }

    /**
     * what carries the enum's int value and obj the payload. Message.obtain takes a message from
     * the shared pool rather than allocating.
     */
    private void send(FragmentMessages type, Object value) {
        Message message = Message.obtain();
        message.what = type.getValue();
        message.obj = value;
        main.activity.sendMessageToActivity(message);
    }

    @Test
    public void aDeletedAccountIsKeptThenCleared() throws Exception {
        Map<String, String> claims = new HashMap<>();
        claims.put("serviceCode", "DEWABILL");
        claims.put("DEWAacountNumber", "2001234567");
        send(FragmentMessages.ADD_AUTO_SUB_USER_DATA, claims);
        // This waitFor takes the condition first and the failure message second. The message is a
        // snapshot of the calls received before waiting.
        waitFor(() -> main.server.received().contains("POST " + USER_DATA), "not saved: " + main.server.received());

        send(FragmentMessages.DELETE_AUTO_SUB_USER_DATA, null);
        // The trailing slash matches only DELETEs that name a record after the path.
        waitFor(() -> main.server.received().stream().anyMatch(r -> r.startsWith("DELETE " + USER_DATA + "/")),
                "not deleted: " + main.server.received());
        assertTrue(main.server.received().stream().anyMatch(r -> r.startsWith("GET " + USER_DATA) && r.contains("type=25")));
    }
}

/*
 * Drives the MyID link flow against a stub server. Each test signs a MyID user in through
 * LoginBusiness on a fresh login activity, takes the intent that sign-in started, and builds
 * MdubaiLinkAccountActivity from it. The link helper fills the email and password fields and taps
 * the link button. The tests then check the requests the server received on the link route, the
 * dialog shown, and whether the screen finished. Each test begins with a served stub and a fixed
 * device id, and ends with a logout and the stub stopped.
 */
package ae.gov.telvetro.mdubai.mpay;

import static ae.gov.telvetro.mdubai.appbase.MainScreenService.dialogMessage;
import static ae.gov.telvetro.mdubai.appbase.MainScreenService.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.login.NewLoginActivity;
import ae.gov.telvetro.mdubai.login.business.LoginBusiness;
import ae.gov.telvetro.mpay.ApplicationScope;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.AppUtils;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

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
 * Linking a Dubai ID (MyID) user: the sign-in of a user whose status asks for linking opens the
 * link screen; the mPay account typed there is linked, and the sign-in that follows loads it.
 */
@RunWith(RobolectricTestRunner.class)
public class MdubaiLinkAccountActivityTest {

    /**
     * The request line that both tests expect the link button to send. It is written in the
     * method-space-path form in which server.received() lists calls.
     */
    private static final String LINK_ROUTE = "POST /secure/dsg/mpaysubscription/5.0.0/customer/myid/link";

    private StubServer server;
    private MdubaiLinkAccountActivity activity;

    @Before
    public void start() throws Exception {
        DeviceStart.installProviders();
        server = MainScreenService.serve();
        // A fixed ANDROID_ID, so any code that reads Settings.Secure.ANDROID_ID sees the same
        // value in every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void stop() {
        // Logs out on the application rather than on the activity, because the activity field is
        // still null if openLinkScreen failed before building it.
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
        MainScreenService.stop(server);
    }

    @Test
    public void theLinkedAccountIsLoadedBySigningInAgain() throws Exception {
        openLinkScreen();
        link("test.user@example.ae", "Passw0rd!");
        // Finishing is checked only after idleUntil returns. The assertion below repeats the check
        // with the received requests in its message, so a timeout shows what the server saw.
        idleUntil(activity::isFinishing);

        assertTrue("not finished; server got " + server.received(), activity.isFinishing());
        assertTrue(server.received().contains(LINK_ROUTE));
        // After linking, the next activity started is the tab screen, and the cached customer
        // carries the linked email, not the MyID email used to sign in.
        assertEquals(MDubaiTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("test.user@example.ae", ApplicationScope.getCacheManager().getCustomer().getEmailAddress());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        openLinkScreen();
        link("test.user@example.ae", "Wrong0ne!");
        // The expected text is read from resources, so it matches err_invalid_credentials in
        // whatever locale is active.
        String refused = activity.getString(R.string.err_invalid_credentials);
        idleUntil(() -> refused.equals(dialogMessage()));

        assertEquals(refused, dialogMessage());
        assertTrue(server.received().contains(LINK_ROUTE));
        // After a refusal the screen stays open for another try.
        assertFalse(activity.isFinishing());
    }

    /** Signs the MyID user in with their password, as the login screen does. */
    private void openLinkScreen() throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // The callback is empty because the outcome is judged by the activity the login screen
        // starts, not by the callback.
        new LoginBusiness().loginGuestUser(login, "myid.user@example.ae", "Passw0rd!", false, true, false, new SDGResponseCallback<Boolean>() {
            @Override
            public void onResponse(SDGResponse<Boolean> response) {
            }

            @Override
            public void onFailure(SDGResponseError error) {
            }
        });
        // Peeking leaves the intent queued, so getNextStartedActivity on the next line still
        // returns it.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertNotNull("no link screen; server got " + server.received(), intent);
        assertEquals(MdubaiLinkAccountActivity.class.getName(), intent.getComponent().getClassName());
        // The link screen is built from the exact intent that the sign-in started, so it receives
        // whatever extras the sign-in put there.
        activity = Robolectric.buildActivity(MdubaiLinkAccountActivity.class, intent).setup().get();
    }

    private void link(String email, String password) {
        ((TextView) activity.findViewById(R.id.edit_email)).setText(email);
        ((TextView) activity.findViewById(R.id.edit_password)).setText(password);
        activity.findViewById(R.id.btn_link_account).performClick();
        // Runs the main looper's queued tasks, so work posted by the click has begun before the
        // caller starts waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

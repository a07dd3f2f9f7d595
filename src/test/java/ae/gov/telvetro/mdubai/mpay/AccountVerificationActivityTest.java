/*
 * Drives activation of an inactive account. openVerification signs the customer in through
 * LoginBusiness from a NewLoginActivity, takes the intent that sign-in starts, and builds
 * AccountVerificationActivity from it. The stub server's registration records the OTP it sent to
 * the mobile and the customer's active flag, and the tests read both after typing a code into the
 * six boxes. The controller kept by openVerification is torn down in stop before the server is
 * stopped.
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
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.login.NewLoginActivity;
import ae.gov.telvetro.mdubai.login.business.LoginBusiness;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.app.Activity;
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
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * Activation of an account that is not active yet: its sign-in opens the verification screen
 * with the code that the server sent to the customer's mobile.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountVerificationActivityTest {

    /**
     * The customer the tests sign in and whose active flag they read; MOBILE is the number whose
     * sent OTP they read.
     */
    private static final String EMAIL = "pending.user@example.ae";
    private static final String MOBILE = "971507654321";

    private StubServer server;
    private ActivityController<AccountVerificationActivity> controller;
    private AccountVerificationActivity activity;

    @Before
    public void start() throws Exception {
        DeviceStart.installProviders();
        server = MainScreenService.serve();
        // ANDROID_ID is set in secure settings before any activity is built, so any read of it
        // during the tests sees this value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void stop() {
        // Its pages' views are destroyed, which lets go of the OTP page's shared handler
        if (controller != null) controller.pause().stop().destroy();
        MainScreenService.stop(server);
    }

    @Test
    public void theCodeTypedRightActivatesTheAccount() throws Exception {
        openVerification();
        String otp = server.registration().sentOtp(MOBILE);
        assertNotNull("no OTP sent; server got " + server.received(), otp);

        typeOtp(otp);
        // The assertion below repeats this condition, with the server log in its message.
        idleUntil(activity::isFinishing);

        assertTrue("not finished; server got " + server.received(), activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Activation is also checked on the server side, through the customer's active flag.
        assertTrue(server.registration().customer(EMAIL).get("active").getAsBoolean());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        openVerification();
        String otp = server.registration().sentOtp(MOBILE);

        // Picks a code that is sure to differ from the real one: 000000, or 111111 if 000000 is
        // the code that was sent.
        typeOtp(otp.equals("000000") ? "111111" : "000000");
        idleUntil(() -> "The OTP is not valid".equals(dialogMessage()));

        assertEquals("The OTP is not valid", dialogMessage());
        assertFalse(activity.isFinishing());
        assertFalse(server.registration().customer(EMAIL).get("active").getAsBoolean());
        // The sent OTP is unchanged, so a wrong attempt does not make the server send a new one.
        assertEquals(otp, server.registration().sentOtp(MOBILE));
    }

    /** Signs the inactive customer in with their password, as the login screen does. */
    private void openVerification() throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // Both callbacks do nothing; the test follows the activity that sign-in starts rather than
        // the callback result.
        new LoginBusiness().loginGuestUser(login, EMAIL, "Passw0rd!", false, true, false, new SDGResponseCallback<Boolean>() {
            @Override
            public void onResponse(SDGResponse<Boolean> response) {
            }

            @Override
            public void onFailure(SDGResponseError error) {
            }
        });
        // Sign-in completes on later looper turns, so the looper runs until the login activity has
        // started something. peek leaves the intent in place for getNextStartedActivity.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertNotNull("no verification screen; server got " + server.received(), intent);
        assertEquals(AccountVerificationActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the sign-in's own intent, so the verification screen receives whatever extras
        // sign-in put on it.
        controller = Robolectric.buildActivity(AccountVerificationActivity.class, intent).setup();
        activity = controller.get();
        // Typing waits until the sixth box exists, that is, until the OTP page has been laid out.
        idleUntil(() -> activity.findViewById(R.id.edittext_sixth) != null);
    }

    private void typeOtp(String otp) {
        int[] boxes = {R.id.edittext_first, R.id.edittext_second, R.id.edittext_third,
                R.id.edittext_fourth, R.id.edittext_fifth, R.id.edittext_sixth};
        // One character per box, first to sixth. otp must have at least six characters, or
        // substring throws.
        for (int i = 0; i < 6; i++) {
            ((TextView) activity.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
        // Draining the looper lets the screen act on the filled boxes before the test checks the
        // outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

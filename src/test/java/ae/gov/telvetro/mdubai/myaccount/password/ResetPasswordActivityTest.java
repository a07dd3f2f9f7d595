/*
 * Drives the forgotten-password flow under Robolectric against a stub server: entering a mobile
 * number, typing the six-digit code the server sent, and setting a new password. start() clears
 * stored tokens and builds the activity; stop() destroys it and stops the server. Each test checks
 * both what the screen shows and what the server accepts afterward, such as which password signs
 * in.
 */
package ae.gov.telvetro.mdubai.myaccount.password;

import static ae.gov.telvetro.mdubai.appbase.MainScreenService.dialogMessage;
import static ae.gov.telvetro.mdubai.appbase.MainScreenService.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.user.SessionManager;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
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

import java.io.IOException;

import stubserver.StubServer;

/**
 * The forgotten password: the account's mobile number, the code sent to it, the new password.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    /**
     * The form the server stores the number in; the user types only the local part, so typing
     * 501234567 reaches the server as this full number.
     */
    private static final String MOBILE = "971501234567";

    private StubServer server;
    private ActivityController<ResetPasswordActivity> controller;
    private ResetPasswordActivity activity;

    @Before
    public void start() throws Exception {
        // A fresh stub server per test, stopped again in stop().
        server = MainScreenService.serve();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // No one is signed in, and the device's IDS tokens of an earlier server are gone
        SessionManager.Companion.getInstance().clearTokens(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(ResetPasswordActivity.class).setup();
        // The same activity stays in use for the whole test as it moves from page to page.
        activity = controller.get();
    }

    @After
    public void stop() {
        // Its pages' views are destroyed, which lets go of the OTP page's shared handler
        controller.pause().stop().destroy();
        SessionManager.Companion.getInstance().clearTokens(RuntimeEnvironment.getApplication());
        // Tokens are cleared before the server stops so no later test starts signed in.
        MainScreenService.stop(server);
    }

    @Test
    public void theCodeSetsTheNewPasswordWhichThenSignsIn() throws Exception {
        askForCode();
        // The code is read back from the stub server, since the test cannot receive it any other
        // way.
        typeOtp(server.passwords().sentOtp(MOBILE));
        idleUntil(() -> visible(R.id.edit_password));

        ((TextView) activity.findViewById(R.id.edit_password)).setText("N3w!Passw0rd");
        ((TextView) activity.findViewById(R.id.edit_password_confirm)).setText("N3w!Passw0rd");
        // The next button is expected to enable only once both password fields are filled in and
        // accepted.
        idleUntil(() -> activity.findViewById(R.id.btn_next).isEnabled());
        activity.findViewById(R.id.btn_next).performClick();
        idleUntil(activity::isFinishing);

        assertTrue("not finished; server got " + server.received(), activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent asks the caller to show a pop-up on return.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("show_pop_up_ui", false));
        assertNotNull(server.passwordSignIn("test.user@example.ae", "N3w!Passw0rd").get("access_token"));
        // A refused sign-in surfaces as an IOException, so reaching fail() means the old password
        // was still accepted.
        try {
            server.passwordSignIn("test.user@example.ae", "Passw0rd!");
            fail("the old password still signs in");
        } catch (IOException refused) {
            // expected
        }
    }

    @Test
    public void aWrongCodeIsRefusedAndThePasswordStays() throws Exception {
        askForCode();
        String otp = server.passwords().sentOtp(MOBILE);
        // Whatever code was sent, a different six digits is typed: if the server sent 000000 the
        // test types 111111, and otherwise 000000.
        typeOtp(otp.equals("000000") ? "111111" : "000000");
        idleUntil(() -> "The OTP is not valid".equals(dialogMessage()));

        assertEquals("The OTP is not valid", dialogMessage());
        // The new password page must never appear after a rejected code.
        assertFalse(visible(R.id.edit_password));
        assertNotNull(server.passwordSignIn("test.user@example.ae", "Passw0rd!").get("access_token"));
    }

    @Test
    public void aNumberWithNoAccountIsToldInWords() throws Exception {
        idleUntil(() -> visible(R.id.editPhone));
        ((TextView) activity.findViewById(R.id.editPhone)).setText("509999999");
        idleUntil(() -> activity.findViewById(R.id.buttonProceed).isEnabled());
        activity.findViewById(R.id.buttonProceed).performClick();
        idleUntil(() -> dialogMessage() != null);

        // The message repeats the number with the country code added: typed 509999999 is reported
        // as 971509999999.
        assertEquals("No account is registered with 971509999999", dialogMessage());
    }

    private void askForCode() throws Exception {
        idleUntil(() -> visible(R.id.editPhone));
        ((TextView) activity.findViewById(R.id.editPhone)).setText("501234567");
        idleUntil(() -> activity.findViewById(R.id.buttonProceed).isEnabled());
        activity.findViewById(R.id.buttonProceed).performClick();
        // The sixth code box appearing marks that the code page is shown.
        idleUntil(() -> visible(R.id.edittext_sixth));
        assertNotNull("no code sent; server got " + server.received(), server.passwords().sentOtp(MOBILE));
    }

    private void typeOtp(String otp) {
        int[] boxes = {R.id.edittext_first, R.id.edittext_second, R.id.edittext_third,
                R.id.edittext_fourth, R.id.edittext_fifth, R.id.edittext_sixth};
        // One digit goes into each of the six boxes in order, so the code must be at least six
        // characters long.
        for (int i = 0; i < 6; i++) {
            ((TextView) activity.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
        // The box listeners run on the main looper, so idling lets them react to the typed code.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean visible(int id) {
        View view = activity.findViewById(id);
        // isShown also checks every ancestor, so a view inside a hidden page counts as not
        // visible.
        return view != null && view.isShown();
    }
}

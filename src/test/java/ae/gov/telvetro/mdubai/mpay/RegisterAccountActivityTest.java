/*
 * Walks RegisterAccountActivity page by page against a stub server. goToOtpPage types each page's
 * fields and taps Next, each time waiting until a view of the following page is shown, until the
 * OTP page appears. The tests then read the OTP that the server recorded for MOBILE, type it or a
 * different code into the six boxes, and check the customer the server holds. Every helper runs
 * the main looper after acting, so posted UI work is done before the next check. A third test
 * recreates the activity part way through and checks that the page and back stack survive.
 */
package ae.gov.telvetro.mdubai.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The registration wizard as a new user goes through it: name, email and mobile, Emirates ID,
 * password, the OTP that the server sent to the mobile, and the success page; the server then
 * holds the new, active customer.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterAccountActivityTest {

    /**
     * The key by which the server's customer record is looked up after registration.
     */
    private static final String EMAIL = "sara.new@example.ae";
    /**
     * The typed phone 501112233 with 971 in front. This is the form in which sentOtp is keyed and
     * the customer's mobileNumber is stored.
     */
    private static final String MOBILE = "971501112233";

    private StubServer server;
    private RegisterAccountActivity activity;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60719");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterAccountActivity.class);
        // Used by the first two tests; the recreation test builds its own controller and replaces
        // this field.
        activity = Robolectric.buildActivity(RegisterAccountActivity.class, intent).setup().get();
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    @Test
    public void newUserRegistersWithTheOtpSentToTheMobile() throws Exception {
        goToOtpPage();

        // The code the stub server recorded as sent to MOBILE. Null here means no OTP request
        // reached the server.
        String otp = server.registration().sentOtp(MOBILE);
        assertNotNull("no OTP sent; server got " + server.received(), otp);
        typeOtp(otp);
        // The success page is recognised by its login button being shown.
        waitFor("success page", () -> visible(R.id.btn_login));

        // The greeting uses the first name typed on the first page.
        assertEquals("Congratulations Sara!", text(R.id.textViewCongrats));
        JsonObject customer = server.registration().customer(EMAIL);
        assertNotNull(customer);
        assertEquals("Sara Al Mansoori", customer.get("fullName").getAsString());
        assertEquals(MOBILE, customer.get("mobileNumber").getAsString());
        assertEquals("784199512345674", customer.get("nationalId").getAsString());
        assertTrue(customer.get("active").getAsBoolean());
        // The OTP is used up
        assertNull(server.registration().sentOtp(MOBILE));

        // The login button on the success page closes the wizard.
        activity.findViewById(R.id.btn_login).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongOtpIsRefusedAndNoAccountIsMade() throws Exception {
        goToOtpPage();
        String otp = server.registration().sentOtp(MOBILE);
        // Chooses a code that surely differs from the sent one: 000000, or 111111 when the sent
        // code is itself 000000.
        String wrong = otp.equals("000000") ? "111111" : "000000";

        typeOtp(wrong);
        waitFor("error dialog", () -> "The OTP is not valid".equals(MainScreenService.dialogMessage()));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("The OTP is not valid", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(server.registration().customer(EMAIL));
        // The OTP page is still shown, judged by its sixth box.
        assertTrue(visible(R.id.edittext_sixth));
        // The right code still works after one wrong try
        assertEquals(otp, server.registration().sentOtp(MOBILE));
    }

    @Test
    public void aRecreatedScreenKeepsThePageTheUserIsOn() throws Exception {
        // A controller is kept so that recreate() can be called on it.
        ActivityController<RegisterAccountActivity> controller = Robolectric.buildActivity(RegisterAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterAccountActivity.class)).setup();
        activity = controller.get();
        try {
            type(R.id.edit_first_name, "Sara");
            type(R.id.edit_last_name, "Al Mansoori");
            next(R.id.edit_email);

            // A screen rotation
            controller.recreate();
            // recreate() yields a new activity instance, so the field must be repointed; otherwise
            // later lookups would hit the destroyed one.
            activity = controller.get();
            idle();

            assertTrue(visible(R.id.edit_email));
            assertFalse(visible(R.id.edit_first_name));
            // The fragment back stack comes back with 2 entries while the email page shows.
            assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
        } finally {
            // Closed, so that its pages stop following the shared registration data
            controller.pause().stop().destroy();
        }
    }

    private void goToOtpPage() throws Exception {
        type(R.id.edit_first_name, "Sara");
        type(R.id.edit_last_name, "Al Mansoori");
        next(R.id.edit_email);

        type(R.id.edit_email, EMAIL);
        type(R.id.edit_phone, "501112233");
        next(R.id.edit_emiratesid);

        type(R.id.edit_emiratesid, "784199512345674");
        // The Emirates ID field regroups its 15 digits as 3-4-7-1 with dashes: 784199512345674
        // shows as 784-1995-1234567-4.
        assertEquals("784-1995-1234567-4", text(R.id.edit_emiratesid));
        next(R.id.edit_password);

        type(R.id.edit_password, "Str0ng!pass");
        type(R.id.edit_password_confirm, "Str0ng!pass");
        // After the password page, Next leads to the OTP page, whose first box is the view waited
        // for.
        next(R.id.edittext_first);
        assertEquals("Verify your mobile number", text(R.id.textViewTitle));
    }

    private void typeOtp(String otp) {
        // Box order matches the code's character order, first to sixth. otp must have at least 6
        // characters, or substring throws.
        int[] boxes = {R.id.edittext_first, R.id.edittext_second, R.id.edittext_third,
                R.id.edittext_fourth, R.id.edittext_fifth, R.id.edittext_sixth};
        for (int i = 0; i < 6; i++) {
            ((TextView) activity.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
        idle();
    }

    /** Taps Next once it is enabled, and waits for the next page (the view of that id). */
    private void next(int nextPageView) throws Exception {
        // Next is tapped only once the page's input has enabled it; tapping a disabled button
        // would not move on.
        waitFor("Next enabled", () -> activity.findViewById(R.id.btn_next).isEnabled());
        activity.findViewById(R.id.btn_next).performClick();
        // The message is built when next() is called. The received list in it is therefore the
        // snapshot from before the click, not from the moment of timeout.
        waitFor("next page; server got " + server.received(), () -> visible(nextPageView));
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean visible(int id) {
        // Null means the page's view is not in the hierarchy. isShown also requires every ancestor
        // to be visible, so a hidden page's views count as not visible.
        return activity.findViewById(id) != null && activity.findViewById(id).isShown();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(String what, BooleanSupplier condition) throws Exception {
        // Polls up to 1000 times with a 10 ms sleep, about 10 seconds. The sleep lets other
        // threads progress, and idle delivers what they posted. If the condition still fails, the
        // assertion reports "no " + what.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("no " + what, condition.getAsBoolean());
    }
}

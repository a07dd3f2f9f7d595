/*
 * Exercises the personal-details screen under Robolectric against a StubServer that keeps customer
 * records in its registration store. Each test starts logged out in a bare AppCompatActivity,
 * signs in through MainScreenService and pushes UpdatePersonInfoVC inside a
 * NavigationBaseFragment. It finds fields by walking the view tree for an EditText holding a known
 * value. Progress is awaited by polling, idling the main looper between tries so posted callbacks
 * and server answers get delivered. Assertions compare the server's stored customer, CacheManager
 * and the server's log of received requests. The last test goes through the real main screen
 * instead and counts only the requests made after a given point.
 */
package ae.gov.telvetro.mdubai.myaccount.updateprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.myaccount.MyAccountVC;
import ae.gov.telvetro.mdubai.mpay.AccountVerificationActivity;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.utils.AppUtils;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The personal details screen as the account tab opens it (in a NavigationBaseFragment): a signed-in
 * user edits the full name, saves, and the server holds the new name; a blank name is refused by the
 * server and the customer keeps the old one. A UAE PASS user who opens it from the main screen
 * has the Emirates ID synced and the profile read again.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePersonInfoVCTest {

    /**
     * Requests are written the way the server's received() log records them, method then path;
     * calls counts exact matches of these strings.
     */
    private static final String SYNC = "POST /secure/dsg/mpaysubscription/5.0.0/customer/emiratesid";
    private static final String CUSTOMER = "GET /secure/dsg/mpaysubscription/5.0.0/customer";

    private StubServer server;
    private AppCompatActivity activity;

    @Before
    public void start() throws Exception {
        DeviceStart.installProviders();
        server = MainScreenService.serve();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set after setup but before any screen is pushed, so views inflated later
        // use it.
        activity.setTheme(R.style.AppTheme);
        // Logging out first keeps a sign-in from an earlier test in the same process from leaking
        // in.
        AppUtils.logout(activity, null);
    }

    @After
    public void stop() {
        // Signed out again, so that the next test starts as a guest, as a new install does.
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
        MainScreenService.stop(server);
    }

    @Test
    public void editedNameIsSavedOnTheServer() throws Exception {
        signIn();
        View screen = open();
        // The screen fills in the customer only after its own read is answered, so the field
        // holding the current name is polled for; null after every try means it never appeared.
        EditText name = await(() -> findEditText(screen, "Test User"));
        assertNotNull("customer not shown; server got " + server.received(), name);

        // The edit action of the profile details header (the contact header's action has none).
        View edit = find(screen, v -> v.getId() == R.id.imageViewAction && v.hasOnClickListeners());
        assertNotNull(edit);
        edit.performClick();
        name.setText("Test User Renamed");
        // Idling lets the text change settle on the main looper before the submit button's enabled
        // state is read.
        shadowOf(Looper.getMainLooper()).idle();
        View submit = screen.findViewById(R.id.buttonSubmit);
        assertTrue(submit.isEnabled());
        submit.performClick();

        // Saved on the server, then kept by the app once the answer has come.
        awaitTrue(() -> "Test User Renamed".equals(server.registration().customer("test.user@example.ae").get("fullName").getAsString())
                && "Test User Renamed".equals(CacheManager.INSTANCE.getCustomer().getFullName()));
        // awaitTrue does not fail on a time-out, so the condition is asserted again to fail with
        // the actual values.
        assertEquals("Test User Renamed", server.registration().customer("test.user@example.ae").get("fullName").getAsString());
        assertEquals("Test User Renamed", CacheManager.INSTANCE.getCustomer().getFullName());
        // The save has to have gone through the personal data endpoint.
        assertTrue(server.received().contains("POST /secure/dsg/mpaysubscription/5.0.0/customer/personaldata"));
    }

    @Test
    public void changedEmailGoesOnThroughTheCodeSentToIt() throws Exception {
        signIn();
        View screen = open();
        EditText email = await(() -> findEditText(screen, "test.user@example.ae"));
        assertNotNull("customer not shown; server got " + server.received(), email);

        // The email field's own edit icon.
        View field = email;
        while (field.findViewById(R.id.imageViewEdit) == null) field = (View) field.getParent();
        // The loop above climbs from the email field through its parents until one contains an
        // edit icon, so that this field's icon is clicked and not another field's.
        field.findViewById(R.id.imageViewEdit).performClick();
        email.setText("test.user.renamed@example.ae");
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.buttonSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A changed email is not saved directly: a verification screen is started for result, and
        // the poll waits for it.
        awaitTrue(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // peek only looked at the intent, while getNextStartedActivity takes it, so it can be used
        // to build the activity.
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no verification screen; server got " + server.received(), intent);
        assertEquals(AccountVerificationActivity.class.getName(), intent.getComponent().getClassName());
        // The code is read from the server's store for the new address, the same code a message
        // sent there would carry.
        String otp = server.registration().sentOtp("test.user.renamed@example.ae");
        assertNotNull(otp);
        // The verification activity is built from the captured intent, so it gets the extras the
        // screen passed.
        AccountVerificationActivity verification = Robolectric.buildActivity(AccountVerificationActivity.class, intent).setup().get();
        awaitTrue(() -> verification.findViewById(R.id.edittext_sixth) != null);
        int[] boxes = {R.id.edittext_first, R.id.edittext_second, R.id.edittext_third,
                R.id.edittext_fourth, R.id.edittext_fifth, R.id.edittext_sixth};
        // One character goes into each of six boxes; for example, a code of "123456" puts "1" in
        // the first box and "6" in the sixth. The code must therefore be six characters long, and
        // the test then waits for the activity to finish by itself.
        for (int i = 0; i < 6; i++) {
            ((android.widget.TextView) verification.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
        awaitTrue(verification::isFinishing);

        assertTrue("not finished; server got " + server.received(), verification.isFinishing());
        // A customer record under the new address shows that the change was applied on the server.
        assertNotNull(server.registration().customer("test.user.renamed@example.ae"));
    }

    @Test
    public void serverRefusesAnUnknownNationalityAndKeepsTheProfile() throws Exception {
        // The token that signIn returns authorises the direct request below, which bypasses the
        // screen.
        String token = signIn();
        shadowOf(Looper.getMainLooper()).idle();
        String answer = MainScreenService.http(server, "POST", "/secure/dsg/mpaysubscription/5.0.0/customer/personaldata", token, "application/json",
                "{\"fullName\":\"Other\",\"nationalityId\":\"XX\"}".getBytes(StandardCharsets.UTF_8));
        // The server answers with the body "false"; trim drops any whitespace around it.
        assertEquals("false", answer.trim());
        JsonObject customer = server.registration().customer("test.user@example.ae");
        // Both fields keep the values set at sign-in, including the old name, even though the
        // request sent a new one.
        assertEquals("Test User", customer.get("fullName").getAsString());
        assertEquals("AE", customer.get("nationalityId").getAsString());
    }

    @Test
    public void uaePassUserOpeningPersonalInformationSyncsTheEmiratesIdAndReloadsTheProfile() throws Exception {
        // This test signs in differently and uses the real main screen, not the bare activity.
        MainScreenService.uaePassSignIn(server);
        MDubaiTabActivity main = MainScreenService.mainScreen();
        // The main screen syncs once by itself on starting, and reads the customer again.
        MainScreenService.waitFor(() -> server.received().contains(SYNC) && server.received().lastIndexOf(CUSTOMER) > server.received().indexOf(SYNC),
                "no sync on start: " + server.received());
        main.findViewById(R.id.navigation_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Marks how long the log is before the screen opens, so calls counts only what follows.
        int before = server.received().size();
        // The personal-information row of the account tab opens the screen under test.
        MainScreenService.find(main.getSupportFragmentManager(), MyAccountVC.class).getView().findViewById(R.id.view_personal_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The screen's sync, and besides its first read of the customer, the read again once the sync is answered.
        MainScreenService.waitFor(() -> calls(before, SYNC) == 1 && calls(before, CUSTOMER) == 2, "no sync and reload: " + server.received());
        assertEquals("784198012345671", server.registration().customer("test.user@example.ae").get("nationalId").getAsString());
    }

    /**
     * Counts entries equal to call from index from to the end of the log; for example, with from
     * at 10 and a log of 14 entries, only the last four are checked.
     */
    private long calls(int from, String call) {
        java.util.List<String> received = server.received();
        return received.subList(from, received.size()).stream().filter(call::equals).count();
    }

    /**
     * push returns the navigation fragment; its last fragment must be the screen, and that
     * fragment's root view is what the tests search.
     */
    private View open() {
        NavigationBaseFragment navigation = MainScreenService.push(activity, UpdatePersonInfoVC.class, null);
        assertTrue(navigation.getLastFragment() instanceof UpdatePersonInfoVC);
        return navigation.getLastFragment().getView();
    }

    private static EditText findEditText(View view, String text) {
        return (EditText) find(view, v -> v instanceof EditText && text.equals(((EditText) v).getText().toString()));
    }

    /**
     * Depth-first search of the view tree, including the starting view, returning the first view
     * that passes or null.
     */
    private static View find(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and idling the main looper between tries, so about
     * five seconds at most. It returns the first non-null value, or null on time-out, and leaves
     * any failure to the caller.
     */
    private static <T> T await(java.util.function.Supplier<T> done) throws InterruptedException {
        T value = null;
        for (int i = 0; i < 500 && (value = done.get()) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return value;
    }

    /**
     * Adapts a boolean to await's non-null convention: true maps to TRUE, false to null so polling
     * goes on. Nothing is asserted here.
     */
    private static void awaitTrue(BooleanSupplier done) throws InterruptedException {
        await(() -> done.getAsBoolean() ? Boolean.TRUE : null);
    }

    /**
     * Signs in against this server with the bare activity and returns the session token.
     */
    private String signIn() throws Exception {
        return MainScreenService.signIn(server, activity);
    }
}

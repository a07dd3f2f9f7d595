/*
 * Runs UAE PASS sign-in from the login screen against the stub server, with a fixed device id.
 * Which email `uaePass().signIn` puts in the session chooses the path. A full match links the
 * account and opens home. A partial match goes through AccountMatchActivity and
 * MergeAccountActivity. An email matching no account registers a new customer. With no session at
 * all, an error dialog shows. `idleUntil` polls the main looper until each step's condition holds.
 * Teardown waits for a pending push token, signs out and removes the token, so that no singleton
 * state reaches the next test.
 */
package ae.gov.telvetro.mdubai.login.uaepass;

import static ae.gov.telvetro.mdubai.appbase.MainScreenService.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.login.NewLoginActivity;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mdubai.user.UserType;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.AppUtils;

import android.widget.TextView;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * UAE PASS sign-in from the login screen, against the UAE PASS and IDS stand-ins: the user whom the
 * device's UAE PASS session holds is authorized, the code is exchanged by IDS and the status that
 * it carries decides where the app goes.
 */
@RunWith(RobolectricTestRunner.class)
public class UAEPassLoginTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        DeviceStart.installProviders();
        server = MainScreenService.serve();
        // Sets a fixed Android ID, so the device id is the same on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void stop() {
        // The session and the registered push token stay in singletons: leave none behind, once
        // a signed-in user's push token registration is through
        AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Only after a device-token request has gone out; otherwise there is no token to wait for.
        if (server.received().contains("POST /secure/dsg/mpaysubscription/5.0.0/customer/devicetoken")) {
            try {
                idleUntil(() -> !preferences.getString(SessionManager.FCM_TOKEN, "").isEmpty());
            } catch (InterruptedException e) {
                // Restores the interrupt flag so it is not lost, and lets the sign-out below still
                // run.
                Thread.currentThread().interrupt();
            }
        }
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
        // Removed explicitly: a token left behind would meet the next test's teardown wait at
        // once.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).removeKey(SessionManager.FCM_TOKEN);
        MainScreenService.stop(server);
    }

    @Test
    public void fullyMatchingUserIsLinkedSignsInAndOpensHome() throws Exception {
        server.uaePass().signIn("test.user@example.ae");
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        activity.findViewById(R.id.llUAEPASSButton).performClick();

        // Finishing marks that sign-in ended and the next screen was started.
        idleUntil(activity::isFinishing);

        assertTrue("login did not finish; server got " + server.received(), activity.isFinishing());
        assertEquals(MDubaiTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.received().contains("POST /secure/dsg/mpaysubscription/5.0.0/uaepass/link"));
        // Exactly two authorize requests are expected on the fully matching path.
        assertEquals(2, server.received().stream().filter(r -> r.startsWith("GET /idshub/authorize?")).count());
        assertEquals(UserType.UAEPASS, SessionManager.Companion.getInstance().getUserType());
    }

    @Test
    public void noUAEPassSessionShowsTheLoginError() throws Exception {
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        activity.findViewById(R.id.llUAEPASSButton).performClick();

        String error = activity.getString(R.string.uaepass_login_error);
        // Polls the latest dialog's message until it shows the UAE PASS login error.
        idleUntil(() -> error.equals(message()));

        assertEquals(error, message());
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET /idshub/authorize?")));
        // No token request: without a UAE PASS session there is no code to exchange.
        assertTrue(server.received().stream().noneMatch(r -> r.startsWith("POST /oauth2/token")));
        // The login screen stays open so the user can try again.
        assertTrue(!activity.isFinishing());
    }

    /**
     * Null when no dialog has been shown yet or it has no message view, which keeps the polling
     * condition from throwing.
     */
    private static String message() {
        if (ShadowDialog.getLatestDialog() == null) return null;
        TextView view = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void partlyMatchingUserGoesToAccountMatchAndMergingSignsIn() throws Exception {
        server.uaePass().signIn("test.user.uaepass@example.ae");
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.llUAEPASSButton).performClick();
        // `peek` leaves the intent queued, so the next line can still take it.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent match = shadowOf(login).getNextStartedActivity();
        assertEquals("server got " + server.received(), AccountMatchActivity.class.getName(), match.getComponent().getClassName());

        // Built from the started intent, so the screen gets the extras that the login screen
        // passed.
        AccountMatchActivity matchScreen = Robolectric.buildActivity(AccountMatchActivity.class, match).setup().get();
        matchScreen.findViewById(R.id.btn_merge).performClick();
        Intent merge = shadowOf(matchScreen).getNextStartedActivity();
        assertEquals(MergeAccountActivity.class.getName(), merge.getComponent().getClassName());

        MergeAccountActivity mergeScreen = Robolectric.buildActivity(MergeAccountActivity.class, merge).setup().get();
        ((TextView) mergeScreen.findViewById(R.id.edit_email)).setText("test.user@example.ae");
        ((TextView) mergeScreen.findViewById(R.id.edit_password)).setText("Passw0rd!");
        // The credentials of the existing account that the UAE PASS user is merged into.
        mergeScreen.findViewById(R.id.btn_login).performClick();
        idleUntil(mergeScreen::isFinishing);

        assertTrue("merge did not finish; server got " + server.received(), mergeScreen.isFinishing());
        assertEquals(MDubaiTabActivity.class.getName(), shadowOf(mergeScreen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.received().contains("POST /secure/dsg/mpaysubscription/5.0.0/uaepass/link"));
        assertEquals(UserType.UAEPASS, SessionManager.Companion.getInstance().getUserType());

        // The main screen syncs the profile with UAE PASS and tells of the merge.
        ae.gov.telvetro.mdubai.appbase.config.Config.getInstance().loadInitialData(RuntimeEnvironment.getApplication(), null);
        MDubaiTabActivity home = Robolectric.buildActivity(MDubaiTabActivity.class, shadowOf(mergeScreen).getNextStartedActivity()).setup().get();
        // Advances the looper clock by 600 ms, so that delayed posts from the main screen's
        // startup run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        String alert = home.getString(R.string.sync_profile_alert);
        idleUntil(() -> popupShows(home, alert));
        assertTrue(server.received().contains("POST /secure/dsg/mpaysubscription/5.0.0/customer/emiratesid"));
        assertTrue("no merge alert; server got " + server.received(), popupShows(home, alert));
    }

    /**
     * Only popup fragments with a live dialog are searched, starting at the dialog window's decor
     * view.
     */
    private static boolean popupShows(MDubaiTabActivity home, String text) {
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ae.gov.belvatro.journeyflow.customviews.popupui.PopupUIBottomSheetFragment
                    && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && shows(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView(), text)) return true;
        }
        return false;
    }

    private static boolean shows(android.view.View view, String text) {
        // A matching TextView counts only while it is shown; a hidden match yields false and the
        // search moves on to the remaining siblings.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view.isShown();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void userMatchingNoAccountRegistersANewOneAndSignsIn() throws Exception {
        server.uaePass().signIn("new.person@example.ae");
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.llUAEPASSButton).performClick();
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent noMatch = shadowOf(login).getNextStartedActivity();
        assertEquals("server got " + server.received(), MergeAccountActivity.class.getName(), noMatch.getComponent().getClassName());

        MergeAccountActivity screen = Robolectric.buildActivity(MergeAccountActivity.class, noMatch).setup().get();
        // With no account to match, the screen shows the available-account view and hides the
        // merge form.
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.view_available_account).getVisibility());
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.view_merge_account).getVisibility());
        // Declining the merge is what leads to registering a new account.
        screen.findViewById(R.id.btn_no).performClick();
        idleUntil(screen::isFinishing);

        assertTrue("registration did not finish; server got " + server.received(), screen.isFinishing());
        assertEquals(MDubaiTabActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.received().contains("POST /secure/dsg/mpaysubscription/5.0.0/customer?verifyUnique=true&uaePass=true"));
        assertEquals(UserType.UAEPASS, SessionManager.Companion.getInstance().getUserType());
        // The cached customer carries the email from the UAE PASS session.
        assertEquals("new.person@example.ae", ae.gov.telvetro.mpay.ApplicationScope.getCacheManager().getCustomer().getEmailAddress());
        // The sign-in's waiting progress does not stay over the main screen.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}

/*
 * Checks how the service login screen behaves for a guest, against a stub server started for each
 * test. The first test waits for the server's config, asks the services manager to open a service
 * as a guest, then builds the screen from the intent that was captured and checks its texts and
 * buttons. The second test builds the screen straight from a hand-made intent. The third test
 * reaches the screen from the trivia onboarding. The tear-down clears the stored auth modes before
 * the server stops, because the database persists across tests.
 */
package ae.gov.telvetro.mdubai.appbase.serviceaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAuthModeAccessLayer;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.login.NewLoginActivity;
import ae.gov.telvetro.mdubai.mpay.RegisterAccountActivity;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.content.Intent;
import android.os.Looper;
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

import stubserver.StubServer;

/**
 * A service that a guest may not use (its auth modes name the signed-in account types) opened as a
 * guest from the main screen: the service login screen says what it needs and offers the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceLoginActivityTest {

    /**
     * The stub server that the main-screen helper starts for this test; it is stopped again in the
     * tear-down.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        // Loads the app config, which starts the config request whose answer the first test waits
        // for.
        Config.getInstance().loadInitialData(RuntimeEnvironment.getApplication(), null);
    }

    @After
    public void stop() {
        // The database outlives the test: the auth modes of the config go with it
        new ServicesAuthModeAccessLayer().deleteAllServiceAuthModes();
        // Stopped only after the auth modes are cleared, so the next test starts from an empty
        // auth-mode table.
        MainScreenService.stop(server);
    }

    @Test
    public void aServiceForSignedInUsersOpenedAsGuestShowsTheServiceLogin() throws Exception {
        // Nobody is signed in at the start, so every path below runs as a guest.
        assertTrue(SessionManager.Companion.getInstance().isGuest());
        // The server's config replaces the services' auth modes once it arrives: wait for it
        AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Polls every 10 ms for at most 3000 rounds (about 30 s) until the config timestamp is
        // stored. Each round idles the main looper so that the posted handlers saving the config
        // can run.
        for (int i = 0; i < 3000 && preferences.getString("config_timestamp", "").isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Pay all's auth modes come with the server's config.
        MDubaiTabActivity home = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();

        // Works on the home activity, so the screen it opens shows up as that activity's next
        // started intent.
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_PAY_ALL_BILLS, home, "test");
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ServiceLoginActivity.class.getName(), intent.getComponent().getClassName());
        // The user type travels as an extra, and the service login screen reads it to choose what
        // to offer.
        assertEquals("guest", intent.getStringExtra("logged_in_user_type"));
        ServiceLoginActivity screen = Robolectric.buildActivity(ServiceLoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Pay all asks for a UAE PASS account; a guest may also sign in or create an account
        assertEquals(screen.getString(R.string.uae_pass_qualified_required), ((TextView) screen.findViewById(R.id.tvLoginTypeRequired)).getText().toString());
        assertEquals(screen.getString(R.string.continue_uae_pass), ((TextView) screen.findViewById(R.id.txtSignInUaePass)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnSignInUaePass).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnLogIn).getVisibility());
        // As a guest, all three routes are offered: UAE PASS, the ordinary sign-in and account
        // creation.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnCreateAccount).getVisibility());

        screen.findViewById(R.id.btnLogIn).performClick();
        assertEquals(NewLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Create account opens the registration wizard.
        screen.findViewById(R.id.btnCreateAccount).performClick();
        assertEquals(RegisterAccountActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUpgradeTitleWithoutItsDescriptionKeepsTheServiceLoginTexts() {
        // Gives only the user type and an upgrade title, with no description and no allowed auth
        // modes, so the screen must fall back on its own texts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceLoginActivity.class)
                .putExtra("logged_in_user_type", "guest")
                .putExtra("UAEPASS_UPGRADE_TITLE", "Upgrade your account");
        ServiceLoginActivity screen = Robolectric.buildActivity(ServiceLoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Expects the plain UAE PASS text rather than the qualified one from the first test,
        // because the custom title is not used without its description.
        assertEquals(screen.getString(R.string.uae_pass_required), ((TextView) screen.findViewById(R.id.tvLoginTypeRequired)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnSignInUaePass).getVisibility());
    }

    @Test
    public void aGuestDoneWithTheTriviaOnboardingGetsTheServiceLogin() throws Exception {
        assertTrue(SessionManager.Companion.getInstance().isGuest());
        // The OnBoardTrivia extra makes the onboarding show the trivia pages, where the done
        // button is found.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ae.gov.telvetro.mdubai.onboarding.view.OnBoardingActivity.class).putExtra("OnBoardTrivia", true);
        ae.gov.telvetro.mdubai.onboarding.view.OnBoardingActivity onboarding = Robolectric.buildActivity(ae.gov.telvetro.mdubai.onboarding.view.OnBoardingActivity.class, start).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Tapped without taking the quiz; as a guest, this leads to the service login.
        onboarding.findViewById(R.id.buttonTriviaDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(onboarding).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ServiceLoginActivity.class.getName(), intent.getComponent().getClassName());
        // The trivia's auth modes, as stored (the configurations here name no trivia service)
        assertEquals(new java.util.ArrayList<String>(), intent.getStringArrayListExtra("allowed_auth_modes"));
        assertEquals("guest", intent.getStringExtra("logged_in_user_type"));
        // The onboarding closes itself after handing over to the service login.
        assertTrue(onboarding.isFinishing());
    }
}

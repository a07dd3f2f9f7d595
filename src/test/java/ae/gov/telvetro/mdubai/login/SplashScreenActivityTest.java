/*
 * Drives SplashScreenActivity through three launches against the stub server, and signs out after
 * each test. On a first run the test waits until the config timestamp preference has been written,
 * then checks the language buttons and that English starts onboarding. For the second launch the
 * language, onboarding flag and a refresh token from the server's own password sign-in are seeded
 * first, and the test waits until the splash finishes. For the rooted launch the build tags are
 * set, and every fragment is scanned for a popup with the root-detected text. `waitFor` polls the
 * main looper with sleeps between rounds.
 */
package ae.gov.telvetro.mdubai.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.belvatro.journeyflow.customviews.popupui.PopupUIBottomSheetFragment;
import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesAccessLayer;
import ae.gov.telvetro.mdubai.onboarding.view.OnBoardingActivity;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mdubai.user.UserType;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.AppUtils;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import stubserver.StubServer;

/**
 * The app's launch as a user first starts it: the bundled and the server's config go into the
 * database, the language choice shows and English leads to onboarding; a later launch with a saved
 * refresh token signs in again and opens the main screen; on a rooted device the launch stops on
 * the root popup.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        DeviceStart.installProviders();
        server = MainScreenService.serve();
    }

    @After
    public void stopServer() {
        // Signed out again, so that the next test starts as a guest, as a new install does.
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
        server.stop();
    }

    @Test
    public void firstRunAsksLanguageThenEnglishGoesToOnboarding() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The condition is the stored config timestamp. `waitFor` gives up silently, so the
        // assertions that follow are what fail if that timestamp never arrives.
        waitFor(() -> "2026-12-01T00:00:00Z".equals(AppPreferences.getInstance(splash).getString("config_timestamp")));

        // The bundled categories are in the database and the server's config lookup was stored.
        assertFalse(new CategoriesAccessLayer().getAllCategoriesIncludingDisabled().isEmpty());
        assertEquals("2026-12-01T00:00:00Z", AppPreferences.getInstance(splash).getString("config_timestamp"));

        View english = splash.findViewById(R.id.btn_english);
        assertTrue(english.isShown());
        assertTrue(splash.findViewById(R.id.btn_arabic).isShown());
        // No activity started yet: the splash holds on the language choice.
        assertNull(shadowOf(splash).getNextStartedActivity());

        english.performClick();
        // Runs the navigation that the click posted to the main looper, before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Choosing English leaves the app in its non-Arabic locale.
        assertFalse(LocalizationUtility.isArabic());
    }

    @Test
    public void secondLaunchWithSavedRefreshTokenGoesStraightToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // `commit` writes synchronously, so the value is in place before the splash reads it. With
        // the language set and onboarding marked done, only the refresh-token path is left for
        // this launch.
        Utils.getSharedPreferences(app).edit().putBoolean("arabic", false).commit();
        AppPreferences.getInstance(app).saveBoolean("ONBOARDING_DONE_KEY", true);
        // The token is taken from the stub server's password sign-in, so the same server accepts
        // it when the splash refreshes.
        AppPreferences.getInstance(app).saveString(SessionManager.REFRESH_TOKEN, refreshTokenOfAnEarlierSignIn());

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Finishing marks that the re-login has ended and the next screen was started; the
        // assertions below check which screen it was.
        waitFor(splash::isFinishing);

        // The language buttons stay hidden when a language is already saved.
        assertFalse(splash.findViewById(R.id.btn_english).isShown());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MDubaiTabActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(UserType.DUBAI_NOW, SessionManager.Companion.getInstance().getUserType());
    }

    @Test
    public void rootedDeviceStopsTheLaunchOnThePopup() {
        // Makes Build.TAGS read "test-keys", a build trait that root checks commonly look for.
        ShadowBuild.setTags("test-keys");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // A single idle pass is used here, with no wait on the server.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(splash).getNextStartedActivity());
        String title = splash.getString(R.string.root_detected);
        boolean shown = false;
        // `|=` over all fragments, so a single popup showing the title is enough.
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            shown |= fragment instanceof PopupUIBottomSheetFragment && hasText(fragment.getView(), title);
        }
        assertTrue(shown);
    }

    /**
     * Depth-first search for a TextView with exactly this text. `contentEquals` compares the
     * CharSequence itself, so styled text matches as well; a null view fails both instanceof
     * checks and yields false.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The refresh token that a password sign-in of the test user gave. */
    private String refreshTokenOfAnEarlierSignIn() throws Exception {
        // Reads the "refresh_token" member of the JSON that the server's password sign-in returns.
        return server.passwordSignIn("test.user@example.ae", "Passw0rd!").get("refresh_token").getAsString();
    }

    /**
     * Lets a method reference such as `splash::isFinishing` serve as the condition.
     */
    private interface Condition {
        boolean met();
    }

    /** Runs the main looper until the server's answers have been handled. */
    private static void waitFor(Condition condition) throws InterruptedException {
        // Up to 200 rounds of idle and then a 50 ms sleep, about ten seconds; the condition is
        // checked before each round.
        for (int i = 0; i < 200 && !condition.met(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle, so that work posted while handling the answer that met the condition also
        // runs before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

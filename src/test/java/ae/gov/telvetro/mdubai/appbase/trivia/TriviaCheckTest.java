/*
 * Drives the trivia challenge end to end on the main screen, with a stub server that signs users
 * in and keeps trivia results. Each test signs a user in, opens the trivia category through
 * triviaCategory, and enters the service through enter, which plays the onboarding and passes its
 * result back to the main activity by hand. It then answers the quiz through the tap helper and
 * opens the QR landing from the main activity's next intent. Finally it feeds a code to the
 * scanner view and waits for the server to record the result. Helpers poll with the shared waitFor
 * and idle the main looper after each tap.
 */
package ae.gov.telvetro.mdubai.appbase.trivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.CategoryServicesVC2;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Category;
import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.trivia.view.activity.QRLandingActivity;
import ae.gov.telvetro.mdubai.appbase.trivia.view.fragment.TriviaFragment;
import ae.gov.telvetro.mdubai.login.NewLoginActivity;
import ae.gov.telvetro.mdubai.login.uaepass.MergeAccountActivity;
import ae.gov.telvetro.mdubai.onboarding.view.OnBoardingActivity;
import ae.gov.telvetro.utils.AppUtils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/**
 * The trivia challenge from the main screen: the trivia category, its service, the onboarding
 * (whose Get started asks the replacement server whether the signed-in user may take part), the
 * quiz, and its result scanned at the stand and sent; once sent, the user may not take part again.
 */
@RunWith(RobolectricTestRunner.class)
public class TriviaCheckTest {

    /** The text of the stand's QR code. */
    private static final String STAND = "https://qr.example/register?scan=success&id=sample";

    /**
     * A new server for each test; the tear-down stops it, taking the stored trivia results with
     * it.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        // Installs the device's providers before the server starts and the app opens connections
        // to it.
        DeviceStart.installProviders();
        server = MainScreenService.serve();
    }

    @After
    public void stop() {
        // The category screen left open keeps the trivia category as the current one.
        ServicesManager.setCurrentCategory(null);
        // Logs the user out so that the next test begins signed out.
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
        // Each test has its own server, and the trivia results kept go with it.
        MainScreenService.stop(server);
    }

    @Test
    public void aUserWhoAnswersAllRightIsCongratulatedAtTheStandAndThenHasTakenPart() throws Exception {
        MainScreenService.uaePassSignIn(server);
        MDubaiTabActivity main = triviaCategory();
        View quiz = startQuiz(main);
        // Every question in the bundled array must appear in the quiz view before any answer is
        // given.
        for (String question : main.getResources().getStringArray(R.array.trivia_questions)) {
            assertNotNull(question, MainScreenService.withText(quiz, question));
        }
        // Answers only three questions, so the quiz is incomplete when Finish is tapped.
        answer(quiz, "Roads and Transport Authority (RTA)", "Dubai Electricity and Water Authority (DEWA)", "UAE PASS");
        tap(quiz, "Finish");
        assertEquals("Please answer every question.", MainScreenService.dialogMessage());
        Intent none = shadowOf(main).peekNextStartedActivity();
        // Finishing with a question unanswered shows an alert instead of opening the QR landing.
        // No started intent at all also passes the check.
        assertTrue(none == null || !QRLandingActivity.class.getName().equals(none.getComponent().getClassName()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The missing fourth answer; the quiz is now complete, and finish can open the landing.
        answer(quiz, "Dubai Land Department");
        QRLandingActivity landing = finish(main, quiz);
        QRCodeReaderView camera = scanner(landing);
        // A code that is not the stand's leaves the prompt as it is, and nothing is sent.
        camera.decode("https://example.com/not-the-stand");
        assertEquals("Scan the QR code at the stand to send your result", text(landing, R.id.titleTextView));
        camera.decode(STAND);
        // The server holds TRUE for this user once the scan has sent an all-right result.
        MainScreenService.waitFor(() -> Boolean.TRUE.equals(server.trivia().result("test.user@example.ae")), "no result kept: " + server.received());
        assertEquals("Congratulations!", text(landing, R.id.titleTextView));
        tap(landing.getWindow().getDecorView(), "Done");
        assertTrue(landing.isFinishing());

        // The main screen drops the quiz once the landing is done, before the challenge is entered
        // again.
        MainScreenService.waitFor(() -> MainScreenService.find(main.getSupportFragmentManager(), TriviaFragment.class) == null, "the quiz stays");
        enter(main);
        // On the second entry, the check reports that this user has taken part, and the landing
        // says so instead of showing the quiz.
        assertEquals("Thank you for taking part", text(landing(main), R.id.titleTextView));
    }

    @Test
    public void aNewUserWithAWrongAnswerIsToldTheScoreAtTheStand() throws Exception {
        // Signs in an account the app does not yet know, so the UAE PASS sign-in goes on to the
        // merge screen.
        server.uaePass().signIn("new.person@example.ae");
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.llUAEPASSButton).performClick();
        MainScreenService.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, "no UAE PASS sign-in: " + server.received());
        MergeAccountActivity register = Robolectric.buildActivity(MergeAccountActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Answering No to merging registers the UAE PASS account as new; the screen finishes once
        // that is done.
        tap(register.getWindow().getDecorView(), "No");
        MainScreenService.waitFor(register::isFinishing, "not registered: " + server.received());

        MDubaiTabActivity main = triviaCategory();
        View quiz = startQuiz(main);
        // Four answers with one wrong, so the result is false and the score is 3 of 4.
        answer(quiz, "Roads and Transport Authority (RTA)", "Dubai Electricity and Water Authority (DEWA)", "UAE PASS", "Dubai Customs");
        QRLandingActivity landing = finish(main, quiz);
        scanner(landing).decode(STAND);
        MainScreenService.waitFor(() -> Boolean.FALSE.equals(server.trivia().result("new.person@example.ae")), "no result kept: " + server.received());
        assertEquals("Better luck next time", text(landing, R.id.titleTextView));
        assertEquals("You answered 3 of 4 questions right.", text(landing, R.id.detailTextView));
    }

    /** The main screen, as the splash screen leaves it (the server's config kept), with the trivia category tapped. */
    private static MDubaiTabActivity triviaCategory() throws InterruptedException {
        // Config must be loaded before the main screen is built, as the splash screen would leave
        // it.
        Config.getInstance().loadInitialData(RuntimeEnvironment.getApplication(), null);
        // Category 17 is the trivia category; the main screen is built only once it is stored.
        MainScreenService.waitFor(() -> new CategoriesAccessLayer().getCategoriesWithID(17) != null, "no trivia category");
        MDubaiTabActivity main = MainScreenService.mainScreen();
        List<Category> categories = new CategoriesAccessLayer().getAllCategoriesByAccessMode();
        // Finds the list position of category 17. The loop has no bound, so it relies on that
        // category being in the access-mode list.
        int trivia = 0;
        while (categories.get(trivia).getCategoryID() != 17) trivia++;
        ((RecyclerView) main.findViewById(R.id.recyclerViewCategories)).scrollToPosition(trivia);
        tap(main.getWindow().getDecorView(), "Trivia Challenge");
        MainScreenService.waitFor(() -> MainScreenService.find(main.getSupportFragmentManager(), CategoryServicesVC2.class) != null, "no category screen");
        return main;
    }

    /** Taps the Trivia Challenge service, goes through its onboarding to Get started and hands the check's answer back. */
    private static void enter(MDubaiTabActivity main) throws InterruptedException {
        tap(MainScreenService.find(main.getSupportFragmentManager(), CategoryServicesVC2.class).getView(), "Trivia Challenge");
        // The Trivia Challenge service starts the onboarding rather than the quiz, and the extra
        // checked next says so.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertTrue(started.getBooleanExtra("OnBoardTrivia", false));
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, started).setup().visible().get();
        ((ViewPager2) onboarding.findViewById(R.id.parallaxViewPager)).setCurrentItem(2, false);
        tap(onboarding.getWindow().getDecorView(), "Get started");
        assertNotNull(MainScreenService.withText(onboarding.getWindow().getDecorView(), "Tap Get started to start playing."));
        // The onboarding finishes once the server has answered whether the user may take part.
        MainScreenService.waitFor(onboarding::isFinishing, "the trivia check did not answer");
        // Robolectric does not deliver activity results, so the onboarding's result is passed to
        // the main activity by hand; that result is what shows the quiz or the landing.
        shadowOf(main).receiveResult(started, shadowOf(onboarding).getResultCode(), shadowOf(onboarding).getResultIntent());
    }

    /** Enters the challenge and gives the quiz that it shows. */
    private static View startQuiz(MDubaiTabActivity main) throws InterruptedException {
        enter(main);
        // The quiz is a fragment that the main activity adds after receiving the result.
        MainScreenService.waitFor(() -> MainScreenService.find(main.getSupportFragmentManager(), TriviaFragment.class) != null, "no quiz");
        return MainScreenService.find(main.getSupportFragmentManager(), TriviaFragment.class).getView();
    }

    private static void answer(View quiz, String... answers) throws InterruptedException {
        // Each answer is tapped by its visible text, in order.
        for (String answer : answers) tap(quiz, answer);
    }

    /** Finishes the quiz and starts the result screen that it opens. */
    private static QRLandingActivity finish(MDubaiTabActivity main, View quiz) throws InterruptedException {
        tap(quiz, "Finish");
        return landing(main);
    }

    /** Waits for the main screen to open the QR landing, and starts it. */
    private static QRLandingActivity landing(MDubaiTabActivity main) throws InterruptedException {
        // Peeks without removing the intent, so that a started activity other than the landing
        // does not end the wait. The intent is removed only on the next line.
        MainScreenService.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                && QRLandingActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()), "no QR landing");
        return Robolectric.buildActivity(QRLandingActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
    }

    /** Taps Scan QR code (the camera allowed) and gives the scanner's camera view, to which a test shows a code. */
    private static QRCodeReaderView scanner(QRLandingActivity landing) throws InterruptedException {
        // The permission is granted before the tap, so the scanner opens without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(landing.getWindow().getDecorView(), "Scan QR code");
        // The reader is the first child of the QR container once the scan button has been tapped.
        return (QRCodeReaderView) ((ViewGroup) landing.findViewById(R.id.mainViewQr)).getChildAt(0);
    }

    /** Waits for the text to show under the view, and taps what takes the tap for it (its own view, its row, or the choice it labels). */
    private static void tap(View root, String text) throws InterruptedException {
        // Waits first, because texts may show only after a network answer or a looper pass.
        MainScreenService.waitFor(() -> MainScreenService.withText(root, text) != null, text + " not shown");
        View view = MainScreenService.withText(root, text);
        while (!view.hasOnClickListeners() && !(view instanceof CompoundButton)) view = (View) view.getParent();
        // A disabled target fails here with the text named, rather than a click that silently does
        // nothing.
        assertTrue(text + " disabled", view.isEnabled());
        view.performClick();
        // Idles the main looper so the click's posted work runs before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // Reads the text of a TextView on the given activity by its id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

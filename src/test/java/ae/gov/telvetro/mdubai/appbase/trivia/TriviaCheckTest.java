package ae.gov.telvetro.mdubai.appbase.trivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.CategoryServicesVC2;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Category;
import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.trivia.view.activity.QRLandingActivity;
import ae.gov.telvetro.mdubai.appbase.trivia.view.fragment.TriviaFragment;
import ae.gov.telvetro.mdubai.onboarding.view.OnBoardingActivity;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The trivia challenge's onboarding (opened with OnBoardTrivia, as ServicesManager opens it for
 * the trivia category): its done button asks the replacement server whether the signed-in user may
 * take part, and hands the answer back as the activity's result.
 */
@RunWith(RobolectricTestRunner.class)
public class TriviaCheckTest {

    private StubServer server;
    private String token;

    @Before
    public void start() throws Exception {
        DeviceStart.installProviders();
        server = MainScreenService.serve();
        token = MainScreenService.signIn(server, RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        // The category screen left open keeps the trivia category as the current one.
        ServicesManager.setCurrentCategory(null);
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
        MainScreenService.stop(server);
    }

    private OnBoardingActivity takePart() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnBoardingActivity.class).putExtra("OnBoardTrivia", true);
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.buttonTriviaDone).performClick();
        await(activity::isFinishing);
        assertTrue("the trivia check did not answer; server got " + server.received(), activity.isFinishing());
        return activity;
    }

    @Test
    public void aUserWhoHasNotPlayedMayTakePartAndNotAgainOnceTheResultIsSent() throws Exception {
        OnBoardingActivity first = takePart();
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        assertTrue(server.received().contains("POST /secure/sdg/brinorio/paperless/5.0.0/api/entity/gitex/challange"));

        MainScreenService.http(server, "POST", CHALLENGE, token, "application/json", "{\"action\":\"submit\",\"result\":true}".getBytes(StandardCharsets.UTF_8));

        OnBoardingActivity again = takePart();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        Intent result = shadowOf(again).getResultIntent();
        assertEquals("Thank you for taking part", result.getStringExtra("ResultTitle"));
        assertEquals("You have already taken part in the trivia challenge.", result.getStringExtra("ResultMessage"));
    }

    @Test
    public void theTriviaCategoryOfTheServersConfigOpensTheChallengeAndGetStartedShowsIt() throws Exception {
        // As the splash screen does: the server's config, with the trivia category, is kept before
        // the main screen shows.
        Config.getInstance().loadInitialData(RuntimeEnvironment.getApplication(), null);
        MainScreenService.waitFor(() -> new CategoriesAccessLayer().getCategoriesWithID(17) != null
                && new ServicesAccessLayer().getServiceWithID(SERVICE_TYPE.SERVICE_ID_TRIVIA.getValue()) != null, "no trivia category");
        assertEquals(17, new CategoriesAccessLayer().getCategoryByServiceID(SERVICE_TYPE.SERVICE_ID_TRIVIA.getValue()).getCategoryID());
        MDubaiTabActivity main = MainScreenService.mainScreen();
        // The home screen's grid scrolled to the trivia category, which is tapped, then its service.
        List<Category> categories = new CategoriesAccessLayer().getAllCategoriesByAccessMode();
        int trivia = 0;
        while (categories.get(trivia).getCategoryID() != 17) trivia++;
        ((RecyclerView) main.findViewById(R.id.recyclerViewCategories)).scrollToPosition(trivia);
        tap(main.getWindow().getDecorView(), "Trivia Challenge");
        MainScreenService.waitFor(() -> MainScreenService.find(main.getSupportFragmentManager(), CategoryServicesVC2.class) != null, "no category screen");
        tap(MainScreenService.find(main.getSupportFragmentManager(), CategoryServicesVC2.class).getView(), "Trivia Challenge");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("OnBoardTrivia", false));

        // The onboarding's last page: Get started, and the server lets the user take part.
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, started).setup().visible().get();
        ((ViewPager2) onboarding.findViewById(R.id.parallaxViewPager)).setCurrentItem(2, false);
        tap(onboarding.getWindow().getDecorView(), "Get started");
        await(onboarding::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).getResultCode());
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(onboarding).getResultIntent());
        MainScreenService.waitFor(() -> MainScreenService.find(main.getSupportFragmentManager(), TriviaFragment.class) != null, "no trivia screen");
        View screen = MainScreenService.find(main.getSupportFragmentManager(), TriviaFragment.class).getView();
        assertEquals("Trivia Challenge", ((TextView) screen.findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals("Trivia Challenge", ((TextView) screen.findViewById(R.id.textViewDesc)).getText().toString());
    }

    /** Waits for the text to show under the view, and taps what takes the tap for it (its own view or its row). */
    private static void tap(View root, String text) throws InterruptedException {
        MainScreenService.waitFor(() -> MainScreenService.withText(root, text) != null, text + " not shown");
        View view = MainScreenService.withText(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        assertTrue(text + " disabled", view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The trivia's result handed to the QR landing, the stand's code scanned: the result shows and is sent. */
    private QRLandingActivity scanAtTheStand(boolean result, String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRLandingActivity.class)
                .putExtra("TriviaResult", result).putExtra("ResultMessage", "Two of five answers were right.");
        QRLandingActivity activity = Robolectric.buildActivity(QRLandingActivity.class, intent).setup().visible().get();
        assertEquals("Scan QR code", text(activity, R.id.buttonScan));
        activity.findViewById(R.id.buttonScan).performClick();
        ViewGroup scanner = activity.findViewById(R.id.mainViewQr);
        assertEquals(View.VISIBLE, scanner.getVisibility());
        ((QRCodeReaderView) scanner.getChildAt(0)).decode(code);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aResultScannedAtTheStandShowsAndIsSentOnce() throws Exception {
        QRLandingActivity other = scanAtTheStand(true, "https://example.com/not-the-stand");
        assertEquals(View.GONE, other.findViewById(R.id.buttonScan).getVisibility());
        assertEquals("Scan the QR code at the stand to send your result", text(other, R.id.titleTextView));

        QRLandingActivity passed = scanAtTheStand(true, "https://qr.example/register?scan=success&id=sample");
        assertEquals("Congratulations!", text(passed, R.id.titleTextView));
        assertEquals(View.VISIBLE, passed.findViewById(R.id.imageFirework).getVisibility());
        assertEquals("Done", text(passed, R.id.buttonScan));
        await(() -> server.received().contains("POST " + CHALLENGE));
        assertEquals("TRIVIA_PLAYED", check().get("errorCode").getAsString());
        passed.findViewById(R.id.buttonScan).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(passed).getResultCode());
    }

    @Test
    public void aFailedResultShowsItsMessage() {
        QRLandingActivity failed = scanAtTheStand(false, "https://qr.example/register?scan=success&id=sample");
        assertEquals("Better luck next time", text(failed, R.id.titleTextView));
        assertEquals("Two of five answers were right.", text(failed, R.id.detailTextView));
        assertEquals(View.INVISIBLE, failed.findViewById(R.id.imageFirework).getVisibility());
        await(() -> server.received().contains("POST " + CHALLENGE));
        assertTrue(server.received().contains("POST " + CHALLENGE));
    }

    private static final String CHALLENGE = "/secure/sdg/brinorio/paperless/5.0.0/api/entity/gitex/challange";

    private JsonObject check() throws Exception {
        String answer = MainScreenService.http(server, "POST", CHALLENGE, token, "application/json", "{\"action\":\"check\"}".getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(answer).getAsJsonObject();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

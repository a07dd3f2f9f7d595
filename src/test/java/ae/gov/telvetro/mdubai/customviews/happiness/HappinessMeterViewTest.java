/*
 * Tests the happiness meter's voting against a stub happiness service that reports the beats it
 * has stored. The set-up fills in the meter's provider id and credentials and loads the default
 * theme. The first test builds the meter the way activity_main holds it, votes through its views,
 * and reads the stored beat back. The second test calls the logic layer directly, switching the
 * secret to have one beat refused and a later one confirmed. Both tests poll the report through
 * waitForBeats, which uses a waitFor that advances the main looper by 10 ms each round.
 */
package ae.gov.telvetro.mdubai.customviews.happiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.happinessmeter.client.HAPPINESS_MODE;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.customviews.happiness.businessLogicLayer.HappinessLogicLayer;
import ae.gov.telvetro.mdubai.customviews.happiness.model.HappinessBO;
import ae.gov.telvetro.mdubai.more.theme.ThemeManagerVC;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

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

import io.codetail.widget.RevealFrameLayout;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The happiness meter of the main screen (activity_main): shown over the tabs, it loads its survey
 * questions from the happiness meter service, and a vote (face, answers, comment) is posted there
 * as a signed beat. A beat the service refuses is kept on the device and sent again after the next
 * confirmed one.
 */
@RunWith(RobolectricTestRunner.class)
public class HappinessMeterViewTest {

    /**
     * The secret whose signature the stub service accepts; any other secret gets a beat refused.
     */
    private static final String SECRET = "dsg-happiness-secret";

    private StubServer server;
    private Context context;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        // The provider id and credentials are hidden constants of the app (empty in this tree).
        MDubaiUrls.HAPPINESS_SP_ID = "DSG";
        MDubaiUrls.HAPPINESS_SECRET = SECRET;
        MDubaiUrls.HAPPINESS_USERNAME = "happiness";
        MDubaiUrls.HAPPINESS_PASSWORD = "meter";
        context = RuntimeEnvironment.getApplication();
        // The bundled default theme, as the first start puts it in place (the meter tints itself from it).
        ThemeManagerVC.copyDefaultThemeToDatabase(context);
        // The theme is copied to the database first, and then loaded from there.
        ThemeManagerVC.loadDefaultTheme(context);
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    @Test
    public void happyVoteWithAnswerAndCommentReachesTheService() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme_Main);
        // As activity_main holds it: the meter, with its content, inside a hidden reveal container.
        RevealFrameLayout reveal = new RevealFrameLayout(activity);
        // Starts hidden, so show has something to reveal.
        reveal.setVisibility(View.GONE);
        HappinessMeterView meter = new HappinessMeterView(activity);
        meter.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(activity).inflate(R.layout.happiness_meter_content, meter, true);
        // Called by hand, because the content was added after construction and not by inflating
        // the meter from a layout.
        meter.onFinishInflate();
        reveal.addView(meter);
        activity.setContentView(reveal);

        meter.setRevealView(reveal);
        meter.hide();
        // show reports true and makes the reveal container visible after the meter was hidden.
        assertTrue(meter.show());
        assertEquals(View.VISIBLE, reveal.getVisibility());

        RecyclerView questions = activity.findViewById(R.id.questions_recycler_view);
        // The survey questions come from the service; the stub server sends two.
        waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 2);

        // The third button is the happy face, and it opens the question list; the report counts it
        // under rating 3.
        activity.findViewById(R.id.buttonMeterThree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_questions).getVisibility());
        assertTrue(activity.findViewById(R.id.img_happy).isSelected());

        questions.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Measures and lays out the list so the RecyclerView creates its rows, which are needed to
        // reach the first question.
        questions.layout(0, 0, 480, 800);
        View row = questions.getChildAt(0);
        assertEquals("Was the service easy to find?", ((TextView) row.findViewById(R.id.questionText)).getText().toString());
        // The sad face on the first question, recorded as NOT_HAPPY for question Q1.
        row.findViewById(R.id.img_sad).performClick();

        activity.findViewById(R.id.textViewTellUs).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.comments_view).getVisibility());
        ((EditText) activity.findViewById(R.id.editTextComment)).setText("Quick and clear");
        // Finish submits the vote and shows the thank-you panel at once, before the beat reaches
        // the service.
        activity.findViewById(R.id.buttonFinish).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutThankYou).getVisibility());

        JsonObject report = waitForBeats(1);
        assertEquals(1, report.getAsJsonObject("ratings").get("3").getAsInt());
        JsonObject beat = report.getAsJsonArray("beats").get(0).getAsJsonObject();
        assertEquals("Quick and clear", beat.get("remarksEn").getAsString());
        assertEquals("2", beat.get("version").getAsString());
        assertEquals("DSG", beat.getAsJsonObject("header").get("serviceProvider").getAsString());
        JsonObject answer = beat.getAsJsonArray("beatQuestion").get(0).getAsJsonObject();
        assertEquals("Q1", answer.get("questionID").getAsString());
        assertEquals(HAPPINESS_MODE.NOT_HAPPY.getValue(), answer.get("answer").getAsInt());
    }

    @Test
    public void refusedBeatIsKeptAndSentAfterTheNextConfirmedOne() throws Exception {
        // The meter keeps refused beats in this file; it is deleted so that the test starts with
        // none.
        File offline = context.getFileStreamPath("dsg_offlineBeats.txt");
        offline.delete();
        HappinessLogicLayer logic = new HappinessLogicLayer();

        // Signing with the wrong secret makes the service refuse the beat, so it is kept in the
        // file.
        MDubaiUrls.HAPPINESS_SECRET = "not-the-secret";
        logic.rateHappiness(context, vote(HAPPINESS_MODE.NOT_HAPPY, "Slow"));
        waitFor(() -> offline.length() > 0);
        // The refused beat is not counted by the service.
        assertEquals(0, report().get("count").getAsInt());

        MDubaiUrls.HAPPINESS_SECRET = SECRET;
        logic.rateHappiness(context, vote(HAPPINESS_MODE.HAPPY, "Better now"));
        // The confirmed beat leads the kept one to be sent too, so the count reaches 2: one rating
        // 1 (NOT_HAPPY) and one rating 3 (HAPPY).
        JsonObject report = waitForBeats(2);
        assertEquals(1, report.getAsJsonObject("ratings").get("1").getAsInt());
        assertEquals(1, report.getAsJsonObject("ratings").get("3").getAsInt());
        // The file empties once the kept beat has been accepted.
        waitFor(() -> offline.length() == 0);
    }

    private static HappinessBO vote(HAPPINESS_MODE mode, String remarks) {
        HappinessBO bo = new HappinessBO();
        bo.setRating(mode);
        bo.setRemarksEN(remarks);
        bo.setQuestionAnswers(new ArrayList<>());
        return bo;
    }

    private JsonObject report() throws Exception {
        // A GET on the beat endpoint returns the stub's report: the count, the ratings per face
        // and the stored beats.
        URL url = new URL(server.url + "/secure/dsg/happinessmeter/2.0.0/beat?applicationID=mDubai");
        try (InputStream in = url.openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private JsonObject waitForBeats(int count) throws Exception {
        JsonObject[] report = {null};
        waitFor(() -> {
            try {
                report[0] = report();
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so a failed request is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
            return report[0].get("count").getAsInt() >= count;
        });
        return report[0];
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms for at most 500 rounds (about 5 s). idleFor advances the looper clock
        // by the same 10 ms, so delayed posts also run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // The condition is checked once more, so a timeout fails with this message.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}

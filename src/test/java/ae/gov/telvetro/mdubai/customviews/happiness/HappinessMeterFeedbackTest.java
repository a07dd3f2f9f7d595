/*
 * Checks that the feedback button on the main screen's happiness meter opens the feedback form,
 * and that the form loads its organisations from the stub server. The main-screen helper starts
 * that server and the main activity in the set-up, and stops them in the tear-down.
 */
package ae.gov.telvetro.mdubai.customviews.happiness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.microapps.mfeedback.MFeedbackVC;

import android.os.Looper;
import android.widget.Spinner;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's happiness meter: its feedback button opens the complaints and suggestions
 * form, which lists the organisations of the complaints service.
 */
@RunWith(RobolectricTestRunner.class)
public class HappinessMeterFeedbackTest {

    private MainScreenService main;

    @Before
    public void start() throws Exception {
        // Builds the main screen with its own stub server; both are reached through the helper's
        // activity and server fields.
        main = new MainScreenService();
    }

    @After
    public void stop() {
        main.stop();
    }

    @Test
    public void theFeedbackButtonOpensTheFeedbackForm() throws Exception {
        // Finds the feedback button inside the meter, since the id may also exist elsewhere on the
        // main screen.
        main.activity.findViewById(R.id.happinessMeterView).findViewById(R.id.buttonFeedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Spinner organizations = main.shown(MFeedbackVC.class).getView().findViewById(R.id.spinnerOrganization);
        // The organisations arrive from the server after the form shows, so the test waits for the
        // adapter. If none arrive, the failure message includes the requests the server received.
        MainScreenService.waitFor(() -> organizations.getAdapter() != null, "no organisations: " + main.server.received());
        assertEquals("Dubai Municipality", organizations.getAdapter().getItem(0));
    }
}

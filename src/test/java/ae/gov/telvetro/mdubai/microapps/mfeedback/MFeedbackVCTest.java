/*
 * A stub server starts before each test and stops after it. open() checks the service-id mapping,
 * pushes MFeedbackVC onto a themed activity, and waits until both spinners have adapters, which
 * means the organisations and reasons have arrived. Tests then fill the form and may feed in an
 * attachment through onActivityResult, using a content URI whose stream Robolectric's content
 * resolver serves. They click submit and wait for a showing dialog. Last, they compare the fields
 * the stub's feedback endpoint received, as string maps, with the form, and the dialog text with
 * the number the service answered.
 */
package ae.gov.telvetro.mdubai.microapps.mfeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Complaints and suggestions, the screen that ServicesManager maps the service to, opened as the
 * app opens a service screen: the organisations and reasons come from the complaints service, and
 * a complaint with an attached file reaches it and is answered with its number; a complaint with
 * no summary is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class MFeedbackVCTest {

    private StubServer server;
    /**
     * Set by open() so a test can reach the pushed fragment, for instance to call onActivityResult
     * on it.
     */
    private NavigationBaseFragment navigation;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    /** The form, once the complaint organisations and reasons are listed. */
    private View open() throws Exception {
        // Fails if the service id no longer maps to this screen, so the test covers the mapping as
        // well as the class.
        assertEquals(MFeedbackVC.class, ServicesManager.getFragmentByServiceId(SERVICE_TYPE.SERVICE_ID_MFEEDBACK.getValue()));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        navigation = MainScreenService.push(activity, MFeedbackVC.class, null);
        View screen = navigation.getLastFragment().getView();
        Spinner organizations = screen.findViewById(R.id.spinnerOrganization);
        Spinner reasons = screen.findViewById(R.id.spinnerReason);
        // Returns only once both adapters exist; await asserts at its end, so open() fails if they
        // never come.
        await(() -> organizations.getAdapter() != null && reasons.getAdapter() != null);
        return screen;
    }

    @Test
    public void aComplaintWithAnAttachmentReachesTheServiceAndGetsItsNumber() throws Exception {
        View screen = open();
        Spinner organizations = screen.findViewById(R.id.spinnerOrganization);
        // Complaints only: the health authority takes suggestions alone.
        assertEquals(2, organizations.getAdapter().getCount());
        assertEquals("Roads and Transport Authority", organizations.getAdapter().getItem(1));
        assertEquals("Delay in service", ((Spinner) screen.findViewById(R.id.spinnerReason)).getAdapter().getItem(0));
        // Selecting position 1 is what sends OrganizationID 12 in the request checked below.
        organizations.setSelection(1);
        ((EditText) screen.findViewById(R.id.editSummary)).setText("Bus late");
        ((EditText) screen.findViewById(R.id.editDetail)).setText("Route 8 came 40 minutes late.");

        byte[] file = "%PDF-1.4 ticket".getBytes(StandardCharsets.UTF_8);
        Uri uri = Uri.parse("content://files/ticket.pdf");
        // Registers the bytes so that opening this URI through the content resolver returns them;
        // the name checked next is the file-name part of the URI.
        shadowOf(screen.getContext().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(file));
        // Delivers the file the way a picker's result would arrive, with the screen's own request
        // code and RESULT_OK, so no picker activity is started.
        navigation.getLastFragment().onActivityResult(MFeedbackVC.REQUEST_ATTACHMENT, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals("ticket.pdf", ((TextView) screen.findViewById(R.id.textAttachment)).getText().toString());

        screen.findViewById(R.id.buttonSubmit).performClick();
        // Waits for the answer dialog; await fails the test if none shows within about ten
        // seconds.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // Exactly one submission reached the feedback endpoint.
        assertEquals(1, server.feedback().sent().size());
        Map<String, String> sent = server.feedback().sent().get(0);
        assertEquals("complaint", sent.get("kind"));
        assertEquals("12", sent.get("OrganizationID"));
        // The reason spinner was left at its first item, which is sent as ComplainReasonID 1.
        assertEquals("1", sent.get("ComplainReasonID"));
        assertEquals("Bus late", sent.get("Summary"));
        assertEquals("Route 8 came 40 minutes late.", sent.get("Detail"));
        assertEquals("ticket.pdf", sent.get("AttachFileNameWithExtension"));
        assertEquals("pdf", sent.get("AttachFileExtention"));
        // The size goes out as a decimal string of the byte count, here the length of the UTF-8
        // bytes registered above.
        assertEquals(String.valueOf(file.length), sent.get("attachmentSize"));
        Dialog answer = ShadowDialog.getLatestDialog();
        assertEquals("Your complaint was sent. Its number is RTA-1001.",
                ((TextView) answer.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aSuggestionGoesToTheSuggestionsServiceWithItsOwnOrganisationsAndReasons() throws Exception {
        View screen = open();
        Spinner organizations = screen.findViewById(R.id.spinnerOrganization);
        Spinner reasons = screen.findViewById(R.id.spinnerReason);
        // Switching to suggestion reloads both spinners, so the wait looks for the suggestion
        // lists: three organisations and a reason list that starts with New service.
        screen.findViewById(R.id.radioSuggestion).performClick();
        await(() -> organizations.getAdapter().getCount() == 3 && "New service".equals(reasons.getAdapter().getItem(0)));
        assertEquals("Dubai Health Authority", organizations.getAdapter().getItem(2));
        organizations.setSelection(2);
        reasons.setSelection(1);
        ((EditText) screen.findViewById(R.id.editSummary)).setText("Online appointments");
        ((EditText) screen.findViewById(R.id.editDetail)).setText("Let patients book online.");

        screen.findViewById(R.id.buttonSubmit).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // A suggestion sends SuggestionReasonID instead of ComplainReasonID; reason position 1
        // comes out as 22.
        Map<String, String> sent = server.feedback().sent().get(0);
        assertEquals("suggestion", sent.get("kind"));
        assertEquals("13", sent.get("OrganizationID"));
        assertEquals("22", sent.get("SuggestionReasonID"));
        assertEquals("Your suggestion was sent. Its number is DHA-1001.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aComplaintWithoutSummaryIsNotSent() throws Exception {
        View screen = open();
        ((EditText) screen.findViewById(R.id.editDetail)).setText("Route 8 came 40 minutes late.");
        screen.findViewById(R.id.buttonSubmit).performClick();
        // Validation fails before any request, so one idle of the main looper is enough for the
        // alert to show.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Please choose an organization and a reason, and fill in the summary and the details.",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The feedback endpoint recorded nothing at all.
        assertTrue(server.feedback().sent().isEmpty());
    }

    /**
     * Polls like the other screens' helpers, about ten seconds in 10 ms steps with the main looper
     * idled each round, but ends with an assertion, so a condition that is never met fails here
     * and not at a later, less clear check.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}

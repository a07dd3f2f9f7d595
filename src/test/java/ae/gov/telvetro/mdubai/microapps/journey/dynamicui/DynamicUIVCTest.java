package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.view.View;

import com.ixdemex.mdubai.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A journey service opened from the main screen through ServicesManager: DynamicUIVC asks the
 * journey engine (the replacement server's JourneyHandler, journeys/pest_control.json) for the
 * journey's first sequence and draws its components; the values typed go with the button's
 * request and the engine's next screen, chosen by them, is drawn from them, until the last one
 * ends the journey; a required field left empty is refused on the screen, and an engine error
 * reaches the error dialog. A journey opened by a link with parameters starts from them.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicUIVCTest extends JourneyTestBase {

    @Before
    public void journeyConfigured() throws Exception {
        // The journey and its service come with the remote configuration.
        waitForJourney(SERVICE_TYPE.SERVICE_ID_PEST_CONTROL);
    }

    /** The service's first screen, opened as a tap on the service in the main screen opens it. */
    private void openService() throws InterruptedException {
        openJourney(SERVICE_TYPE.SERVICE_ID_PEST_CONTROL, "Request a visit");
    }

    @Test
    public void theTypedValuesMoveTheJourneyOnAndBackReturns() throws Exception {
        openService();
        assertNotNull(find("Tell us where the pests are and how to reach you."));
        type("Location", "Al Barsha 1");
        type("Mobile number", "0501234567");
        click("Next");

        waitFor(() -> find("Insects at Al Barsha 1") != null, "summary not shown: " + server.received());
        assertNotNull(find("0501234567"));
        // The screen's pending message comes up as a toast bar.
        waitFor(() -> find("Check the details before you submit") != null, "screen message not shown");
        // The options button offers its actions in a bottom sheet; "Keep it" only closes it.
        activity.findViewById(R.id.optionbutton).performClick();
        settle();
        View keep = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Keep it");
        assertNotNull("no options sheet", keep);
        ((View) keep.getParent()).performClick();
        settle();
        assertEquals(2, journeyRequests());
        assertEquals(2, journeyRequests());

        activity.onBackPressed();
        waitFor(() -> find("Request a visit") != null && find("Insects at Al Barsha 1") == null, "back did not return");
    }

    @Test
    public void aPostedValueChoosesTheBranchAndTheLastScreenEndsTheJourney() throws Exception {
        openService();
        type("Location", "Deira");
        type("Mobile number", "0501234567");
        type("Pest (insects or rodents)", "rodents");
        click("Next");
        waitFor(() -> find("Rodents at Deira") != null, "rodent branch not shown: " + server.received());

        click("Submit");
        waitFor(() -> find("What happens next") != null, "last screen not shown: " + server.received());
        assertNotNull(find("An inspector visits Deira."));

        // Leaving the journey through its receipt: the app opens the transaction details it names.
        click("View receipt");
        waitFor(() -> find("Pest Control") != null && find("What happens next") == null, "no receipt: " + server.received());
        assertEquals(R.id.textViewServiceName, find("Pest Control").getId());
        activity.onBackPressed();
        waitFor(() -> find("What happens next") != null, "back from the receipt did not return");

        click("Done");
        waitFor(() -> find("What happens next") == null && find("Request a visit") == null, "journey not ended");
        assertEquals(3, journeyRequests());
    }

    @Test
    public void aRequiredFieldLeftEmptyIsRefusedWithoutARequest() throws Exception {
        openService();
        type("Mobile number", "0501234567");
        click("Next");

        assertEquals("Enter the location of the pests", dialogMessage());
        assertEquals(1, journeyRequests());
    }

    @Test
    public void anEngineErrorReachesTheErrorDialog() throws Exception {
        openService();
        type("Location", "Deira");
        type("Mobile number", "12345");
        click("Next");

        waitFor(() -> "The mobile number must be a UAE mobile number (05XXXXXXXX)".equals(MainScreenService.dialogMessage()), "no error: " + server.received());
        assertEquals("The mobile number must be a UAE mobile number (05XXXXXXXX)", dialogMessage());
        assertEquals(2, journeyRequests());
        assertNotNull(find("Request a visit"));
    }

    @Test
    public void aJourneyOpenedWithParametersStartsFromThem() throws Exception {
        // As a "#journey" link (an announcement, a notification, a journey's own action) opens it.
        new ServicesManager().showServiceOrJourney(activity, "{\"#journey\":\"21\",\"params\":[{\"name\":\"location\",\"value\":\"Karama\"}]}", "test", null);
        waitFor(() -> find("Request a visit") != null, "journey not opened: " + server.received());

        assertEquals("Karama", field("Location").getText().toString());
        assertEquals(1, journeyRequests());
    }

    @Test
    public void everyServiceMappedToTheJourneyScreenOpensAsAJourney() throws Exception {
        // Each of them asks the journey engine for its journey (unknown ones end in its error).
        for (SERVICE_TYPE type : SERVICE_TYPE.values()) {
            if (ServicesManager.getFragmentByServiceId(type.getValue()) != (Class<?>) DynamicUIVC.class) continue;
            long before = journeyRequests();
            ServicesManager.showControllerForService(type, activity, "test");
            waitFor(() -> journeyRequests() > before, type + " not opened as a journey: " + server.received());
        }
    }

    private void type(String label, String text) {
        field(label).setText(text);
    }
}

package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The component types known only by their names, in the two journeys that show them (the
 * replacement server's journeys/events_benefits.json and twimc.json), each opened from its service
 * as the main screen opens it: the component carousel's cards, the info tag, the collapsible header
 * that a tap opens, the document row and the digital print of what was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class NamedComponentsJourneyTest extends JourneyTestBase {

    @Test
    public void eventsAndBenefitsShowsItsCarouselTagAndHeaderAndRegisters() throws Exception {
        waitForJourney(SERVICE_TYPE.SERVICE_ID_EVENTS_AND_BENEFITS);
        openJourney(SERVICE_TYPE.SERVICE_ID_EVENTS_AND_BENEFITS, "Events this month");
        assertNotNull(find("Dubai Food Festival"));
        assertNotNull(find("Up to 75% off in the malls"));
        assertNotNull(find("Free for residents"));
        // The header starts closed; a tap on it opens what it holds.
        String how = "Choose an event and give your email: its offers and tickets come to that email.";
        assertNull(find(how));
        View header = (View) find("How the benefits work").getParent().getParent();
        assertTrue(header.isShown() && header.isEnabled());
        header.performClick();
        settle();
        assertNotNull(find(how));

        field("Event").setText("Dubai Food Festival");
        field("Email").setText("sara@example");
        click("Register");
        waitFor(() -> "Enter a valid email address".equals(MainScreenService.dialogMessage()), "no error: " + server.received());
        assertEquals("Enter a valid email address", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        field("Email").setText("sara@example.ae");
        click("Register");
        waitFor(() -> find("You are registered for the offers of Dubai Food Festival") != null, "last screen not shown: " + server.received());
        assertNotNull(find("sara@example.ae"));
    }

    @Test
    public void toWhomItMayConcernListsItsDocumentAndPrintsTheCertificate() throws Exception {
        waitForJourney(SERVICE_TYPE.SERVICE_ID_TWIMC);
        openJourney(SERVICE_TYPE.SERVICE_ID_TWIMC, "Request a certificate");
        assertNotNull(find("Emirates ID copy"));
        assertNotNull(find("Taken from your profile"));

        field("Addressed to").setText("Emirates NBD");
        field("Emirates ID number").setText("784-1990-1234567-1");
        assertNotNull(find("Request the certificate?"));
        click("Request");
        waitFor(() -> find("To Whom It May Concern") != null && find("Purpose: Opening a bank account") != null,
                "certificate not shown: " + server.received());
        assertNotNull(find("This is to certify that the holder of Emirates ID 784-1990-1234567-1 asked for this certificate, addressed to Emirates NBD."));
    }
}

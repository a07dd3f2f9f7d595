/*
 * Opens the fishing licence and winter camp journeys and works their pickers, packages and step
 * components the way a user would. The value tests fill every input, click Next or Send, and wait
 * for the next screen, whose sentence the server builds from the values it received. The rule
 * tests check each refusal message in turn and compare journeyRequests() against the count
 * expected, proving no refused step was sent. Private helpers locate each widget from its visible
 * title by walking up to its parent, then act on it and settle the looper.
 */
package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The journey component types of pickers, packages and steps, drawn from two journeys of the
 * replacement server opened from the main screen through ServicesManager: the fishing licence
 * (journeys/fishing_license.json), whose inputs (visual options, colour, option buttons, range,
 * checkbox selector, date v2, slots, detail picker, package list, subscription, sort) reach the
 * server, which writes them into its next screen, and whose rules refuse wrong input before any
 * request; and the winter camp (journeys/winter_camp.json), whose introduction, wizard, segments,
 * places, package and action details move the journey as their models say.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyPickerComponentsTest extends JourneyTestBase {

    @Test
    public void eachPickersValueReachesTheServer() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_FISHING_LICENSE, "Your boat");
        fillBoat();
        click("Tuna");
        click("Next");
        // The sentence joins every boat value, so one wait checks the type, the passenger count,
        // the range upper bound of 12.5, the colour, the period and both fish.
        waitFor(() -> find("A dhow of 8, 12.5 m, hull Red, for Two years, fishing hamour, tuna") != null,
                "boat not sent: " + server.received());

        // A month argument of 1 shows up as 02 in the sent date, so the month counts from zero, as
        // Calendar does.
        pickDate("First trip", 2027, 1, 10);
        click("09:00");
        chooseMarina(1);
        assertNotNull("the chosen marina's details", find("Berths: 60"));
        ((View) find("Premium").getParent().getParent()).performClick();
        settle();
        click("Renew automatically");
        click("Marinas by: Nearest");
        // clickOnItem(1) on the latest AlertDialog picks the sort dialog's second item, which the
        // button then shows as Cheapest.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        settle();
        assertNotNull(find("Marinas by: Cheapest"));
        click("Send");
        waitFor(() -> find("10/02/2027 at 09:00 from Jumeirah Fishing Harbour, premium package, renewal Yes, marinas by Cheapest") != null,
                "trip not sent: " + server.received());
    }

    @Test
    public void thePickersRulesRefuseWrongInputWithoutARequest() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_FISHING_LICENSE, "Your boat");
        // Next with nothing chosen meets the first rule, the boat type.
        click("Next");
        assertEquals("Choose a boat type", dialogMessage());
        click("Dhow");
        click("Red");
        click("Next");
        assertEquals("Boat length in metres is required", dialogMessage());
        // Each of the three failing ranges breaks a different rule: 2 is below the minimum of 3,
        // 20 to 12 is in the wrong order, and 31 is above 30. All three give the same message, and
        // 8 to 12 passes.
        range("2", "12");
        click("Next");
        assertEquals("Enter a length from 3 to 30 metres, the shorter first", dialogMessage());
        range("20", "12");
        click("Next");
        assertEquals("Enter a length from 3 to 30 metres, the shorter first", dialogMessage());
        range("8", "31");
        click("Next");
        assertEquals("Enter a length from 3 to 30 metres, the shorter first", dialogMessage());
        range("8", "12");
        click("Next");
        assertEquals("Choose at least one fish", dialogMessage());
        // After every refusal the count is still 1, so no refused Next sent a request.
        assertEquals(1, journeyRequests());
        click("Kingfish");
        click("Next");
        waitFor(() -> find("First trip") != null, "boat not sent: " + server.received());

        click("Send");
        // Send without a date meets the date window rule first.
        assertEquals("Choose a day from January to March 2027", dialogMessage());
        // Month 0, day 20 is 20 January 2027, inside the allowed window.
        pickDate("First trip", 2027, 0, 20);
        click("Send");
        assertEquals("Choose a departure time", dialogMessage());
        click("06:00");
        click("Send");
        assertEquals("Choose a marina", dialogMessage());
        chooseMarina(0);
        click("Send");
        assertEquals("Choose a package", dialogMessage());
        // The count has risen only by the boat screen's accepted Next, so the trip screen's
        // refusals sent nothing either.
        assertEquals(2, journeyRequests());
    }

    @Test
    public void theIntroductionAndTheWizardMoveTheJourneyAsTheirActionsSay() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_WINTER_CAMP, "Two weeks outdoors");
        assertNotNull(find("1 of 3"));
        // The help sheet's text is not drawn until "Need help?" opens it.
        assertNull("the help sheet starts closed", find("Call 800 2267 from 8:00 to 16:00."));
        click("Need help?");
        assertNotNull(find("Call 800 2267 from 8:00 to 16:00."));
        startRegistration();
        assertNotNull(find("Choose the camp"));
        assertNotNull(find("Where your child spends the two weeks."));

        click("Continue");
        assertEquals("Accept the camp rules to go on", dialogMessage());
        // Two requests so far: one opening the journey and one from Register; the refused Continue
        // added none.
        assertEquals(2, journeyRequests());
        click("Previous");
        // Previous leads back to the introduction, so registration is started again from its first
        // page.
        waitFor(() -> find("Two weeks outdoors") != null, "the wizard's way back not taken: " + server.received());
        startRegistration();
        click("I accept the camp rules");
        click("Continue");
        waitFor(() -> find("Desert camps") != null, "the wizard's way on not taken: " + server.received());
        for (String text : new String[]{"Lahbab", "45 minutes from the city", "Camp bus", "Pick-up", "7:00", "Drop-off", "17:30", "Not sure yet?"}) {
            assertNotNull(text, find(text));
        }
        tab(1);
        // Selecting the second tab replaces the desert segment's page, so its places are no longer
        // found.
        assertNull("the desert segment's page is left", find("Lahbab"));
        assertNotNull(find("Swimming and sailing"));
        click("Book");
        waitFor(() -> find("Camp jebel_ali on the beach side") != null, "the package not sent: " + server.received());
        assertNotNull("the v2 sheet starts open", find("Bring a copy of the child's Emirates ID."));
    }

    @Test
    public void aPlaceASegmentAndAnActionDetailSendTheirValues() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_WINTER_CAMP, "Two weeks outdoors");
        startRegistration();
        click("I accept the camp rules");
        click("Continue");
        waitFor(() -> find("Desert camps") != null, "camps not shown: " + server.received());
        ((View) find("Lahbab").getParent()).performClick();
        settle();
        waitFor(() -> find("Camp lahbab on the desert side") != null, "the place not sent: " + server.received());
        activity.onBackPressed();
        // Both conditions are needed: the camps screen must be back and the answer screen gone, or
        // a screen still in the back stack could satisfy the wait.
        waitFor(() -> find("Desert camps") != null && find("Camp lahbab on the desert side") == null, "back did not return");
        click("Hold a place");
        waitFor(() -> find("Camp hold on the desert side") != null, "the action detail not sent: " + server.received());
        activity.onBackPressed();
        waitFor(() -> find("Desert camps") != null && find("Camp hold on the desert side") == null, "back did not return");
        tab(2);
        waitFor(() -> find("Desert or beach: both run for two weeks") != null, "the segment's action not sent: " + server.received());
        assertNotNull(find("A sun hat"));
        ((View) find("What to pack").getParent()).performClick();
        settle();
        assertNull("the form listing folds its components away", find("A sun hat"));
    }

    /** Turns the introduction's pages and registers, which opens the wizard. */
    private void startRegistration() throws InterruptedException {
        click("Next");
        assertNotNull(find("Safe and supervised"));
        click("Next");
        assertNotNull(find("3 of 3"));
        click("Register");
        waitFor(() -> find("Step 2 of 3") != null, "wizard not shown: " + server.received());
    }

    private void fillBoat() {
        click("Dhow");
        click("Red");
        click("Two years");
        range("8", "12.5");
        click("Hamour");
    }

    /**
     * Both edit fields are found by id within the title's parent, so this finds only the boat
     * length range.
     */
    private void range(String from, String to) {
        View title = find("Boat length in metres");
        assertNotNull(title);
        View root = (View) title.getParent();
        ((EditText) root.findViewById(R.id.editFrom)).setText(from);
        ((EditText) root.findViewById(R.id.editTo)).setText(to);
        settle();
    }

    private void chooseMarina(int index) {
        View title = find("Marina");
        assertNotNull(title);
        ((View) title.getParent()).findViewById(R.id.txtValue).performClick();
        settle();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
        settle();
    }

    /**
     * Climbs from the "Desert" tab's text to the enclosing TabLayout; select() fires its listener
     * as a tap on that tab would.
     */
    private void tab(int index) {
        View tabs = find("Desert");
        assertNotNull(tabs);
        while (!(tabs instanceof TabLayout)) tabs = (View) tabs.getParent();
        ((TabLayout) tabs).getTabAt(index).select();
        settle();
    }
}

/*
 * Checks journey services that follow one pattern: open the service, set values on the first
 * screen by typing, tapping an option, choosing a spinner position or picking a date, then tap
 * Next. Each test then waits for a last-screen title built from those values. Every call to next
 * passes null as the first screen's text, so it waits only for the result title to appear. Where
 * results come from the server's data (schools, universities, directory, firms), a second waitFor
 * is needed because the list can arrive after the title. Dates pass the month counting from 0, and
 * the checks read it back as a two-digit month counting from 1.
 */
package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Journey services of the replacement server's journeys (journeys/schools.json, universities.json
 * and the others named below), each opened from the main screen through ServicesManager as its
 * category opens it: the values typed, chosen and picked on its first screen go with Next, and its
 * last screen shows them as the server received them (a directory's, the entries of the server's
 * data that match them, or "0 results").
 */
@RunWith(RobolectricTestRunner.class)
public class NewJourneysATest extends JourneyTestBase {

    @Test
    // A tall screen, so that the list's rows are all laid out.
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1280dp")
    public void schools() throws Exception {
        // openJourney waits for the title; choose then selects spinner position 3, and the area at
        // that position is the one the result title names.
        openJourney(SERVICE_TYPE.SERVICE_ID_SCHOOLS, "Find a school");
        choose("Choose an area", 3);
        // One label and value pair is typed under "Grade (1 to 12)" before Next; the title is
        // checked first and the school rows after it.
        next(null, "Schools in Mirdif for grade 1", "Grade (1 to 12)", "1");
        waitFor(() -> find("Mirdif American School") != null, "schools not listed: " + server.received());
        // A school in the same area but not for grade 1 must not be on the list, so the result
        // depends on the grade as well as the area.
        assertNull(find("Mirdif Secondary School"));
    }

    @Test
    public void universities() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_UNIVERSITIES, "Find a university");
        // click checks the option is enabled and settles, so the chosen degree is sent with the
        // typed subject and appears again on the last screen.
        click("Master");
        next(null, "Universities teaching Law", "Subject", "Law");
        waitFor(() -> find("Creek University") != null, "universities not listed: " + server.received());
        assertNotNull(find("Master"));
    }

    @Test
    public void thukher() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_THUKHER, "Join Thukher");
        // The month counts from 0, so 2 is the third month and shows as 03 in the day/month/year
        // text checked below.
        pickDate("Date of birth", 1955, 2, 4);
        next(null, "Thukher request for 784-1955-1234567-1", "Emirates ID", "784-1955-1234567-1");
        assertNotNull(find("04/03/1955"));
    }

    @Test
    public void smartResponse() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_SMART_RESPONSE, "Report a problem");
        next(null, "A team responds at Al Quoz 3", "Location", "Al Quoz 3", "What happened", "A fallen lamp post");
        assertNotNull(find("A fallen lamp post"));
    }

    @Test
    public void replacementGrant() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_REPLACEMENT_GRANT, "Replace your old house");
        // The year is typed as text, and the last screen must show it as its own text view,
        // separate from the title.
        next(null, "Replacement grant for plot 345-0210", "Plot number", "345-0210", "Year the house was built", "1978");
        assertNotNull(find("1978"));
    }

    @Test
    public void earlySettlement() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_EARLY_SETTLEMENT, "Settle your housing loan early");
        next(null, "Settle AED 45000 of loan 20311877", "Loan number", "20311877", "Amount to settle (AED)", "45000");
    }

    @Test
    public void exchangeGrants() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_EXCHANGE_GRANTS, "Exchange your housing grant");
        // The chosen option's text becomes the end of the result title, after the colon.
        click("A plot of land");
        next(null, "Grant 77120 exchanged for: A plot of land", "Grant number", "77120");
    }

    @Test
    public void scholarship() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_SCHOLARSHIP, "Apply for a scholarship");
        choose("Choose a level", 2);
        // The average is typed as 94.5 and comes back as 94.5% followed by the chosen level in
        // brackets.
        next(null, "Scholarship for Mariam Saeed", "Student name", "Mariam Saeed", "Grade average (%)", "94.5");
        assertNotNull(find("94.5% (University)"));
    }

    @Test
    public void animalTreatment() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_ANIMAL_TREATMENT, "Book a vet visit");
        choose("Choose the animal", 2);
        // Month 0 is the first month, so the title shows 01.
        pickDate("Visit date", 2027, 0, 12);
        next(null, "Visit for your dog on 12/01/2027", "What is wrong", "Limping on a hind leg");
    }

    @Test
    public void petAdopt() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_PET_ADOPT, "Give a pet a home");
        click("Dog");
        next(null, "Adoption of a dog by Huda Ali", "Your name", "Huda Ali", "Mobile number", "0509876543");
    }

    @Test
    public void unifiedServiceRequest() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_UNIFIEDSPR, "Send a request for your business");
        choose("Choose a subject", 2);
        next(null, "Request for licence 604512", "Trade licence number", "604512", "Your request", "Add a cafe activity");
        assertNotNull(find("Change of activity"));
    }

    @Test
    public void dewaExemption() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_DEWA_EXEMPTION, "Ask for an exemption");
        click("Senior citizen");
        next(null, "Exemption for account 2004318876", "DEWA account number", "2004318876");
    }

    @Test
    public void goGreen() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_GO_GREEN, "Go paperless");
        next(null, "Bills of account 2004318876 go to sara@example.ae", "DEWA account number", "2004318876", "Email for the bills", "sara@example.ae");
    }

    @Test
    public void constructionLoan() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_CONSTRUCTION_LOAN, "Build your home");
        // After a single tap on +, the last screen must show 11, which means this counter starts
        // at 10 in the journey's data.
        click("+");
        next(null, "AED 650000 to build on plot 612-0044", "Plot number", "612-0044", "Loan amount (AED)", "650000");
        assertNotNull(find("11"));
    }

    @Test
    public void maintenanceLoan() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_MAINTENANCE_LOAN, "Repair your home");
        choose("Choose the work", 1);
        next(null, "AED 80000 for roof work at house 27", "House number", "27", "Loan amount (AED)", "80000");
    }

    @Test
    public void replacementLoan() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_REPLACEMENT_LOAN, "Rebuild your old house");
        // Month 10 counts from 0, so it shows as 11 in the date checked below.
        pickDate("Date of the engineer's report", 2026, 10, 3);
        click("I own the house and live in it");
        next(null, "Replacement loan for plot 118-0702", "Plot number", "118-0702");
        assertNotNull(find("03/11/2026"));
    }

    @Test
    public void khdaDirectory() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_KHDA_DIRECTORY, "Search the directory");
        click("Training institutes");
        next(null, "Search for Emirates Academy", "Name", "Emirates Academy");
        // No match still gives a shown result: the directory answers with the text "0 results",
        // and the chosen category stays visible beside it.
        waitFor(() -> find("0 results") != null, "no match not said: " + server.received());
        assertNotNull(find("Training institutes"));
    }

    @Test
    public void thukherCard() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_THUKER_CARD, "Get your Thukher card");
        click("Send it by courier");
        next(null, "Thukher card for 784-1950-7654321-2", "Emirates ID", "784-1950-7654321-2");
        assertNotNull(find("Send it by courier"));
    }

    @Test
    public void wasteContainer() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_WASTE_CONTAINER, "Request a waste container");
        choose("Choose a size", 1);
        // Month 1 counts from 0 and shows as 02.
        pickDate("Delivery date", 2027, 1, 20);
        next(null, "A 240 litres container to Villa 9, Al Warqa 2", "Address", "Villa 9, Al Warqa 2");
        assertNotNull(find("20/02/2027"));
    }

    @Test
    public void sewageWater() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_SEWAGE_WATER, "Ask for a sewage tanker");
        next(null, "A tanker for 12 m3 at Hatta, house 40", "Location", "Hatta, house 40", "Tank size (m3)", "12", "Mobile number", "0551112233");
    }

    @Test
    public void contractors() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_CONTRACTORS_CONSULTANTS, "Find a contractor or consultant");
        click("Consultants");
        next(null, "Consultants named Gulf Design", "Company name", "Gulf Design");
        waitFor(() -> find("Gulf Design Consultants") != null, "firms not listed: " + server.received());
    }

    /** Chooses the spinner's option (from 1) under its placeholder. */
    private void choose(String placeholder, int option) {
        // The placeholder is a text view inside the spinner's shown item. The loop climbs parents
        // until it reaches the Spinner; if the placeholder is not inside a Spinner, the climb goes
        // past the decor view and fails with a ClassCastException.
        View spinner = find(placeholder);
        assertNotNull(placeholder, spinner);
        while (!(spinner instanceof Spinner)) spinner = (View) spinner.getParent();
        ((Spinner) spinner).setSelection(option);
        // setSelection alone does not run the selection's layout and listener; idling the main
        // looper runs them before the next step reads the form.
        settle();
    }
}

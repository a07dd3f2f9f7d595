/*
 * Checks journey services that all share one pattern through run: wait for the service's
 * configuration, open it, fill its first screen, then tap Next. The test then waits until the
 * first screen's title is gone and a result text is shown. Each fill uses only helpers that throw
 * no checked exception, so it can be a Runnable; the waiting is left to run. Some tests then check
 * one more text on the last screen. Because find matches whole text and is case-sensitive, a
 * lower-case or joined value can only match what the last screen shows.
 */
package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static org.junit.Assert.assertNotNull;

import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Journey services whose journeys the replacement server holds in journeys/ (one file each, named
 * as the service's journey): each opened from the main screen through ServicesManager, filled in
 * as a user does and sent with Next, ends on a screen that shows what was typed or chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class NewJourneysBTest extends JourneyTestBase {

    /**
     * The fill types the account and taps a period, and the title expected is the typed account
     * number itself.
     */
    @Test
    public void dewaConsumption() throws Exception {
        run(SERVICE_TYPE.SERVICE_ID_DEWA_CONSUMPTIONS, "Your consumption", () -> {
            type("Contract account number", "2001234567");
            click("Last 6 months");
        }, "2001234567");
        assertNotNull(find("Last 6 months"));
    }

    @Test
    public void dewaRefund() throws Exception {
        run(SERVICE_TYPE.SERVICE_ID_DEWA_REFUND, "Ask for a refund", () -> {
            type("Contract account number", "2001234567");
            // The IBAN is also the expected text. An EditText is a TextView, so without run
            // passing the first title, next would find the typed IBAN on the first screen and stop
            // at once.
            type("IBAN", "AE070331234567890123456");
        }, "AE070331234567890123456");
    }

    @Test
    public void mtrip() throws Exception {
        run(SERVICE_TYPE.SERVICE_ID_MTRIP, "Plan a trip", () -> {
            type("From", "Union");
            type("To", "Dubai Mall");
            // The option tapped is "Bus", but the title ends in "bus"; the exact, case-sensitive
            // match needs the lower-case form on the last screen.
            click("Bus");
        }, "From Union to Dubai Mall by bus");
    }

    @Test
    public void sanad() throws Exception {
        run(SERVICE_TYPE.SERVICE_ID_SANAD, "Ask for support", () -> {
            type("Trade licence number", "123456");
            click("Funding");
            type("What do you need?", "A loan for a shop");
        }, "A loan for a shop");
        // Lower-case "funding" cannot match the "Funding" option, so only the last screen's text
        // satisfies this check.
        assertNotNull(find("funding"));
    }

    @Test
    public void fatwa() throws Exception {
        run(SERVICE_TYPE.SERVICE_ID_FATWA, "Ask for a fatwa", () -> {
            type("Your question", "Is a journey shortened prayer allowed?");
            click("Email");
        }, "Is a journey shortened prayer allowed?");
        // Lower-case "email" cannot match the tapped "Email" option, so this text is looked for on
        // the last screen only.
        assertNotNull(find("email"));
    }

    @Test
    public void qibla() throws Exception {
        run(SERVICE_TYPE.SERVICE_ID_QIBLA, "Where are you?", () -> {
            type("Latitude", "25.2048");
            // The two typed coordinates must come back in one text view, joined by a comma and a
            // space.
            type("Longitude", "55.2708");
        }, "25.2048, 55.2708");
    }

    @Test
    public void masjid() throws Exception {
        run(SERVICE_TYPE.SERVICE_ID_MASJID, "Ask for a masjid service", () -> {
            type("Masjid name", "Al Farooq");
            type("Area", "Al Safa");
            click("Cleaning");
            click("Copies of the Quran");
        }, "Al Farooq in Al Safa");
        // Both tapped options must be in a single text view, joined by a comma and a space.
        assertNotNull(find("Cleaning, Copies of the Quran"));
    }

    @Test
    public void domesticWorker() throws Exception {
        run(SERVICE_TYPE.SERVICE_ID_DOMESTIC_WORKER, "Your domestic worker", () -> {
            type("Worker's name", "Maria Santos");
            type("Passport number", "P1234567");
            click("Renewal");
        }, "Maria Santos, passport P1234567");
        // The option was tapped as "Renewal"; the lower-case form can only match text on the last
        // screen.
        assertNotNull(find("renewal"));
    }

    @Test
    public void driveCar() throws Exception {
        run(SERVICE_TYPE.SERVICE_ID_DRIVE_CAR, "Let someone drive your car", () -> {
            type("Plate number", "48213");
            type("Driver's licence number", "1234567");
            // Two taps on + must give the 3 days in the title, so this counter starts at 1.
            click("+");
            click("+");
        }, "Licence 1234567 may drive plate 48213 for 3 days");
    }

    @Test
    public void seniorMatchEntry() throws Exception {
        run(SERVICE_TYPE.SERVICE_ID_SENIOR_CITIZEN_MATCH_ENTRY, "Enter a match", () -> {
            type("Emirates ID", "784-1950-1234567-1");
            pickDate("Match day", 2027, 0, 9);
            // One tap on + must give "1 companions", so this counter starts at 0; month 0 of the
            // picked day shows as 01.
            click("+");
        }, "09/01/2027, 1 companions");
        assertNotNull(find("784-1950-1234567-1"));
    }

    @Test
    public void gymEntry() throws Exception {
        run(SERVICE_TYPE.SERVICE_ID_EMIRATI_CITIZEN_GYMENTRY, "Book a gym entry", () -> {
            type("Emirates ID", "784-1990-1234567-1");
            click("18:00");
        }, "784-1990-1234567-1");
        // "18:00" was also the text of the tapped option, but next has already waited for the
        // first title to go, so this match is on the last screen.
        assertNotNull(find("18:00"));
    }

    @Test
    public void eventRegistration() throws Exception {
        run(SERVICE_TYPE.SERVICE_ID_EMIRATI_CITIZEN_EVENT_REGISTRATION, "Register for an event", () -> {
            type("Full name", "Mariam Saeed");
            type("Emirates ID", "784-1990-1234567-1");
            type("Event", "National Day Parade");
        }, "Mariam Saeed for National Day Parade");
    }

    @Test
    public void intergenerational() throws Exception {
        run(SERVICE_TYPE.SERVICE_ID_INTERGENERATIONAL_COMMUNICATION, "Join the programme", () -> {
            type("Full name", "Saeed Ali");
            click("A senior member");
            click("Reading");
            click("Crafts");
        }, "Saeed Ali joins as a senior member");
        // The two tapped activities come back in lower case, joined into one text.
        assertNotNull(find("reading, crafts"));
    }

    @Test
    public void housingFees() throws Exception {
        run(SERVICE_TYPE.SERVICE_ID_HOUSING_FEES, "Pay a housing fee", () -> {
            type("Application number", "HA-2041");
            // The amount is typed as 350 and must be shown as "AED 350", with no decimals added.
            type("Amount (AED)", "350");
        }, "AED 350");
        assertNotNull(find("HA-2041"));
    }

    @Test
    public void courier() throws Exception {
        run(SERVICE_TYPE.SERVICE_ID_COURIER, "Send a parcel", () -> {
            type("Collect from", "Karama");
            type("Deliver to", "Mirdif");
            type("Mobile number", "0501234567");
            // The tapped size comes back in lower case inside the title, between the article and
            // the two typed places.
            click("Large");
        }, "A large parcel from Karama to Mirdif");
    }

    @Test
    public void probono() throws Exception {
        run(SERVICE_TYPE.SERVICE_ID_PROBONO, "Ask for free legal help", () -> {
            type("Full name", "Ahmed Khalid");
            click("Labour");
            type("About the case", "Unpaid salary for 3 months");
        }, "A labour case for Ahmed Khalid");
        assertNotNull(find("Unpaid salary for 3 months"));
    }

    @Test
    public void clearName() throws Exception {
        run(SERVICE_TYPE.SERVICE_ID_CLEARNAME, "Reserve a trade name", () -> {
            type("Trade name", "Palm Bakery");
            click("Sole establishment");
        }, "Palm Bakery");
        assertNotNull(find("Sole establishment"));
    }

    @Test
    public void minorRevenue() throws Exception {
        run(SERVICE_TYPE.SERVICE_ID_MINOR_REVENUE_COLLECTION, "Pay a minor fee", () -> {
            type("Reference number", "MR-7781");
            // The typed decimals are kept, so "25.50" is shown unchanged after "AED".
            type("Amount (AED)", "25.50");
        }, "AED 25.50");
        assertNotNull(find("MR-7781"));
    }

    @Test
    public void smartPharmacy() throws Exception {
        run(SERVICE_TYPE.SERVICE_ID_SMART_PHARMACY, "Order your medicine", () -> {
            type("Prescription number", "RX-55120");
            type("Mobile number", "0501234567");
            click("Home delivery");
        }, "delivery, we call 0501234567");
        assertNotNull(find("RX-55120"));
    }

    @Test
    public void homeCare() throws Exception {
        run(SERVICE_TYPE.SERVICE_ID_HOME_CARE, "Ask for care at home", () -> {
            type("Patient's name", "Fatima Obaid");
            click("Physiotherapy");
            // Month 1 counts from 0, so the title shows 02.
            pickDate("Visit day", 2027, 1, 3);
        }, "Physiotherapy for Fatima Obaid on 03/02/2027");
    }

    @Test
    public void ishaad() throws Exception {
        run(SERVICE_TYPE.SERVICE_ID_ISHAAD, "Ask for Ishaad", () -> {
            type("Full name", "Omar Hassan");
            type("Mobile number", "0551234567");
            // Month 2 counts from 0; the day is checked separately below as 14/03.
            pickDate("Preferred day", 2027, 2, 14);
        }, "Omar Hassan");
        assertNotNull(find("14/03/2027"));
    }

    /** Opens the service as its tile does, fills its first screen, taps Next and waits for the text on the last one. */
    private void run(SERVICE_TYPE service, String first, Runnable fill, String shown) throws InterruptedException {
        // openJourney waits only for the first screen's text, so the service's configuration is
        // waited for first.
        waitForJourney(service);
        openJourney(service, first);
        // The fill runs after the first screen is shown, so every label it looks up is already on
        // screen.
        fill.run();
        // No label and value pairs are passed, so next's typing loop runs zero times: it only taps
        // Next and waits for the first title to go and the result text to appear.
        next(first, shown);
    }
}

/*
 * Walks one journey service through its screens under Robolectric and checks what each kind of
 * component draws, sends and refuses. The before-test step leaves every test on the first screen.
 * From there, openApplication moves one screen on and sendApplication fills the required fields
 * and moves one more. This is why the request counts grow by one per screen reached: 1 for the
 * first screen, 2 after Apply, 3 after Send. Refusals show up as a dialog message with the count
 * unchanged, and back presses return to the previous screen before the next action is tried.
 */
package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdemex.mdubai.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The journey component types of text, forms, choices and cards, drawn from the liability
 * certificate journey (the replacement server's journeys/liability_certificate.json), opened from
 * the main screen through ServicesManager: the text and card types draw their values, each input
 * type's value reaches the server (which writes it into its next screen), the inputs' rules
 * refuse wrong input with their messages before any request, and a fork's option chooses the way.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyComponentsTest extends JourneyTestBase {

    /**
     * The journey has to be known from the configuration before it can be opened, so the wait
     * comes first; the open then goes by a text of the first screen.
     */
    @Before
    public void openService() throws Exception {
        waitForJourney(SERVICE_TYPE.SERVICE_ID_LIABILITY_CERTIFICATE);
        openJourney(SERVICE_TYPE.SERVICE_ID_LIABILITY_CERTIFICATE, "Liability certificate");
    }

    /**
     * The first screen draws its texts and cards without any request beyond the opening one. Four
     * different components then lead to the same next screen, and each is followed by a back press
     * that must restore the first screen, so every tap starts from the same place.
     */
    @Test
    public void theTextAndCardTypesDrawTheirValuesAndTheirActionsMoveOn() throws Exception {
        assertNotNull(find("Before you apply"));
        assertNotNull(find("Your housing loan instalments must be paid up to date."));
        assertNotNull(find("Your housing loan"));
        assertNotNull(find("Loan HL-2041"));
        assertNotNull(find("Remaining balance"));
        assertNotNull(find("AED 0.00"));
        assertNotNull(find("Last payment"));
        assertNotNull(find("1 December 2026"));
        assertNotNull(find("Fee"));
        assertNotNull(find("AED 100"));
        assertNotNull(find("The certificate is issued within one working day."));
        assertNotNull(find("Note: the certificate is sent to your email."));
        assertNotNull(find("About the certificate"));
        assertNotNull(find("What it states and who issues it"));
        assertNotNull(find("Online service"));
        assertNotNull(find("Issued by the housing establishment"));
        assertNotNull(find("Validity"));
        assertNotNull(find("30 days from issue"));
        assertNotNull(find("Renew it for a new purpose"));
        assertNotNull(find("We remind you"));
        assertNotNull(find("You get an SMS when the certificate is ready."));
        assertNotNull(find("Ready?"));
        assertNotNull(find("The application takes two minutes."));
        assertNotNull(find("Powered by the housing establishment"));
        // The text doubles as the assertion message, so a failure names the missing text.
        for (String text : new String[]{"Applicant", "Owner of plot 345-1020", "Loan holder since 2019", "Property",
                "Villa 12, Al Barsha South", "Loan account", "HL-2041", "Documents you receive", "Certificate",
                "PDF sent by email", "Receipt", "For the fee paid", "Contact", "Phone", "800 123", "Office", "Hours",
                "7:30 to 14:30", "Online", "Why a certificate", "Banks and buyers ask for it before a sale.", "Not now", "In the app", "On the web"}) {
            assertNotNull(text, find(text));
        }

        click("Apply");
        waitFor(() -> find("Collection date") != null, "next screen not shown: " + server.received());
        // Only the first tap is counted: the opening request plus this one make 2.
        assertEquals(2, journeyRequests());
        activity.onBackPressed();
        waitFor(() -> find("Liability certificate") != null && find("Collection date") == null, "back did not return");
        click("Start the application");
        waitFor(() -> find("Collection date") != null, "the action paragraph did not move on: " + server.received());
        activity.onBackPressed();
        waitFor(() -> find("Liability certificate") != null && find("Collection date") == null, "back did not return");
        click("Start now");
        waitFor(() -> find("Collection date") != null, "the action button did not move on: " + server.received());
        activity.onBackPressed();
        waitFor(() -> find("Liability certificate") != null && find("Collection date") == null, "back did not return");
        ((View) find("Apply online").getParent()).performClick();
        settle();
        waitFor(() -> find("Collection date") != null, "the icon button did not move on: " + server.received());
    }

    @Test
    public void eachInputTypeSendsItsValue() throws Exception {
        openApplication();
        // The copies counter starts at 1 (its minus button starts disabled), so two taps reach 3,
        // and the plus button turning disabled shows 3 is the maximum.
        click("+");
        click("+");
        assertNotNull("the copies stop at their maximum", find("3"));
        assertFalse(find("+").isEnabled());
        // Switches and the text area are found by the label in their row; SMS is turned off so
        // that the last screen can show an unchecked switch sent as No.
        inRow("Deliver by courier", SwitchCompat.class).setChecked(true);
        inRow("Notify me by SMS", SwitchCompat.class).setChecked(false);
        inRow("Remarks", EditText.class).setText("Front gate");
        floating("Email for the copy").setText("me@example.ae");
        ((View) find("Urgent issue").getParent().getParent()).performClick();
        settle();
        sendApplication();
        click("Sale of the property");
        click("Arabic");
        click("Pay now");

        // The month given to pickDate comes back one higher (5 is written as 06), matching the
        // zero-based months of Android's date picker. Each value set above is echoed by the server
        // on this screen.
        waitFor(() -> find("3 copies on 15/06/2026") != null, "last screen not shown: " + server.received());
        assertNotNull(find("Front gate"));
        assertNotNull(find("me@example.ae"));
        assertNotNull(find("Courier: Yes, email copy: Yes, terms accepted: Yes"));
        assertNotNull(find("For sale"));
        // Only Arabic was tapped, yet both languages are sent, so English starts chosen.
        assertNotNull(find("In English, Arabic"));
        assertNotNull(find("Urgent: Yes"));
        assertNotNull(find("SMS: No"));
        // First screen, application, purpose and last screen make 4 requests.
        assertEquals(4, journeyRequests());
    }

    @Test
    public void theChoicesAreRequiredAndTheForkStepsAndConfirmMoveTheJourney() throws Exception {
        openApplication();
        sendApplication();
        // Since English starts chosen, this tap clears it and leaves no language. The missing
        // purpose is reported first; after Bank is chosen, the language rule is reported. Neither
        // refusal sends a request, so the count stays at 3.
        click("English");
        click("Pay later");
        assertEquals("Choose the purpose of the certificate", dialogMessage());
        click("Bank");
        click("Pay later");
        assertEquals("Choose at least one language", dialogMessage());
        assertEquals(3, journeyRequests());

        // Arabic becomes the only language, which the received screen shows as "In Arabic".
        click("Arabic");
        click("Pay later");
        waitFor(() -> find("Pay within 30 days") != null, "the later branch not shown: " + server.received());
        assertNotNull(find("The certificate for bank is issued once the fee is paid."));
        assertFalse("a locked step is disabled", find("Certificate").isEnabled());
        // The step in progress is tapped through its row, found by clickRow three levels above the
        // title.
        clickRow("Payment");
        waitFor(() -> find("Application received") != null, "the step in progress did not move on: " + server.received());
        assertNotNull(find("In Arabic"));
        assertNotNull(find("Pay the fee from your account"));
        assertNotNull(find("The certificate is emailed to you"));
        assertEquals(5, journeyRequests());

        // Back lands on a screen holding the "Keep it" action, and that action must lead forward
        // to the received screen again.
        activity.onBackPressed();
        waitFor(() -> find("Keep it") != null, "back did not return");
        click("Keep it");
        waitFor(() -> find("Application received") != null, "the confirm did not move on: " + server.received());

        // A second back press goes one screen further back, to the chevron row, whose clickable
        // view is two levels above its title.
        activity.onBackPressed();
        waitFor(() -> find("See payment options") != null, "back did not return");
        assertNotNull(find("Card, bank transfer or wallet"));
        ((View) find("See payment options").getParent().getParent()).performClick();
        settle();
        waitFor(() -> find("Application received") != null, "the chevron row did not move on: " + server.received());
    }

    @Test
    public void theCellsAndStepsWithAnActionSendThemselves() throws Exception {
        // Bank and Arabic pass both choice rules, so Pay later reaches the later branch. Each
        // component with an action is then tapped and followed by back to the branch screen.
        openApplication();
        sendApplication();
        click("Bank");
        click("Arabic");
        click("Pay later");
        waitFor(() -> find("Earlier receipts") != null, "the later branch not shown: " + server.received());
        assertNotNull(find("Two receipts this year"));
        assertNotNull(find("Any housing establishment office"));
        assertNotNull(find("Sunday to Thursday"));
        assertNotNull(find("Paid fees are not refunded"));
        assertNotNull(find("Phases of the service"));
        assertNotNull(find("Within 30 days"));
        assertFalse("a phase not in progress is dimmed", find("Receive").isEnabled());
        assertNotNull(find("Bank transfer to the housing establishment"));
        ((View) find("How to pay").getParent()).performClick();
        settle();
        assertNull("a form listing folds its components away", find("Bank transfer to the housing establishment"));
        ((View) find("Fee kept").getParent().getParent()).performClick();
        settle();
        assertEquals("a cell without an action sends nothing", 4, journeyRequests());

        ((View) find("Earlier receipts").getParent().getParent()).performClick();
        settle();
        waitFor(() -> find("Application received") != null, "the list chevron did not move on: " + server.received());
        // The received screen reports values left untouched. Urgent stays No because its row was
        // never tapped, and SMS stays Yes, so that switch starts on.
        assertNotNull("a selectable row left alone", find("Urgent: No"));
        assertNotNull("a switch left on", find("SMS: Yes"));
        activity.onBackPressed();
        waitFor(() -> find("Pay at a counter") != null, "back did not return");
        ((View) find("Pay at a counter").getParent().getParent()).performClick();
        settle();
        waitFor(() -> find("Application received") != null, "the descriptive cell did not move on: " + server.received());
        activity.onBackPressed();
        waitFor(() -> find("Fee due") != null, "back did not return");
        assertNotNull(find("By the housing establishment"));
        // A completed step is disabled like a locked one, while the step in progress still takes
        // the tap below.
        assertFalse("a completed step is disabled", find("Application checked").isEnabled());
        ((View) find("Fee due").getParent().getParent()).performClick();
        settle();
        waitFor(() -> find("Application received") != null, "the step in progress did not move on: " + server.received());
        activity.onBackPressed();
        waitFor(() -> find("Questions about the fee?") != null, "back did not return");
        click("Ask us");
        waitFor(() -> find("Application received") != null, "the help line did not move on: " + server.received());
        activity.onBackPressed();
        waitFor(() -> find("Certificate fee") != null, "back did not return");
        click("Pay the fee");
        waitFor(() -> find("Application received") != null, "the call to action did not move on: " + server.received());
        activity.onBackPressed();
        waitFor(() -> find("Fees to pay") != null, "back did not return");
        ((View) find("Fees to pay").getParent()).performClick();
        settle();
        waitFor(() -> find("Application received") != null, "the floating button did not move on: " + server.received());
    }

    /** Taps the step row of this title. */
    private void clickRow(String title) {
        // A missing title fails with the title as the message, before any parent is climbed.
        View text = find(title);
        assertNotNull(title, text);
        ((View) text.getParent().getParent().getParent()).performClick();
        settle();
    }

    @Test
    public void theInputRulesRefuseWrongInputWithTheirMessages() throws Exception {
        openApplication();
        assertFalse("the copies start at their minimum", find("-").isEnabled());

        // Each Send reports only the first failing rule, in screen order. Fixing one field at a
        // time reveals the next message: date, required code, code length, email form, terms.
        click("Send");
        assertEquals("Choose a date in 2026", dialogMessage());
        // The picked date's year is the one the rule names, so the next Send moves on to the code.
        pickDate("Collection date", 2026, 2, 10);
        click("Send");
        assertEquals("Code sent to your mobile is required", dialogMessage());
        inRow("Code sent to your mobile", EditText.class).setText("123");
        click("Send");
        // Three digits fail the length rule; the six digits set next pass it.
        assertEquals("Enter the 6-digit code", dialogMessage());
        inRow("Code sent to your mobile", EditText.class).setText("123456");
        floating("Email for the copy").setText("me@example");
        click("Send");
        assertEquals("Enter a valid email", dialogMessage());
        // Clearing the email gets past the email rule, so an empty email is accepted and only a
        // malformed one is refused.
        floating("Email for the copy").setText("");
        click("Send");
        assertEquals("Accept the terms to apply", dialogMessage());
        // None of the refusals sent a request, so the count stays at the 2 of openApplication.
        assertEquals(2, journeyRequests());

        // The terms action shows its text in a dialog.
        click("Read the terms");
        assertEquals("The certificate states that no housing loan amount is due on the day it is issued.", dialogMessage());
    }

    @Test
    public void theTabsOfASegmentShowItsScreens() throws Exception {
        // The segment opens from the first screen. Its tabs are found by climbing from a tab's
        // text to the TabLayout, and the ViewPager is searched among the TabLayout's parent's
        // views.
        click("Where to collect the certificate");
        waitFor(() -> find("Al Barsha office") != null, "segment not shown: " + server.received());
        View tabs = find("Al Barsha office");
        while (!(tabs instanceof TabLayout)) tabs = (View) tabs.getParent();
        ViewPager pager = firstOf((View) tabs.getParent(), ViewPager.class);
        // The pager starts on its first page, index 0.
        assertEquals(0, pager.getCurrentItem());

        ((View) find("Al Barsha office").getParent()).performClick();
        settle();
        // Tapping the tab labelled "Al Barsha office" moves the pager from 0 to 1.
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> find("8:00 to 15:00, Monday to Friday") != null, "second screen not shown");

        // Back on the first screen, the toolbar reads its title, not the segment's tab.
        activity.onBackPressed();
        // The expected toolbar title differs in case from the screen text "Liability certificate",
        // so the check reads the toolbar's own TextView. contentEquals compares the CharSequence
        // as it is.
        TextView title = activity.findViewById(R.id.txtToolbarTitle);
        waitFor(() -> find("Liability certificate") != null && "Liability Certificate".contentEquals(title.getText()),
                "back did not return, or kept the segment's title: " + title.getText());
    }

    private void openApplication() throws Exception {
        // Apply is the first screen's action, so the application screen costs request 2.
        click("Apply");
        waitFor(() -> find("Collection date") != null, "application not shown: " + server.received());
    }

    /** Fills the application's required fields and sends it. */
    private void sendApplication() throws Exception {
        // The date, the six-digit code and the terms checkbox are the fields the rules require;
        // leaving any out stops Send with a dialog. The purpose screen is request 3.
        pickDate("Collection date", 2026, 5, 15);
        inRow("Code sent to your mobile", EditText.class).setText("123456");
        inRow("I accept the terms of the certificate", CheckBox.class).setChecked(true);
        click("Send");
        waitFor(() -> find("Purpose of the certificate") != null, "purpose not shown: " + server.received());
    }

    /** The field of the material text field whose floating label is this. */
    private EditText floating(String label) {
        // The search starts at the window's decor view, so a field anywhere in the window is
        // found; an absent label fails with the label as the message.
        TextInputLayout layout = floating(activity.getWindow().getDecorView(), label);
        assertNotNull(label, layout);
        return layout.getEditText();
    }

    private static TextInputLayout floating(View view, String label) {
        // Depth-first search: a view is checked before its children, and children in order, so the
        // first TextInputLayout whose hint equals the label wins.
        if (view instanceof TextInputLayout && label.contentEquals(((TextInputLayout) view).getHint())) return (TextInputLayout) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextInputLayout found = floating(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        // Null tells the caller to go on with the next sibling.
        return null;
    }
}

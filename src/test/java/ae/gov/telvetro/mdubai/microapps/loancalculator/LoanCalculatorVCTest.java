/*
 * A stub server starts before each test and stops after it. open() pushes LoanCalculatorVC onto a
 * themed activity and keeps the NavigationBaseFragment, so later checks can read whichever
 * fragment is on top. Each test types figures into the form, clicks calculate, and lets await run
 * the main looper until the result screen or an alert appears. It then inspects the requests the
 * server recorded and the text of the result views or of the latest dialog.
 */
package ae.gov.telvetro.mdubai.microapps.loancalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The loan calculator opened as the app opens a service screen (pushed in a NavigationBaseFragment):
 * the form keeps running totals, sends the figures to the calculator service and shows the loan it
 * answers on the result screen; a refused loan and an empty form end in alerts.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanCalculatorVCTest {

    private StubServer server;
    /**
     * Set by open(); tests read getLastFragment() from it to tell whether the result screen has
     * replaced the form.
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

    private View open() {
        AppCompatActivity activity = MainScreenService.themedActivity();
        navigation = MainScreenService.push(activity, LoanCalculatorVC.class, null);
        // Fails early if push did not leave the calculator on top, so the returned view is the
        // form's.
        assertTrue(navigation.getLastFragment() instanceof LoanCalculatorVC);
        return navigation.getLastFragment().getView();
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Polls up to 1000 times with 10 ms sleeps, about ten seconds, idling the main looper each
     * round so callbacks posted by the network reply can run; it never asserts, so callers check
     * the outcome themselves.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Reads the message text of the most recent dialog and fails if no dialog was created.
     */
    private String latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void calculatesTheLoanFromIncomeAndDeductions() throws Exception {
        View form = open();
        type(form, R.id.edit_loan_salary, "20000");
        type(form, R.id.edit_personal_loan, "3000");
        type(form, R.id.edit_car_rent, "1000");
        // The totals follow the fields as they change: income is the salary alone, and deductions
        // add personal loan and car rent, 3000 + 1000 = 4000, each shown with two decimals.
        assertEquals("20000.00", text(form, R.id.txt_loan_total_income));
        assertEquals("4000.00", text(form, R.id.txt_loan_total_deduction));

        form.findViewById(R.id.btn_calculate).performClick();
        await(() -> navigation.getLastFragment() instanceof LoanCalculatorResultVC);
        // One more idle lets work posted by the fragment switch run before the result views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("no result; server got " + server.received(), navigation.getLastFragment() instanceof LoanCalculatorResultVC);
        // Takes the most recent recorded request, which must be the calculate GET carrying the
        // typed figures as query parameters.
        String request = server.received().get(server.received().size() - 1);
        assertTrue(request, request.startsWith("GET /secure/mbrhe/loancalculator/5.0.0/calculate?"));
        assertTrue(request, request.contains("salary=20000") && request.contains("personalLoan=3000") && request.contains("carLoan=1000"));

        // A quarter of 20,000 a month repays the 800,000 ceiling in 160 months; the insurance of
        // 8,000 spread over them adds 50 a month.
        View result = navigation.getLastFragment().getView();
        assertEquals("AED 800,000.00", text(result, R.id.txt_loan_result_amount));
        assertEquals("160", text(result, R.id.txt_loan_result_payment_in_months));
        assertEquals("13 years", text(result, R.id.txt_loan_result_months));
        assertEquals("AED 5,000.00", text(result, R.id.txt_loan_result_installaments));
        assertEquals("AED 8000.00", text(result, R.id.txt_loan_result_insurance_one));
        assertEquals("AED 5,050.00", text(result, R.id.txt_loan_result_premium));
        // The net income is the 20,000 income less the 4,000 deductions.
        assertEquals("16,000.00", text(result, R.id.txt_loan_result_net_income));
        assertEquals("45.00%", text(result, R.id.txt_loan_result_debt));
    }

    @Test
    public void deductionsOfHalfTheIncomeAreRefusedWithTheServiceMessage() throws Exception {
        View form = open();
        type(form, R.id.edit_loan_salary, "10000");
        type(form, R.id.edit_housing_loan, "5000");
        form.findViewById(R.id.btn_calculate).performClick();
        // Waits for a showing dialog that has a message view, so a dialog without one is not taken
        // for the refusal alert.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);

        // A salary of 10000 with a housing loan of 5000 gives deductions of half the income; the
        // housing-loan field goes out as housingRent.
        assertTrue(server.received().toString(), server.received().get(server.received().size() - 1).contains("housingRent=5000"));
        assertTrue(latestAlert(), latestAlert().startsWith("Your monthly deductions leave no room"));
        // The form stays on top because a refusal does not push the result screen.
        assertTrue(navigation.getLastFragment() instanceof LoanCalculatorVC);
    }

    @Test
    public void anEmptyIncomeAsksForTheFieldsWithoutCallingTheService() {
        View form = open();
        type(form, R.id.edit_personal_loan, "2000");
        form.findViewById(R.id.btn_calculate).performClick();
        // The empty income is caught before any request is made, so a single idle is enough for
        // the alert to show.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please fill in the required fields.", latestAlert());
        // Checks all recorded requests together, so no calculator call of any kind may have gone
        // out.
        assertFalse(server.received().toString().contains("loancalculator"));
    }
}

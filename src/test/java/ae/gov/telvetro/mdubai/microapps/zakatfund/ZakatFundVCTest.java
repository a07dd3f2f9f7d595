/*
 * Drives the zakat on money flow inside a NavigationBaseFragment. openCalculation pushes
 * ZakatFundVC, checks that only money can be chosen, moves on to ZakatFundCalculationVC, waits for
 * its services lookup and expands the details. The tests then type savings and wait for the
 * calculator's answer to fill the amount field and the pay button. One test switches calendars and
 * pays; the other stays below the nisab. openCalculation sets activity and navigation, which are
 * later used to read the started payment intent, so each test must call it first.
 */
package ae.gov.telvetro.mdubai.microapps.zakatfund;

import static ae.gov.telvetro.mdubai.appbase.MainScreenService.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest;
import ae.belvatro.librarypayment.payment.PaymentControllerActivity;
import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/**
 * Zakat on money opened as the app opens a service screen (in a NavigationBaseFragment): the
 * savings typed on the calculation screen go to the zakat fund's calculator, whose zakat for the
 * chosen calendar fills the amount and the pay button, and paying hands the zakat service's bill
 * to the payment screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ZakatFundVCTest {

    /**
     * Created fresh for each test; received searches its request log.
     */
    private StubServer server;
    private AppCompatActivity activity;
    private NavigationBaseFragment navigation;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        MainScreenService.mpaySignIn(server);
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    /**
     * True when any logged request line begins with the given text, so a line that carries more
     * after it still counts.
     */
    private boolean received(String request) {
        return server.received().stream().anyMatch(r -> r.startsWith(request));
    }

    /** The calculation screen, reached from the start screen's button, with the details shown. */
    private View openCalculation() throws Exception {
        activity = MainScreenService.themedActivity();
        navigation = MainScreenService.push(activity, ZakatFundVC.class, null);
        View start = navigation.getLastFragment().getView();

        // Money is the only kind: it stays checked, gold and silver cannot be chosen.
        CheckBox money = start.findViewById(R.id.layoutCheckBoxZakat).findViewById(R.id.checkbox);
        // A click toggles an ordinary CheckBox, so asserting that it is still checked afterwards
        // shows the screen keeps money ticked.
        money.performClick();
        assertTrue(money.isChecked());
        assertFalse(start.findViewById(R.id.layoutCheckBoxGold).findViewById(R.id.checkbox).isEnabled());
        assertEquals("Coming soon", text(start.findViewById(R.id.layoutCheckBoxSilver), R.id.textViewValue));

        start.findViewById(R.id.btnPay).performClick();
        // The move to the next screen is posted to the looper, so the looper is drained before the
        // last fragment is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(navigation.getLastFragment() instanceof ZakatFundCalculationVC);
        View calculation = navigation.getLastFragment().getView();
        // The calculation screen fetches the zakat services by itself. Waiting for that request
        // here keeps the later typing from racing the lookup.
        waitFor(() -> received("GET /secure/dsg/mpaysubscription/5.0.0/payment/services?entityId=ZFND"), "zakat services not asked for");

        // Tapping the header toggles the details section; once it is open, the header's label
        // reads Hide.
        calculation.findViewById(R.id.layoutHeaderContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, calculation.findViewById(R.id.layoutCalculation).getVisibility());
        assertEquals("Hide", text(calculation.findViewById(R.id.layoutHeaderContainer), R.id.textViewValue));
        return calculation;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Each calendar row is an included layout containing a view with id radio; include is the
     * row's own id.
     */
    private static CompoundButton radio(View screen, int include) {
        return screen.findViewById(include).findViewById(R.id.radio);
    }

    @Test
    public void calculatesZakatForTheCalendarAndPaysIt() throws Exception {
        View screen = openCalculation();
        // The Gregorian year (2.577%) is ticked at start.
        assertTrue(radio(screen, R.id.layoutGregorian).isChecked());
        ((EditText) screen.findViewById(R.id.edtSaving)).setText("100000");
        // One request once typing has paused for half a second.
        waitFor(() -> text(screen, R.id.edtAmount).equals("2,577"), "no Gregorian zakat: " + server.received());
        // Switching to Hijri sends a new calculation for the same savings. 100000 gives 2,500
        // here, which is 2.5%, and 2,577 for Gregorian (100000 × 0.02577).
        radio(screen, R.id.layoutHijri).performClick();
        waitFor(() -> text(screen, R.id.edtAmount).equals("2,500"), "no Hijri zakat: " + server.received());
        assertEquals("Pay AED 2,500", text(screen, R.id.btnPay));
        assertTrue(screen.findViewById(R.id.btnPay).isEnabled());

        radio(screen, R.id.layoutGregorian).performClick();
        waitFor(() -> text(screen, R.id.edtAmount).equals("2,577"), "no Gregorian zakat: " + server.received());
        assertFalse(radio(screen, R.id.layoutHijri).isChecked());
        // Three calculation posts in all: one for the typed savings and one for each of the two
        // calendar switches.
        assertEquals(3, server.received().stream().filter(r -> r.equals("POST /secure/zakat/calculation/5.0.0/calculate")).count());

        screen.findViewById(R.id.btnPay).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaymentsUtil.PAYMENT_REQUEST_CODE, started.requestCode);
        assertEquals(PaymentControllerActivity.class.getName(), started.intent.getComponent().getClassName());
        // The total is the last Gregorian result. The bill's balance is its double form "2577.0",
        // unlike the grouped "2,577" shown on screen.
        assertEquals(2577.0, started.intent.getDoubleExtra(PaymentControllerActivity.TOTAL_AMOUNT, 0), 0.001);
        EPayPaymentRequest request = started.intent.getParcelableExtra(PaymentControllerActivity.PAYMENT_REQUEST);
        ServiceBills bill = request.getBills().get(0);
        assertEquals("ZAKATMONEY", bill.getServiceCode());
        assertEquals(1, bill.getAccounts().size());
        assertEquals("2577.0", bill.getAccounts().get(0).getBalance());
        // The bill's service code and the account's nickname are both ZAKATMONEY.
        assertEquals("ZAKATMONEY", bill.getAccounts().get(0).getNickname());
    }

    @Test
    public void savingsBelowTheNisabOweNothing() throws Exception {
        View screen = openCalculation();
        ((EditText) screen.findViewById(R.id.edtSaving)).setText("20000");
        // The nisab note appears only once the calculator has answered, so waiting on it also
        // waits for the request.
        waitFor(() -> screen.findViewById(R.id.textViewHeaderNisab).getVisibility() == View.VISIBLE, "no nisab note: " + server.received());

        // 85 g of gold at AED 245.50 a gram.
        assertEquals("Your savings are below the nisab of AED 20,867.50, so no zakat is due on them.", text(screen, R.id.textViewHeaderNisab));
        // 20000 is below the nisab (85 × 245.50 = 20,867.50). The amount therefore shows 0, and
        // the pay button is disabled and drops the amount from its label.
        assertEquals("0", text(screen, R.id.edtAmount));
        assertFalse(screen.findViewById(R.id.btnPay).isEnabled());
        assertEquals("Pay", text(screen, R.id.btnPay));
    }
}

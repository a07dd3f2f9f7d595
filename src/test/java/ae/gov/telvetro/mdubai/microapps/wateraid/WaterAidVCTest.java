/*
 * Drives the water aid donation screen under Robolectric against a stub server. Setup starts the
 * server and signs in to mpay, and teardown stops that same server, so each test gets a fresh one.
 * The test pushes WaterAidVC into a navigation fragment and waits for its amounts to arrive. It
 * then checks the pay button against typed amounts and reads the payment intent that the click
 * starts.
 */
package ae.gov.telvetro.mdubai.microapps.wateraid;

import static ae.gov.telvetro.mdubai.appbase.MainScreenService.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest;
import ae.belvatro.librarypayment.payment.PaymentControllerActivity;
import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/**
 * The water aid donation (Suqia): its active service and amounts are fetched, a typed amount
 * below one cannot be paid, and a typed amount goes with the Suqia service to the payment screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterAidVCTest {

    /**
     * Created in start and stopped in stop. The test also reads its log of received requests, both
     * for failure messages and to check the active services lookup.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        MainScreenService.mpaySignIn(server);
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    @Test
    public void aTypedAmountIsDonated() throws Exception {
        AppCompatActivity activity = MainScreenService.themedActivity();
        NavigationBaseFragment navigation = MainScreenService.push(activity, WaterAidVC.class, null);
        View screen = navigation.getLastFragment().getView();
        // The main view becomes visible only once the lookups are answered, so waiting on it puts
        // every later step after the network calls. On timeout, the message lists what the server
        // received.
        waitFor(() -> screen.findViewById(R.id.mainView).getVisibility() == View.VISIBLE, "no amounts: " + server.received());
        assertTrue(server.received().contains("GET /secure/dsg/mpaysubscription/5.0.0/payment/services/active?entityId=SUQIA"));

        ViewPager amounts = screen.findViewById(R.id.peopleViewPager);
        // The last page of the pager is the one that holds the typed amount field; with a count of
        // n, its index is n - 1.
        amounts.setCurrentItem(amounts.getAdapter().getCount() - 1);
        // Draining the main looper lets the page change settle before the field is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        EditText typed = screen.findViewById(R.id.editTextAmount);
        // Typing 0 and then 40 checks both sides of the rule: below one the button is disabled,
        // and 40 enables it.
        typed.setText("0");
        assertFalse(screen.findViewById(R.id.btn_pay).isEnabled());
        typed.setText("40");
        assertTrue(screen.findViewById(R.id.btn_pay).isEnabled());

        screen.findViewById(R.id.btn_pay).performClick();
        // Butter Knife lets clicks through again from a message on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaymentControllerActivity.class.getName(), started.intent.getComponent().getClassName());
        // The amount travels as a double extra with 0 as the default, so a missing extra would
        // fail against 40.0 within 0.001.
        assertEquals(40.0, started.intent.getDoubleExtra(PaymentControllerActivity.TOTAL_AMOUNT, 0), 0.001);
        EPayPaymentRequest request = started.intent.getParcelableExtra(PaymentControllerActivity.PAYMENT_REQUEST);
        ServiceBills bill = request.getBills().get(0);
        assertEquals("SUQIASERV", bill.getServiceCode());
        // The bill's balance keeps the typed text "40" rather than a formatted double.
        assertEquals("40", bill.getAccounts().get(0).getBalance());
    }
}

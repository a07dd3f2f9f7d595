/*
 * Robolectric tests of the charity donation screens, each pushed onto a themed activity through
 * MainScreenService. Before each test a stub server is started and signed into mPay, and after
 * each it is stopped. open pushes the donation screen, waits for mainView to become visible, and
 * checks the payment-services and donation-lookup requests. The tests then drive the amount pager
 * and edit field, and read the intent handed to the payment activity.
 */
package ae.gov.telvetro.mdubai.microapps.dubaicharity;

import static ae.gov.telvetro.mdubai.appbase.MainScreenService.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.widget.EditText;
import android.widget.TextView;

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
 * The Dubai Charity donation opened as the app opens a service screen: the amounts of the
 * charity's lookup are offered from the lowest (the server's "Custom" entry dropped, "Other"
 * added), the second is preselected, a typed amount replaces it, and paying hands the charity's
 * donation service with that amount to the payment screen; an empty or zero amount cannot be paid.
 */
@RunWith(RobolectricTestRunner.class)
public class DubaiCharityVCTest {

    /**
     * A new server for every test. activity and navigation are set per test, by open or by the
     * second test's own steps.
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
     * A visible mainView is taken as the sign that the amounts have loaded. The two assertions pin
     * which charity's services and lookup were asked for.
     */
    private View open() throws Exception {
        activity = MainScreenService.themedActivity();
        navigation = MainScreenService.push(activity, DubaiCharityVC.class, null);
        View screen = navigation.getLastFragment().getView();
        waitFor(() -> screen.findViewById(R.id.mainView).getVisibility() == View.VISIBLE, "no amounts: " + server.received());
        assertTrue(server.received().contains("GET /secure/dsg/mpaysubscription/5.0.0/payment/services?entityId=DCharity"));
        assertTrue(server.received().contains("GET /secure/dsg/lookups/5.0.0/lookups/Lookup_Donation_DCharityD"));
        return screen;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aTypedAmountIsDonatedToTheCharity() throws Exception {
        View screen = open();
        assertEquals("Giving that reaches those in need", text(screen, R.id.textViewSlogan));
        ViewPager amounts = screen.findViewById(R.id.peopleViewPager);
        assertEquals(4, amounts.getAdapter().getCount());
        // 10, 50, 100, Other: the second is offered first.
        assertEquals("50 AED", text(screen, R.id.textViewDonationAmount));
        assertTrue(screen.findViewById(R.id.btnPay).isEnabled());

        // Pages run 0 to 3, so 3 is the added Other page. Choosing it shows the amount field and
        // disables paying until a usable amount is typed.
        amounts.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlEditAmount).getVisibility());
        assertFalse(screen.findViewById(R.id.btnPay).isEnabled());
        ((EditText) screen.findViewById(R.id.editTextAmount)).setText("0");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.findViewById(R.id.btnPay).isEnabled());
        ((EditText) screen.findViewById(R.id.editTextAmount)).setText("75");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.findViewById(R.id.btnPay).isEnabled());
        assertEquals("75 AED", text(screen, R.id.textViewDonationAmount));

        screen.findViewById(R.id.btnPay).performClick();
        // Read without polling, since this click starts the payment activity before performClick
        // returns.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(PaymentsUtil.PAYMENT_REQUEST_CODE, started.requestCode);
        assertEquals(PaymentControllerActivity.class.getName(), started.intent.getComponent().getClassName());
        // The total travels as a double extra; the default 0 means a missing extra fails the
        // comparison.
        assertEquals(75.0, started.intent.getDoubleExtra(PaymentControllerActivity.TOTAL_AMOUNT, 0), 0.001);
        EPayPaymentRequest request = started.intent.getParcelableExtra(PaymentControllerActivity.PAYMENT_REQUEST);
        // The request carries exactly one bill. Its service code and id are checked against the
        // charity's donation service from the services answer.
        ServiceBills bill = request.getBills().get(0);
        assertEquals("DCharityD", bill.getServiceCode());
        assertEquals("1147", bill.getId());
        assertEquals(1, bill.getAccounts().size());
        // The balance is the typed text "75", not the formatted "75 AED" shown on screen.
        assertEquals("75", bill.getAccounts().get(0).getBalance());
        assertEquals("Donations", bill.getAccounts().get(0).getNickname());
    }

    @Test
    public void alJalilaShowsItsSloganAndCause() throws Exception {
        // Repeats open's steps for the second charity's screen without the request assertions,
        // then checks its own texts.
        activity = MainScreenService.themedActivity();
        navigation = MainScreenService.push(activity, AlJalilaCharityVC.class, null);
        View screen = navigation.getLastFragment().getView();
        waitFor(() -> screen.findViewById(R.id.mainView).getVisibility() == View.VISIBLE, "no amounts: " + server.received());
        assertEquals("Transforming lives through medical research", text(screen, R.id.textViewSlogan));
        assertEquals("What is the cause?", text(screen, R.id.textViewWhatCause));
    }
}

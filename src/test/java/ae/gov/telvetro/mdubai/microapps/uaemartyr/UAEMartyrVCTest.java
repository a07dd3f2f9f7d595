/*
 * Each test opens a donation screen through the shared main-screen fixture, signed in to mpay
 * against its stub server, and drives it through pay. pay waits for the screen to load, checks the
 * amount shown, taps pay and checks the PaymentControllerActivity request it starts. Each test
 * then hands a result back to the activity with receiveResult. Success leads to the transaction
 * history, a failure carrying an SDGResponseError raises a dialog while the screen stays up, and a
 * cancel lets the user pick another amount.
 */
package ae.gov.telvetro.mdubai.microapps.uaemartyr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest;
import ae.belvatro.librarypayment.payment.PaymentControllerActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.microapps.kerala.KeralaVC;
import ae.gov.telvetro.mpay.control.transaction.TransactionHistoryFragment;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * The campaign donations opened from the main screen and paid through PaymentsBusiness.doPayment:
 * UAE Martyr offers the configured card first, its amount paid opens the transaction history;
 * Kerala's payment declined leaves the screen with the payment's error.
 */
@RunWith(RobolectricTestRunner.class)
public class UAEMartyrVCTest {

    /**
     * Fixture built anew for each test; it holds the stub server and the host activity that every
     * screen is opened in and every result is delivered to.
     */
    private MainScreenService main;

    @Before
    public void start() throws Exception {
        main = new MainScreenService();
        MainScreenService.mpaySignIn(main.server);
    }

    @After
    public void stop() {
        // The mpay session is a process-wide instance, so the token is emptied here to keep one
        // test's sign-in from reaching the next.
        MpaySessionManager.Companion.getInstance().setJwtToken("");
        main.stop();
    }

    /**
     * Returns the started request so the caller can feed a result back against the same intent.
     * amount is the plain string the bill's balance must equal, and it is also parsed for the
     * double extra: "1000" gives 1000.0.
     */
    private ShadowActivity.IntentForResult pay(View screen, String shown, String amount, String serviceCode) throws Exception {
        // Polls until the screen's content is visible; the failure message lists the requests the
        // stub server got, to show which load never came.
        MainScreenService.waitFor(() -> screen.findViewById(R.id.mainView).getVisibility() == View.VISIBLE, "not loaded: " + main.server.received());
        assertEquals(shown, ((TextView) screen.findViewById(R.id.lbl_total_amount)).getText().toString());
        screen.findViewById(R.id.btn_pay).performClick();
        // The click's work is posted to the main looper, so it must run before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(main.activity).getNextStartedActivityForResult();
        assertEquals(PaymentControllerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(Double.parseDouble(amount), started.intent.getDoubleExtra(PaymentControllerActivity.TOTAL_AMOUNT, 0), 0.001);
        // Only the first bill and its first account are checked.
        ServiceBills bill = ((EPayPaymentRequest) started.intent.getParcelableExtra(PaymentControllerActivity.PAYMENT_REQUEST)).getBills().get(0);
        assertEquals(serviceCode, bill.getServiceCode());
        assertEquals(amount, bill.getAccounts().get(0).getBalance());
        return started;
    }

    @Test
    public void theConfiguredAmountIsDonated() throws Exception {
        View screen = main.open(SERVICE_TYPE.SERVICE_ID_UAE_MARTYR, UAEMartyrVC.class).getView();
        // 100, 500, 1000 ("Custom" dropped): the config's index 2 is offered first.
        ShadowActivity.IntentForResult started = pay(screen, "1,000.00", "1000", "UAEMARTYR");
        // PAYMENT_SUCCESS with an empty intent is enough for the screen to move on to the
        // transaction history.
        shadowOf(main.activity).receiveResult(started.intent, PaymentControllerActivity.PAYMENT_SUCCESS, new Intent());
        main.shown(TransactionHistoryFragment.class);
    }

    @Test
    public void aDeclinedPaymentShowsItsError() throws Exception {
        View screen = main.open(SERVICE_TYPE.SERVICE_ID_KERALA, KeralaVC.class).getView();
        // 20, 50, 200: the second is offered first.
        ShadowActivity.IntentForResult started = pay(screen, "50.00", "50", "Kerala");
        // No dialog may exist yet, so the one awaited after the failure can only come from it.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(main.activity).receiveResult(started.intent, PaymentControllerActivity.PAYMENT_FAILED,
                new Intent().putExtra(PaymentControllerActivity.PAYMENT_RESPONSE, new SDGResponseError(400, new Throwable("Card declined"))));
        // Runs the result handling posted to the main looper before polling for the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        MainScreenService.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, "no error shown");
        // The declined payment leaves the donation screen in place rather than closing it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mainView).getVisibility());
    }

    @Test
    public void anAmountChosenAfterGoingBackIsPaidAlone() throws Exception {
        View screen = main.open(SERVICE_TYPE.SERVICE_ID_KERALA, KeralaVC.class).getView();
        ShadowActivity.IntentForResult first = pay(screen, "50.00", "50", "Kerala");
        // A cancel returns to the same screen without a payment.
        shadowOf(main.activity).receiveResult(first.intent, Activity.RESULT_CANCELED, new Intent());
        // The pager follows the user's choice once the screen has settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ViewPager) screen.findViewById(R.id.peopleViewPager)).setCurrentItem(2);
        ShadowActivity.IntentForResult second = pay(screen, "200.00", "200", "Kerala");
        // One account means the 50 from the cancelled attempt is not carried into the new bill.
        assertEquals(1, ((EPayPaymentRequest) second.intent.getParcelableExtra(PaymentControllerActivity.PAYMENT_REQUEST)).getBills().get(0).getAccounts().size());
    }
}

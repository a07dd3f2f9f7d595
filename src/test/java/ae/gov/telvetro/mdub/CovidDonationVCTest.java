/*
 * Opens the COVID-19 donation screen through MainScreenService after an mpay sign-in and waits for
 * the amounts to load from the stub server. Each test checks the amount shown for the pager's
 * page, taps Pay and reads the EPayPaymentRequest from the intent started for a result. It expects
 * a bill under the CovidF service code whose first account balance is the chosen amount. The
 * session's token is reset after each test, before the server stops.
 */
package ae.gov.telvetro.mdub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest;
import ae.belvatro.librarypayment.payment.PaymentControllerActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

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

/**
 * The COVID-19 donation opened from the main screen: the amounts of the donation lookup offered,
 * the second paid with the CovidF service of the campaign donations.
 */
@RunWith(RobolectricTestRunner.class)
public class CovidDonationVCTest {

    private MainScreenService main;

    @Before
    public void start() throws Exception {
        main = new MainScreenService();
        MainScreenService.mpaySignIn(main.server);
    }

    @After
    public void stop() {
        // The session manager is a shared instance, so its token would outlive the test unless
        // reset here.
        MpaySessionManager.Companion.getInstance().setJwtToken("");
        main.stop();
    }

    @Test
    public void anOfferedAmountIsDonated() throws Exception {
        View screen = main.open(SERVICE_TYPE.SERVICE_ID_COVID_DONATE, CovidDonationVC.class).getView();
        // mainView becoming visible is taken as the sign that the amounts have loaded; the failure
        // message lists the requests the server got.
        MainScreenService.waitFor(() -> screen.findViewById(R.id.mainView).getVisibility() == View.VISIBLE, "no amounts: " + main.server.received());
        // The amounts come from the payment services lookup, filtered by entityId=DONATION.
        assertTrue(main.server.received().contains("GET /secure/dsg/mpaysubscription/5.0.0/payment/services?entityId=DONATION"));
        assertEquals("50 AED", ((TextView) screen.findViewById(R.id.textViewDonationAmount)).getText().toString());
        // Laid out as on a phone, the form reads from top to bottom, nothing drawn over another.
        View decor = main.activity.getWindow().getDecorView();
        // Measuring and laying out the whole window at 1080 by 2400 pixels gives every view real
        // top and bottom values to compare.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2400);
        int[] order = {R.id.imageViewDonation, R.id.textViewSlogan, R.id.textViewDetail, R.id.textViewTitleType, R.id.peopleViewPager, R.id.textViewDonationAmountLabel, R.id.textViewDonationAmount};
        // Each view's top must be at or below the bottom of the one listed before it, so the order
        // array fixes the expected reading order from top to bottom.
        for (int i = 1; i < order.length; i++) {
            assertTrue("row " + i + " overlaps the one above", screen.findViewById(order[i]).getTop() >= screen.findViewById(order[i - 1]).getBottom());
        }

        screen.findViewById(R.id.btnPay).performClick();
        // Idling runs the click's posted work, so the payment activity has been started before the
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(main.activity).getNextStartedActivityForResult();
        assertEquals(PaymentControllerActivity.class.getName(), started.intent.getComponent().getClassName());
        // Only the first bill and its first account are checked. The balance is the bare number
        // "50", without the currency.
        ServiceBills bill = ((EPayPaymentRequest) started.intent.getParcelableExtra(PaymentControllerActivity.PAYMENT_REQUEST)).getBills().get(0);
        assertEquals("CovidF", bill.getServiceCode());
        assertEquals("50", bill.getAccounts().get(0).getBalance());
    }

    @Test
    public void anAmountChosenAtOnceIsTheOneDonated() throws Exception {
        View screen = main.open(SERVICE_TYPE.SERVICE_ID_COVID_DONATE, CovidDonationVC.class).getView();
        MainScreenService.waitFor(() -> screen.findViewById(R.id.mainView).getVisibility() == View.VISIBLE, "no amounts: " + main.server.received());
        // Within the first second the pager is shown, 200 is chosen instead of the offered 50.
        ((ViewPager) screen.findViewById(R.id.peopleViewPager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("200 AED", ((TextView) screen.findViewById(R.id.textViewDonationAmount)).getText().toString());

        screen.findViewById(R.id.btnPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(main.activity).getNextStartedActivityForResult();
        ServiceBills bill = ((EPayPaymentRequest) started.intent.getParcelableExtra(PaymentControllerActivity.PAYMENT_REQUEST)).getBills().get(0);
        // The bill follows the pager's current page, not the 50 offered first.
        assertEquals("200", bill.getAccounts().get(0).getBalance());
    }
}

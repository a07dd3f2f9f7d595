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
        MpaySessionManager.Companion.getInstance().setJwtToken("");
        main.stop();
    }

    @Test
    public void anOfferedAmountIsDonated() throws Exception {
        View screen = main.open(SERVICE_TYPE.SERVICE_ID_COVID_DONATE, CovidDonationVC.class).getView();
        MainScreenService.waitFor(() -> screen.findViewById(R.id.mainView).getVisibility() == View.VISIBLE, "no amounts: " + main.server.received());
        assertTrue(main.server.received().contains("GET /secure/dsg/mpaysubscription/5.0.0/payment/services?entityId=DONATION"));
        assertEquals("50 AED", ((TextView) screen.findViewById(R.id.textViewDonationAmount)).getText().toString());

        screen.findViewById(R.id.btnPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(main.activity).getNextStartedActivityForResult();
        assertEquals(PaymentControllerActivity.class.getName(), started.intent.getComponent().getClassName());
        ServiceBills bill = ((EPayPaymentRequest) started.intent.getParcelableExtra(PaymentControllerActivity.PAYMENT_REQUEST)).getBills().get(0);
        assertEquals("CovidF", bill.getServiceCode());
        assertEquals("50", bill.getAccounts().get(0).getBalance());
    }
}

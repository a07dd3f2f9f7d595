/*
 * Opens Year of Tolerance through MainScreenService by service type and picks the second of its
 * four donation types from the list. It then pays the donation screen's amount and checks the
 * service code and balance on the bill handed to the payment screen. A MainScreenService instance
 * holds the server and the activity. Setup signs in with that server, and teardown clears the mpay
 * JWT before stopping.
 */
package ae.gov.telvetro.mdubai.microapps.yearoftolerance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest;
import ae.belvatro.librarypayment.payment.PaymentControllerActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Year of Tolerance opened from the main screen: its donation types listed, one chosen, an amount
 * of the donation lookup paid to that type's service.
 */
@RunWith(RobolectricTestRunner.class)
public class YotDonationTypeVCTest {

    private MainScreenService main;

    @Before
    public void start() throws Exception {
        main = new MainScreenService();
        MainScreenService.mpaySignIn(main.server);
    }

    @After
    public void stop() {
        // The session manager is a shared singleton, so without this reset the token set at
        // sign-in would outlive the test.
        MpaySessionManager.Companion.getInstance().setJwtToken("");
        main.stop();
    }

    @Test
    public void aChosenTypeIsDonatedTo() throws Exception {
        ListView types = main.open(SERVICE_TYPE.SERVICE_ID_YEAR_OF_TOLERANCE, YotDonationTypeVC.class).getView().findViewById(R.id.listViewDonationTypes);
        assertEquals(4, types.getAdapter().getCount());
        // The row view is built directly from the adapter at position 1. Its label can then be
        // read, and the same view is passed to performItemClick with position and id 1.
        View orphans = types.getAdapter().getView(1, null, types);
        assertEquals("Orphans", ((TextView) orphans.findViewById(R.id.textViewDonationType)).getText().toString());
        types.performItemClick(orphans, 1, 1);

        // Choosing a type shows the nested YotDonationVC, whose main view becomes visible once its
        // amounts come back.
        View screen = main.shown(YotDonationTypeVC.YotDonationVC.class).getView();
        MainScreenService.waitFor(() -> screen.findViewById(R.id.mainView).getVisibility() == View.VISIBLE, "no amounts: " + main.server.received());
        screen.findViewById(R.id.btnPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(main.activity).getNextStartedActivityForResult();
        assertEquals(PaymentControllerActivity.class.getName(), started.intent.getComponent().getClassName());
        ServiceBills bill = ((EPayPaymentRequest) started.intent.getParcelableExtra(PaymentControllerActivity.PAYMENT_REQUEST)).getBills().get(0);
        assertEquals("YTServ1", bill.getServiceCode());
        // No amount is typed, so the "50" paid is the amount the screen takes from the donation
        // lookup.
        assertEquals("50", bill.getAccounts().get(0).getBalance());
    }
}

package ae.gov.telvetro.mdubai.microapps.zakatalfitr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest;
import ae.belvatro.librarypayment.payment.PaymentControllerActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Zakat al-Fitr opened from the main screen: once the donation service and its config are
 * fetched, the people counted give the total (the config's 20 AED each), which goes with the ZAKAT
 * service to the payment screen. A screen turned while its lookups load takes their late answer
 * quietly.
 */
@RunWith(RobolectricTestRunner.class)
public class ZakatAlFitrVCTest {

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
    public void thePeopleCountedArePaidFor() throws Exception {
        View screen = main.open(SERVICE_TYPE.SERVICE_ID_ZAKAT_ALFITR, ZakatAlFitrVC.class).getView();
        MainScreenService.waitFor(() -> screen.findViewById(R.id.mainView).getVisibility() == View.VISIBLE, "not loaded: " + main.server.received());
        assertTrue(main.server.received().contains("GET /secure/dsg/mpaysubscription/5.0.0/payment/services/active?entityId=DONATION"));
        ((ViewPager) screen.findViewById(R.id.peopleViewPager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your Zakat Al Fitr is 80 AED", ((TextView) screen.findViewById(R.id.finalAmount)).getText().toString());

        screen.findViewById(R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(main.activity).getNextStartedActivityForResult();
        assertEquals(PaymentControllerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(80.0, started.intent.getDoubleExtra(PaymentControllerActivity.TOTAL_AMOUNT, 0), 0.001);
        ServiceBills bill = ((EPayPaymentRequest) started.intent.getParcelableExtra(PaymentControllerActivity.PAYMENT_REQUEST)).getBills().get(0);
        assertEquals("ZAKAT", bill.getServiceCode());
        assertEquals(1, bill.getAccounts().size());
        assertEquals(80.0, Double.parseDouble(bill.getAccounts().get(0).getBalance()), 0.001);
    }

    /** The Zakat al-Fitr screen whose view is made, shown yet or not; null if none. */
    private static ZakatAlFitrVC created(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof ZakatAlFitrVC && fragment.getView() != null) return (ZakatAlFitrVC) fragment;
            ZakatAlFitrVC inner = created(fragment.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void aScreenTurnedWhileLoadingTakesItsLateAnswerQuietly() throws Exception {
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_ZAKAT_ALFITR, main.activity, "test");
        // Up to the screen's view, made with the lookups asked for, and not yet their answers.
        for (int i = 0; i < 100 && created(main.activity.getSupportFragmentManager()) == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        View left = created(main.activity.getSupportFragmentManager()).getView();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The device is turned: the activity and its screens are made again.
        main.activity.recreate();
        MainScreenService.waitFor(() -> !loading.isShowing(), "lookups not answered: " + main.server.received());
        assertEquals(View.GONE, left.findViewById(R.id.mainView).getVisibility());
    }
}

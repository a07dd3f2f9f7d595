package ae.gov.telvetro.mdubai.microapps.bills;

import static ae.gov.telvetro.mdubai.appbase.MainScreenService.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest;
import ae.belvatro.librarypayment.payment.PaymentControllerActivity;
import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.microapps.bills.payall.PayAllBillsFragmentV2;
import ae.gov.telvetro.mdubai.microapps.bills.v2.PayBillsFragmentV2;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/**
 * Pay all opened as ServicesManager opens it: the bills of every provider that the customer
 * linked accounts to are listed by provider, each provider's header chooses its payable bills,
 * and the dues of two providers are paid together.
 */
@RunWith(RobolectricTestRunner.class)
public class PayAllBillsFragmentV2Test {

    private StubServer server;
    private AppCompatActivity activity;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        MainScreenService.mpaySignIn(server);
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    private PayBillsFragmentV2 billsTab(Fragment payAll) {
        for (Fragment child : payAll.getChildFragmentManager().getFragments()) {
            if (child instanceof PayBillsFragmentV2 && child.getView() != null
                    && ((RecyclerView) child.getView().findViewById(R.id.recyclerView)).getChildCount() > 0) {
                return (PayBillsFragmentV2) child;
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void paysTheDuesOfTwoProvidersTogether() throws Exception {
        Bundle args = new Bundle();
        args.putParcelable("currentSp", new Gson().fromJson(
                "{\"id\":\"RTA\",\"serviceId\":1111,\"code\":\"PAYALL\",\"enName\":\"Pay all bills\"}", ServiceProvider.class));
        args.putInt("serviceId", 1111);
        Service service = new Service();
        service.setServiceID(1111);
        args.putSerializable("service", service);
        activity = MainScreenService.themedActivity();
        NavigationBaseFragment navigation = MainScreenService.push(activity, PayAllBillsFragmentV2.class, args);
        Fragment payAll = navigation.getLastFragment();
        waitFor(() -> billsTab(payAll) != null, "no bills tab: " + server.received());
        assertTrue(server.received().contains("GET /secure/dsg/mpaysubscription/5.0.0/payment/bills/all"));

        PayBillsFragmentV2 tab = billsTab(payAll);
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 5, "rows: " + list.getChildCount());
        assertEquals("DEWA", text(list.getChildAt(0), R.id.lblServiceName));
        assertEquals("Home", text(list.getChildAt(1), R.id.textViewTitle));
        assertEquals("Villa", text(list.getChildAt(2), R.id.textViewTitle));
        assertEquals("DU POSTPAID", text(list.getChildAt(3), R.id.lblServiceName));
        assertEquals("My mobile", text(list.getChildAt(4), R.id.textViewTitle));

        // Each header chooses its provider's payable bills: Villa owes nothing and stays out.
        list.getChildAt(0).findViewById(R.id.parentLayout).performClick();
        waitFor(() -> list.getChildCount() == 5, "rows not laid out again");
        list.getChildAt(3).findViewById(R.id.parentLayout).performClick();
        waitFor(() -> list.getChildCount() == 5, "rows not laid out again");
        TextView pay = tab.getView().findViewById(R.id.buttonPayment);
        assertEquals("Pay AED 471.25", pay.getText().toString());

        pay.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(PaymentControllerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(471.25, started.intent.getDoubleExtra(PaymentControllerActivity.TOTAL_AMOUNT, 0), 0.001);
        EPayPaymentRequest request = started.intent.getParcelableExtra(PaymentControllerActivity.PAYMENT_REQUEST);
        assertEquals(2, request.getBills().size());
        ServiceBills dewa = request.getBills().get(0);
        ServiceBills du = request.getBills().get(1);
        assertEquals("DEWABILL", dewa.getServiceCode());
        assertEquals(1, dewa.getAccounts().size());
        assertEquals("Home", dewa.getAccounts().get(0).getNickname());
        assertEquals("DUBILL", du.getServiceCode());
        assertEquals("120.50", du.getAccounts().get(0).getBalance());
    }
}

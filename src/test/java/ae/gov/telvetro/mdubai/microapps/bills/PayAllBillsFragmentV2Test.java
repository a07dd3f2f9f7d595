/*
 * Robolectric tests of the pay-all screen reached from the main screen. Before each test,
 * providers are installed, a stub server is started, the user signs in through UAE PASS and the
 * main screen is built; after it, the app logs out and the server is stopped. The success test
 * opens the service through ServicesManager, waits for the bills child fragment to have rows,
 * checks the grouped rows, taps two provider headers and reads the payment intent that the pay
 * button starts. The failure test stops the server before opening, so the providers request fails,
 * then waits for the loader to go and an error dialog to appear. billsTab and text read the child
 * fragment and the row labels that both tests check.
 */
package ae.gov.telvetro.mdubai.microapps.bills;

import static ae.gov.telvetro.mdubai.appbase.MainScreenService.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest;
import ae.belvatro.librarypayment.payment.PaymentControllerActivity;
import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAuthModeAccessLayer;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.microapps.bills.payall.PayAllBillsFragmentV2;
import ae.gov.telvetro.mdubai.microapps.bills.v2.PayBillsFragmentV2;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/**
 * Pay all opened from the main screen by a user signed in through UAE PASS, whose level its auth
 * modes let in: the bills of every provider that the customer linked accounts to are listed by
 * provider, each provider's header chooses its payable bills, and the dues of two providers are
 * paid together.
 */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough for the five rows under the main screen's bars.
@Config(qualifiers = "h1200dp")
public class PayAllBillsFragmentV2Test {

    /**
     * Stub backend for one test. Its received() log is quoted in every failure message and checked
     * for exact request lines.
     */
    private StubServer server;
    private MDubaiTabActivity activity;

    @Before
    public void start() throws Exception {
        // Providers are installed before the server and sign-in are set up, and the main screen is
        // built last, after the UAE PASS sign-in has run.
        DeviceStart.installProviders();
        server = MainScreenService.serve();
        MainScreenService.uaePassSignIn(server);
        activity = MainScreenService.mainScreen();
    }

    @After
    public void stop() {
        // Logs out before stopping the server so the next test starts without this session. The
        // failure test has already stopped the server itself, so stop is called a second time
        // there.
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
        MainScreenService.stop(server);
    }

    /**
     * Returns the first PayBillsFragmentV2 among the pay-all screen's child fragments whose view
     * exists and whose recyclerView already has children, or null. A tab with an empty list counts
     * as not found, so a waitFor on it waits for the data as well as the fragment.
     */
    private PayBillsFragmentV2 billsTab(Fragment payAll) {
        for (Fragment child : payAll.getChildFragmentManager().getFragments()) {
            if (child instanceof PayBillsFragmentV2 && child.getView() != null
                    && ((RecyclerView) child.getView().findViewById(R.id.recyclerView)).getChildCount() > 0) {
                return (PayBillsFragmentV2) child;
            }
        }
        return null;
    }

    /**
     * Text of the view with that id inside a row. A missing view gives a NullPointerException and
     * a view that is not a TextView gives a ClassCastException, either of which fails the test.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void paysTheDuesOfTwoProvidersTogether() throws Exception {
        // Pay all's auth modes (the UAE PASS levels among them) come with the server's config.
        waitFor(() -> !new ServicesAuthModeAccessLayer().getAuthModesForService(SERVICE_TYPE.SERVICE_ID_PAY_ALL_BILLS.getValue()).isEmpty(), "no auth modes");
        // The service is opened only after the wait above, so its auth modes are already stored
        // when ServicesManager handles it.
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_PAY_ALL_BILLS, activity, "test");
        waitFor(() -> MainScreenService.find(activity.getSupportFragmentManager(), PayAllBillsFragmentV2.class) != null, "Pay All not shown");
        Fragment payAll = MainScreenService.find(activity.getSupportFragmentManager(), PayAllBillsFragmentV2.class);
        // Waits for a tab that has rows, then checks that the all-bills request was among those
        // the server received.
        waitFor(() -> billsTab(payAll) != null, "no bills tab: " + server.received());
        assertTrue(server.received().contains("GET /secure/dsg/mpaysubscription/5.0.0/payment/bills/all"));

        PayBillsFragmentV2 tab = billsTab(payAll);
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        // Five rows: a header and then the account rows for each provider, DEWA with Home and
        // Villa, then du postpaid with My mobile. Headers are read through lblServiceName and
        // accounts through textViewTitle.
        waitFor(() -> list.getChildCount() == 5, "rows: " + list.getChildCount());
        assertEquals("DEWA", text(list.getChildAt(0), R.id.lblServiceName));
        assertEquals("Home", text(list.getChildAt(1), R.id.textViewTitle));
        assertEquals("Villa", text(list.getChildAt(2), R.id.textViewTitle));
        assertEquals("DU POSTPAID", text(list.getChildAt(3), R.id.lblServiceName));
        assertEquals("My mobile", text(list.getChildAt(4), R.id.textViewTitle));

        // Each header chooses its provider's payable bills: Villa owes nothing and stays out.
        list.getChildAt(0).findViewById(R.id.parentLayout).performClick();
        // Tapping a header lays the list out again, so the test waits for five rows before it
        // reads the next child by position.
        waitFor(() -> list.getChildCount() == 5, "rows not laid out again");
        list.getChildAt(3).findViewById(R.id.parentLayout).performClick();
        waitFor(() -> list.getChildCount() == 5, "rows not laid out again");
        TextView pay = tab.getView().findViewById(R.id.buttonPayment);
        // 471.25 is the sum of the chosen dues: Home's AED 350.75 from DEWA plus My mobile's AED
        // 120.50 from du, the amounts the single-provider tests show. Villa adds nothing.
        assertEquals("Pay AED 471.25", pay.getText().toString());

        pay.performClick();
        // The shadow of the main activity records the payment intent started for result; it is
        // read here rather than shown.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(PaymentControllerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(471.25, started.intent.getDoubleExtra(PaymentControllerActivity.TOTAL_AMOUNT, 0), 0.001);
        EPayPaymentRequest request = started.intent.getParcelableExtra(PaymentControllerActivity.PAYMENT_REQUEST);
        // One ServiceBills per chosen provider, in header order. DEWA carries only Home because
        // Villa had nothing due.
        assertEquals(2, request.getBills().size());
        ServiceBills dewa = request.getBills().get(0);
        ServiceBills du = request.getBills().get(1);
        assertEquals("DEWABILL", dewa.getServiceCode());
        assertEquals(1, dewa.getAccounts().size());
        assertEquals("Home", dewa.getAccounts().get(0).getNickname());
        assertEquals("DUBILL", du.getServiceCode());
        assertEquals("120.50", du.getAccounts().get(0).getBalance());
    }

    @Test
    public void aFailedProviderListHidesTheLoaderAndShowsTheError() throws Exception {
        // The auth modes are loaded while the server is still up, so only the requests made after
        // opening reach the stopped server.
        waitFor(() -> !new ServicesAuthModeAccessLayer().getAuthModesForService(SERVICE_TYPE.SERVICE_ID_PAY_ALL_BILLS.getValue()).isEmpty(), "no auth modes");
        // With the server gone, the providers list request fails.
        MainScreenService.stop(server);
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_PAY_ALL_BILLS, activity, "test");
        waitFor(() -> MainScreenService.find(activity.getSupportFragmentManager(), PayAllBillsFragmentV2.class) != null, "Pay All not shown");
        PayAllBillsFragmentV2 payAll = (PayAllBillsFragmentV2) MainScreenService.find(activity.getSupportFragmentManager(), PayAllBillsFragmentV2.class);
        // isShowingLoader has to turn false on the failure path; if the loader stayed, this wait
        // would time out with "the loader stays".
        waitFor(() -> !payAll.isShowingLoader(), "the loader stays");
        // Only the presence of a dialog message is checked, not its wording.
        assertNotNull(MainScreenService.dialogMessage());
    }
}

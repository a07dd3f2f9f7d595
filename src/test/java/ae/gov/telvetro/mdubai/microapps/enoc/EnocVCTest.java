/*
 * Robolectric tests of the fuel-sale service on the main tab activity, opened through
 * ServicesManager for a wallet customer on the stub server. start swaps the wallet key static for
 * a test value, and stop restores it and clears the cached customer, since both are process-wide
 * statics. choosePump taps a station and then a pump. The paying test waits for the polled amount,
 * lets the stub approve the payment, and checks the single charge and the receipt. The refusal
 * test opens a pump screen directly for a station the server does not know.
 */
package ae.gov.telvetro.mdubai.microapps.enoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.enoc.response.SiteResponse;
import ae.gov.telvetro.mpay.control.transaction.TransactionDetailVC;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Fuel at ENOC, opened from the main screen through ServicesManager for a signed-in customer: a
 * station and a pump are chosen, the pump's sale is polled until it has finished, and its amount
 * is paid through the wallet (approved by the test), which ends on the receipt; a sale that ENOC
 * refuses is reported with its code.
 */
@RunWith(RobolectricTestRunner.class)
public class EnocVCTest {

    private StubServer server;
    private MDubaiTabActivity activity;
    /**
     * The key's value from before the test, so stop can put it back for other tests.
     */
    private String enocKey;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        // The app hides its wallet keys (empty here); the test gives the ENOC one.
        enocKey = MDubaiUrls.MWALLET_ENOC_KEY;
        MDubaiUrls.MWALLET_ENOC_KEY = "ENOC";
        MainScreenService.walletCustomer(server);
        activity = MainScreenService.mainScreen();
    }

    @After
    public void stop() {
        MDubaiUrls.MWALLET_ENOC_KEY = enocKey;
        // The cached customer set up by walletCustomer is cleared so it cannot carry into other
        // tests.
        CacheManager.INSTANCE.setCustomer(null);
        MainScreenService.stop(server);
    }

    /**
     * Every wait in this class goes through here, passing a 50 ms Duration to
     * MainScreenService.waitFor.
     */
    private static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        MainScreenService.waitFor(condition, what, Duration.ofMillis(50));
    }

    /**
     * Returns null when no fragment of that class is in the activity's fragment manager. The tests
     * use this to wait both for a screen to appear and for it to leave.
     */
    private Fragment shown(Class<?> screen) {
        return MainScreenService.find(activity.getSupportFragmentManager(), screen);
    }

    /**
     * The list is laid out first so getChildAt returns a row. The position is passed as both
     * position and id.
     */
    private static void tap(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** Opens ENOC, chooses the first station and the given pump. */
    private View choosePump(int pump) throws Exception {
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_ENOC, activity, "test");
        waitFor(() -> shown(EnocVC.class) != null, "ENOC not shown");
        View stations = shown(EnocVC.class).getView();
        ListView sites = stations.findViewById(R.id.listViewSites);
        waitFor(() -> sites.getAdapter() != null && sites.getAdapter().getCount() == 2, "stations not listed: " + server.received());
        tap(sites, 0);
        ListView pumps = stations.findViewById(R.id.listViewPumps);
        assertEquals(4, pumps.getAdapter().getCount());
        // Pump numbers start at 1 and rows at 0, so pump 1 taps row 0.
        tap(pumps, pump - 1);
        waitFor(() -> shown(EnocPumpVC.class) != null, "the pump screen not shown");
        return shown(EnocPumpVC.class).getView();
    }

    @Test
    public void aPumpsFuelIsPaidThroughTheWalletAndEndsOnTheReceipt() throws Exception {
        View pump = choosePump(1);
        assertEquals("1", ((TextView) pump.findViewById(R.id.textViewPumpNo)).getText().toString());
        // 40 litres at AED 2.61: the amount comes once the pump has finished filling.
        waitFor(() -> pump.findViewById(R.id.layout_pay_ref).getVisibility() == View.VISIBLE, "no amount: " + server.received());
        // The pump screen shows the plain double "104.4"; the receipt later formats the same
        // amount as "AED 104.40".
        assertEquals("104.4", ((TextView) pump.findViewById(R.id.lbl_total_amount)).getText().toString());
        assertTrue(server.received().toString(), server.received().contains("POST /secure/enoc/5.0.0/sale/initiate"));

        // With approving on, the stub's payment succeeds, so payWithOfferedCard can finish and
        // record a PAID charge.
        server.payments().setApproving(true);
        pump.findViewById(R.id.btn_pay).performClick();
        // Peek leaves the started payment intent queued for payWithOfferedCard to take.
        assertEquals(PaymentsUtil.PAYMENT_REQUEST_CODE, shadowOf(activity).peekNextStartedActivityForResult().requestCode);
        MainScreenService.payWithOfferedCard(server, activity);

        List<JsonObject> charges = server.payments().charges();
        assertEquals(1, charges.size());
        assertEquals("ENOC", charges.get(0).get("service").getAsString());
        assertEquals(104.4, charges.get(0).get("amount").getAsDouble(), 0.001);
        assertEquals("PAID", charges.get(0).get("status").getAsString());
        waitFor(() -> shown(TransactionDetailVC.class) != null, "no receipt");
        View receipt = shown(TransactionDetailVC.class).getView();
        assertEquals("AED 104.40", ((TextView) receipt.findViewById(R.id.textViewAmount)).getText().toString());
        // The paid sale is not rejected.
        assertFalse(server.received().toString(), server.received().contains("POST /secure/enoc/5.0.0/sale/completion"));
    }

    @Test
    public void aSaleThatEnocRefusesIsReportedWithItsCodeAndTheScreenCloses() throws Exception {
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_ENOC, activity, "test");
        waitFor(() -> shown(EnocVC.class) != null, "ENOC not shown");
        // A station that ENOC does not know (as a stale list would give).
        SiteResponse site = new Gson().fromJson("{siteNo:9999,siteNameEn:'Closed',pumps:2}", SiteResponse.class);
        ((EnocVC) shown(EnocVC.class)).gotoFragment(EnocPumpVC.newInstance(site, 1));
        // Waits until the latest dialog is both showing and has a message view, so the text read
        // next is the sale's alert.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null, "no alert: " + server.received());

        assertEquals("ENOC could not take this sale (code 10).",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // After the alert the pump screen must leave, and the stub must have recorded no charge.
        waitFor(() -> shown(EnocPumpVC.class) == null, "the pump screen stays");
        assertTrue(server.payments().charges().isEmpty());
    }
}

/*
 * Checks that a journey's payment step starts the payment activity with the right service id,
 * wallet key and transaction entries, and that the payment's outcome decides the journey's last
 * screen. The @Before waits until the drone journey is configured, and each test then opens a
 * journey through JourneyTestBase.openJourney. The walletPayment helper reads the activity that
 * the main activity started for a result and turns its transaction details into a map from name to
 * value. The third test pays twice in one session, so its second payment runs only after the first
 * journey's failure screen is closed with Done.
 */
package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.belvatro.librarypayment.inputmodel.WalletPaymentRequest;
import ae.belvatro.librarypayment.mwallet.model.PropertyMapEntry;
import ae.belvatro.librarypayment.mwallet.model.TransactionInputModel;
import ae.belvatro.librarypayment.payment.PaymentControllerActivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * A journey whose payment step names a wallet service (journeys/drone_registration.json, service
 * 1040): the engine's PAYMENT screen hands its values to MDubaiJourneyBase, which opens the wallet
 * payment for that wallet service (JourneyPaymentMWalletFactory) with the step's values; an arrear
 * chosen (journeys/arrears.json, service 1110) goes to its payment with its amount. The payment's
 * outcome, posted back to the journey, ends it registered or on the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyWalletPaymentTest extends JourneyTestBase {

    @Before
    public void journeyConfigured() throws Exception {
        waitForJourney(SERVICE_TYPE.SERVICE_ID_DRONEREGISTRATION);
    }

    @Test
    public void aPaymentStepWithAWalletServiceCodeOpensTheWalletPayment() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_DRONEREGISTRATION, "Register your drone");
        // field finds the edit text near the label, so this serial goes into the form and comes
        // back as the serialNumber entry asserted below.
        field("Serial number").setText("DR-7731");
        // Unlike click, a direct performClick does not check that the view is enabled; settle then
        // runs the main looper's posted work so the payment activity can be started.
        find("Pay the fee").performClick();
        settle();

        // The test types nothing that gives 200.00, so the amount must come from the journey's
        // payment step values, not from user input.
        Map<String, String> entries = walletPayment(SERVICE_TYPE.SERVICE_ID_DRONEREGISTRATION, MDubaiUrls.M_WALLET_DRONE_REG);
        assertEquals("DRONE_REG", entries.get("walletServiceCode"));
        assertEquals("200.00", entries.get("transaction-amount"));
        assertEquals("DR-7731", entries.get("serialNumber"));
        // This literal is the same as JourneyTestBase.JOURNEY, so the assertion requires at least
        // one journey request to have reached the stub; the message lists everything the stub
        // received.
        assertTrue(server.received().toString(), server.received().contains("POST /secure/sdg/paperless/5.0.0/api/journey"));
    }

    @Test
    public void anArrearChosenGoesToPaymentWithItsAmount() throws Exception {
        waitForJourney(SERVICE_TYPE.SERVICE_ID_PAYMENT_OF_ARREARS);
        openJourney(SERVICE_TYPE.SERVICE_ID_PAYMENT_OF_ARREARS, "ARR-2041");
        // find returns the text view, and the loop climbs to the view whose parent is the
        // RecyclerView, which is the list's item. If the text is missing, find returns null and
        // the loop throws a NullPointerException.
        View row = find("ARR-2041");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        settle();
        // The screen shows the amount with an AED prefix, while the transaction-amount entry below
        // holds only 1250.00.
        waitFor(() -> find("AED 1250.00") != null, "arrear's amount not shown: " + server.received());
        click("Pay the arrear");

        Map<String, String> entries = walletPayment(SERVICE_TYPE.SERVICE_ID_PAYMENT_OF_ARREARS, MDubaiUrls.MWALLET_MBRHEPA_KEY);
        assertEquals("MBRHEPA", entries.get("walletServiceCode"));
        assertEquals("1250.00", entries.get("transaction-amount"));
        assertEquals("ARR-2041", entries.get("arrearNumber"));
    }

    @Test
    public void aDeclinedFeeSaysThePaymentFailedAndAnApprovedOneRegistersTheDrone() throws Exception {
        MainScreenService.mpaySignIn(server);
        payTheFee("DR-1001");
        waitFor(() -> find("The payment failed: the drone is not registered.") != null, "no failure: " + server.received());
        // Done closes the failure screen so the next payTheFee starts a fresh journey from the
        // main activity.
        click("Done");

        // The test expects the first payment above to end on the failure text; after this call the
        // same flow with another serial must end registered.
        server.payments().setApproving(true);
        payTheFee("DR-1002");
        waitFor(() -> find("Registered: the fee is paid.") != null, "not registered: " + server.received());
        assertNotNull(find("Drone DR-1002"));
    }

    /** Registers the drone and pays its fee with the default card, as the payment screen offers it. */
    private void payTheFee(String serial) throws InterruptedException {
        openJourney(SERVICE_TYPE.SERVICE_ID_DRONEREGISTRATION, "Register your drone");
        field("Serial number").setText(serial);
        // click checks that the button is enabled and then settles, before payWithOfferedCard goes
        // through the payment screen against the stub.
        click("Pay the fee");
        MainScreenService.payWithOfferedCard(server, activity);
    }

    /** The entries of the wallet payment that the journey opened for the service and wallet key. */
    private Map<String, String> walletPayment(SERVICE_TYPE service, String serviceKey) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        // peek leaves the started intent in the queue, so the wait can poll it; getNext below
        // removes it, and a second call would return the next started activity instead.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null, "no payment opened: " + server.received());
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(PaymentControllerActivity.class.getName(), started.intent.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing serviceId extra fails here unless the
        // service's value is itself 0.
        assertEquals(service.getValue(), started.intent.getIntExtra("serviceId", 0));
        // The extra is cast to WalletPaymentRequest, so a parcelable of another type under
        // PAYMENT_REQUEST fails with a ClassCastException.
        TransactionInputModel transaction = ((WalletPaymentRequest) started.intent.getParcelableExtra(PaymentControllerActivity.PAYMENT_REQUEST)).getInputModel();
        assertEquals(serviceKey, transaction.getServiceKey());
        Map<String, String> entries = new HashMap<>();
        // The entries go into a HashMap keyed by name, so a name that appears twice keeps only its
        // last value.
        for (PropertyMapEntry entry : transaction.getTransactionDetails().getMapEntries()) entries.put(entry.getName(), entry.getValue());
        return entries;
    }
}

package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.belvatro.librarypayment.inputmodel.WalletPaymentRequest;
import ae.belvatro.librarypayment.mwallet.model.PropertyMapEntry;
import ae.belvatro.librarypayment.mwallet.model.TransactionInputModel;
import ae.belvatro.librarypayment.payment.PaymentControllerActivity;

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
 * payment for that wallet service (JourneyPaymentMWalletFactory) with the step's values.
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
        field("Serial number").setText("DR-7731");
        find("Pay the fee").performClick();
        settle();

        ShadowActivity shadow = shadowOf(activity);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null, "no payment opened: " + server.received());
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(PaymentControllerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(SERVICE_TYPE.SERVICE_ID_DRONEREGISTRATION.getValue(), started.intent.getIntExtra("serviceId", 0));
        TransactionInputModel transaction = ((WalletPaymentRequest) started.intent.getParcelableExtra(PaymentControllerActivity.PAYMENT_REQUEST)).getInputModel();
        assertEquals(MDubaiUrls.M_WALLET_DRONE_REG, transaction.getServiceKey());
        Map<String, String> entries = new HashMap<>();
        for (PropertyMapEntry entry : transaction.getTransactionDetails().getMapEntries()) entries.put(entry.getName(), entry.getValue());
        assertEquals("DRONE_REG", entries.get("walletServiceCode"));
        assertEquals("200.00", entries.get("transaction-amount"));
        assertEquals("DR-7731", entries.get("serialNumber"));
        assertTrue(server.received().toString(), server.received().contains("POST /secure/sdg/paperless/5.0.0/api/journey"));
    }
}

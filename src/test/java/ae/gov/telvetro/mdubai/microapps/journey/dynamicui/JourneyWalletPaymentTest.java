package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static ae.gov.telvetro.mdubai.microapps.journey.dynamicui.DynamicUIVCTest.find;
import static ae.gov.telvetro.mdubai.microapps.journey.dynamicui.DynamicUIVCTest.settle;
import static ae.gov.telvetro.mdubai.microapps.journey.dynamicui.DynamicUIVCTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.dataaccess.journeysLogicLayer.JourneysAccessLayer;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mpay.utils.ENVIRONMENT;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.belvatro.librarypayment.inputmodel.WalletPaymentRequest;
import ae.belvatro.librarypayment.mwallet.model.PropertyMapEntry;
import ae.belvatro.librarypayment.mwallet.model.TransactionInputModel;
import ae.belvatro.librarypayment.payment.PaymentControllerActivity;

import android.view.View;
import android.widget.EditText;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

/**
 * A journey whose payment step names a wallet service (journeys/drone_registration.json, service
 * 1040): the engine's PAYMENT screen hands its values to MDubaiJourneyBase, which opens the wallet
 * payment for that wallet service (JourneyPaymentMWalletFactory) with the step's values.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyWalletPaymentTest {

    private StubServer server;
    private MDubaiTabActivity activity;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        System.setProperty(EnvironmentMapper.SERVER_URL_PROPERTY, server.url);
        MDubaiUrls.setEnvironment(ENVIRONMENT.PROD);
        Config.getInstance().loadInitialData(RuntimeEnvironment.getApplication(), null);
        activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        waitFor(() -> new JourneysAccessLayer().getJourneyByServiceId(SERVICE_TYPE.SERVICE_ID_DRONEREGISTRATION.getValue()) != null,
                "journey not configured: " + server.received());
    }

    @After
    public void stop() {
        System.clearProperty(EnvironmentMapper.SERVER_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void aPaymentStepWithAWalletServiceCodeOpensTheWalletPayment() throws Exception {
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_DRONEREGISTRATION, activity, "test");
        waitFor(() -> find(activity.getWindow().getDecorView(), "Register your drone") != null, "first screen not shown: " + server.received());
        View field = find(activity.getWindow().getDecorView(), "Serial number");
        while (((View) field.getParent()).findViewById(R.id.editTextValue) == null) field = (View) field.getParent();
        ((EditText) ((View) field.getParent()).findViewById(R.id.editTextValue)).setText("DR-7731");
        find(activity.getWindow().getDecorView(), "Pay the fee").performClick();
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

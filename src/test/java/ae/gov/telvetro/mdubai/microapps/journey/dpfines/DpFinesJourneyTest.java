package ae.gov.telvetro.mdubai.microapps.journey.dpfines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.dataaccess.journeysLogicLayer.JourneysAccessLayer;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.belvatro.librarypayment.inputmodel.WalletPaymentRequest;
import ae.belvatro.librarypayment.mwallet.model.PropertyMapEntry;
import ae.belvatro.librarypayment.mwallet.model.TransactionInputModel;
import ae.belvatro.librarypayment.payment.PaymentControllerActivity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Traffic fines on the main screen: the service is a journey of its own
 * (DpFinesJourney) on the journey engine (journeys/dp_fines.json); a plate searched moves it to
 * that plate's fines, one of them to its details and its payment.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the list's rows are all laid out.
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1280dp")
public class DpFinesJourneyTest {

    private MainScreenService main;

    @Before
    public void start() throws Exception {
        // The sign-in below needs the app's providers (Firebase), as the app's process has them.
        DeviceStart.installProviders();
        main = new MainScreenService();
        MainScreenService.waitFor(() -> new JourneysAccessLayer().getJourneyByServiceId(SERVICE_TYPE.SERVICE_ID_DP_FINES.getValue()) != null,
                "journey not configured");
    }

    @After
    public void stop() {
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
        main.stop();
    }

    @Test
    public void aPlateSearchedShowsItsFines() throws Exception {
        // Opened from the main screen by a signed-in user (a guest has no payment providers, so
        // the service is refused); ServicesManager gives it as DpFinesJourney.newInstance(null).
        MainScreenService.signIn(main.server, RuntimeEnvironment.getApplication());
        main.open(SERVICE_TYPE.SERVICE_ID_DP_FINES, DpFinesJourney.class);
        // The journey's first screen comes as a new DpFinesJourney pushed over the one opened,
        // so it is looked for in the whole window, not in the view of the one shown first.
        View window = main.activity.getWindow().getDecorView();
        MainScreenService.waitFor(() -> find(window, "Search Dubai Police fines") != null,
                "first screen not shown: " + main.server.received());
        assertTrue(main.server.received().toString(), main.server.received().stream()
                .anyMatch(r -> r.startsWith("POST /secure/sdg/brinorio/paperless/5.0.0/api/journey")));

        View title = find(window, "Plate or traffic file number");
        assertNotNull(title);
        while (((View) title.getParent()).findViewById(R.id.editTextValue) == null) title = (View) title.getParent();
        ((EditText) ((View) title.getParent()).findViewById(R.id.editTextValue)).setText("88887");
        click(window, "Search fines");

        // The plate's fines come from the server's fines data (dpfines.json); one tapped shows
        // its details, and its payment goes to the DP fines wallet with the fine's amount.
        MainScreenService.waitFor(() -> find(window, "Parking in a prohibited place") != null,
                "fines not shown: " + main.server.received());
        View row = find(window, "Exceeding the speed limit by 20 km/h");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainScreenService.waitFor(() -> find(window, "AED 600.00") != null, "fine not shown: " + main.server.received());
        assertNotNull(find(window, "Sheikh Zayed Road, Interchange 2"));
        click(window, "Pay the fine");

        ShadowActivity shadow = shadowOf(main.activity);
        MainScreenService.waitFor(() -> shadow.peekNextStartedActivityForResult() != null, "no payment opened: " + main.server.received());
        Intent started = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PaymentControllerActivity.class.getName(), started.getComponent().getClassName());
        TransactionInputModel transaction = ((WalletPaymentRequest) started.getParcelableExtra(PaymentControllerActivity.PAYMENT_REQUEST)).getInputModel();
        assertEquals(MDubaiUrls.MWALLET_DP_FINES_KEY, transaction.getServiceKey());
        Map<String, String> entries = new HashMap<>();
        for (PropertyMapEntry entry : transaction.getTransactionDetails().getMapEntries()) entries.put(entry.getName(), entry.getValue());
        assertEquals("DPFINEWallet", entries.get("walletServiceCode"));
        assertEquals("600.00", entries.get("transaction-amount"));
        assertEquals("2026110501", entries.get("selectedTickets"));
    }

    private static void click(View window, String text) {
        View button = find(window, text);
        assertTrue(text, button != null && button.isEnabled());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view == null || !view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

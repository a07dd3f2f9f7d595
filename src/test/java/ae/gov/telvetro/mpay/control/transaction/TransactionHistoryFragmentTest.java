/*
 * Drives the payment history screen end to end against the stub server. Setup signs in by password
 * and stores the returned tokens in the mPay session. The tests post bills straight to the pay
 * endpoint and then push the history fragment onto a navigation fragment inside a bare activity.
 * The first test makes one approved and one declined payment, waits for two rows, checks their
 * text, and taps the approved row to check the receipt fields on the detail screen. The second
 * test opens the screen with no payments and expects the empty notice.
 */
package ae.gov.telvetro.mpay.control.transaction;

import static ae.gov.telvetro.mdubai.appbase.MainScreenService.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mpay.service.MpaySessionManager;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/**
 * The payment history as the account tab opens it (pushed on a NavigationBaseFragment), for a
 * signed-in customer who paid a bill through the replacement server's mPay gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryFragmentTest {

    private StubServer server;
    private String idToken;
    private String accessToken;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        // The stub's password sign-in returns a JSON object with id_token and access_token. Both
        // go into the mPay session before the screen opens, so the screen's requests carry them.
        JsonObject tokens = server.passwordSignIn("test.user@example.ae", "Passw0rd!");
        idToken = tokens.get("id_token").getAsString();
        accessToken = tokens.get("access_token").getAsString();
        MpaySessionManager.Companion.getInstance().setJwtToken(idToken);
        MpaySessionManager.Companion.getInstance().setNetworkToken(accessToken);
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    /** A DEWA bill paid with the customer's card 101, as the payment screen sends it. */
    private int pay(String amount) throws Exception {
        // Posts through a plain HttpURLConnection, outside the app's clients, so this only sets up
        // the server-side record of the charge.
        HttpURLConnection pay = (HttpURLConnection) new URL(server.url + "/secure/dsg/mpaysubscription/5.0.0/payment/pay").openConnection();
        pay.setDoOutput(true);
        pay.setRequestProperty("Content-Type", "application/json");
        // Sends the same two headers as an app request: the id token as the bearer and the access
        // token in its own header.
        pay.setRequestProperty("Authorization", "Bearer " + idToken);
        pay.setRequestProperty("access_token", accessToken);
        try (OutputStream out = pay.getOutputStream()) {
            // The body is a one-element JSON array: one bill under the given service code, paid
            // with card id 101, for a single account nicknamed Home. The amount is sent as a
            // string, for example "75".
            out.write(("[{\"serviceCode\":\"DEWA\",\"creditCardId\":\"101\",\"accountList\":[{\"nickname\":\"Home\",\"balance\":\""
                    + amount + "\"}]}]").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request and waits for the answer. The test expects
        // 200 whether the stub approves or declines.
        return pay.getResponseCode();
    }

    private NavigationBaseFragment open() {
        // setup() takes the activity through create, start and resume, so the pushed fragment gets
        // a view.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavigationBaseFragment navigation = MainScreenService.push(activity, TransactionHistoryFragment.class, null);
        return navigation;
    }

    /**
     * Casts the found view to TextView. An id missing from the view gives null and a
     * NullPointerException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void paidBillIsListedAndATapShowsItsReceipt() throws Exception {
        // The stub's approving flag is switched between the two payments, so the first charge is
        // approved and the second declined, yet both requests return 200.
        server.payments().setApproving(true);
        assertEquals(200, pay("75"));
        server.payments().setApproving(false);
        assertEquals(200, pay("20.5"));

        NavigationBaseFragment navigation = open();
        View screen = navigation.getLastFragment().getView();
        RecyclerView list = screen.findViewById(R.id.recyclerViewTransactions);
        // The list fills asynchronously after the transactions request, so waitFor polls the child
        // count. The message carries the received requests for diagnosis.
        waitFor(() -> list.getChildCount() == 2, "no payments listed; server got " + server.received());
        assertTrue(server.received().contains("POST /secure/dsg/mpaysubscription/5.0.0/payment/transactions"));

        // Latest first: the declined one, then the paid one.
        View paid = list.getChildAt(1);
        assertEquals("DEWA", text(paid, R.id.textViewServiceName));
        // The amount of 75 is shown with two decimals and the currency prefix.
        assertEquals("AED 75.00", text(paid, R.id.textViewAmount));
        assertEquals("Paid", text(paid, R.id.textViewStatus));
        assertEquals("Failed", text(list.getChildAt(0), R.id.textViewStatus));

        // The click pushes the detail fragment. waitFor checks both that the detail fragment is
        // last and that its view exists before the receipt is read.
        paid.performClick();
        waitFor(() -> navigation.getLastFragment() instanceof TransactionDetailVC
                && navigation.getLastFragment().getView() != null, "no receipt shown");
        View receipt = navigation.getLastFragment().getView();
        assertEquals("AED 75.00", text(receipt, R.id.textViewAmount));
        assertEquals("Status: Paid", text(receipt, R.id.textViewStatus));
        assertEquals("Account: Home", text(receipt, R.id.textViewAccount));
        // The reference comes from the first charge the stub recorded, which is the approved
        // payment of 75, so the receipt must show that charge's reference.
        assertEquals("Reference number: " + server.payments().charges().get(0).get("reference").getAsString(),
                text(receipt, R.id.textViewReference));
        assertEquals("Payment method: Main card", text(receipt, R.id.textViewPaymentMethod));
    }

    @Test
    public void customerWithoutPaymentsIsToldSo() throws Exception {
        NavigationBaseFragment navigation = open();
        View screen = navigation.getLastFragment().getView();
        // Waits on the visibility of the empty notice, because an empty list offers no child count
        // to poll for.
        waitFor(() -> screen.findViewById(R.id.textViewNoTransactions).getVisibility() == View.VISIBLE, "no empty notice");
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerViewTransactions)).getChildCount());
    }
}

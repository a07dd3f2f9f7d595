/*
 * Drives PaymentControllerActivity the way a bill screen reaches it. Each test builds a bare
 * caller activity and has PaymentsUtil.showmPayPaymentController start the payment for a
 * one-account bill. It then follows the payment through card choice, confirmation and, for 3-D
 * Secure bills, the gateway's web page. A stub server is started and signed in before each test;
 * it logs every request and every charge it records. Each outcome is checked three ways: the
 * activity's result code, the charges the server logged and, for a failure, the dialog the caller
 * shows.
 */
package ae.belvatro.librarypayment.payment;

import static ae.gov.telvetro.mdubai.appbase.MainScreenService.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil;
import ae.gov.telvetro.mpay.model.payment.Account;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.belvatro.librarypayment.R;
import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/**
 * A bill list paid through PaymentControllerActivity, opened as the bill screens open it
 * (PaymentsUtil), against the replacement server's payment gateway, which declines unless the
 * test approves payments.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentControllerActivityTest {

    /**
     * A new server is obtained before each test and stopped after it.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        // Sign-in runs before any test opens a payment.
        MainScreenService.mpaySignIn(server);
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    /** The payment's gateway page, once loaded, ends on its result address with that response code. */
    private void gatewayPageEnds(PaymentControllerActivity payment, String responseCode) throws InterruptedException {
        WebView page = payment.findViewById(R.id.webview);
        // The client is read from the page's shadow and stays null until the activity sets one, so
        // the helper waits rather than reading it at once.
        waitFor(() -> shadowOf(page).getWebViewClient() != null, "no page");
        // No real gateway page loads; the result address is handed straight to the client, which
        // must claim it (return true). The responseCode parameter carries the outcome: 200 in the
        // approved test and 400 in the declined one.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                server.url + "/secure/mpay/5.0.0/OnlinePaymentController/result.xhtml?responseCode=" + responseCode));
    }

    /**
     * A DEWA bill of one account, opened for payment from a bill screen, as PaymentsUtil does, its
     * default card offered; paid on the 3-D Secure page or charged directly.
     */
    private PaymentControllerActivity openPayment(AppCompatActivity caller, String amount, boolean threeDSecure) throws InterruptedException {
        // The single account carries the whole amount as its balance, so the logged charge should
        // equal the amount passed in; for example, "120.50" is logged as 120.5.
        Account account = new Account();
        account.setNickname("Home");
        account.setBalance(amount);
        ServiceBills bills = new ServiceBills();
        bills.setServiceCode("DEWA");
        // This flag chooses the path. True registers the bill and finishes on the gateway page;
        // false charges it on confirm.
        bills.setIsMultiAccount3DEnabled(threeDSecure);
        bills.addAccount(account);
        EPayPaymentRequest request = new EPayPaymentRequest();
        request.setBills(Collections.singletonList(bills));
        // The same amount also goes in as a double, parsed from the string, so the screen's total
        // and the account balance agree.
        PaymentsUtil.showmPayPaymentController(caller, 1, request, Double.parseDouble(amount), "service");

        // PaymentsUtil starts the activity for a result on the caller. The intent is therefore
        // taken from the caller's shadow and its request code checked against
        // PAYMENT_REQUEST_CODE.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(PaymentsUtil.PAYMENT_REQUEST_CODE, started.requestCode);
        // cardOffered returns the payment activity started from that intent, with its default card
        // offered.
        return MainScreenService.cardOffered(started.intent);
    }

    private static TextView text(AppCompatActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void declinedPaymentWithAnotherCardIsReportedToTheCaller() throws Exception {
        // A plain AppCompatActivity is enough as the caller, since it only has to start the
        // payment for a result and show the failure dialog.
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PaymentControllerActivity payment = openPayment(caller, "120.50", false);

        // The default card is offered first.
        assertEquals("Pay AED 120.50", text(payment, R.id.textViewPayAmount).getText().toString());
        // The saved card reads as its last four.
        assertEquals("\u2022\u2022\u2022\u2022 1111", text(payment, R.id.tvCardNumber).getText().toString());

        // Choose the other card.
        payment.findViewById(R.id.llChangeCardLayout).performClick();
        // The change-card tap lists the saved cards, so the test waits until both rows are present
        // before reading them.
        waitFor(() -> {
            RecyclerView cards = payment.findViewById(R.id.recyclerViewCards);
            return cards != null && cards.getChildCount() == 2;
        }, "the cards are not listed");
        // The title reads on the bar, whose colour is the theme's primary one.
        TextView title = text(payment, R.id.txtToolbarTitle);
        assertEquals("Choose a payment method", title.getText().toString());
        TypedValue bar = new TypedValue();
        payment.getTheme().resolveAttribute(R.attr.colorPrimary, bar, true);
        // 4.5 is the minimum contrast ratio the test requires between the title's text colour and
        // the toolbar's primary colour.
        assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(), bar.data) >= 4.5);
        RecyclerView cards = payment.findViewById(R.id.recyclerViewCards);
        View travelCard = null;
        // Rows are matched by nickname rather than position, so the test does not depend on the
        // list order.
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView nickname = cards.getChildAt(i).findViewById(R.id.textViewNickname);
            if ("Travel card".contentEquals(nickname.getText())) travelCard = cards.getChildAt(i);
        }
        // If no row reads "Travel card", travelCard stays null, this call throws and the test
        // fails.
        travelCard.performClick();
        // The choice counts only when both hold: the card field shows the new last four digits,
        // and the card list has left the view tree.
        waitFor(() -> text(payment, R.id.tvCardNumber).getText().toString().equals("\u2022\u2022\u2022\u2022 0004")
                && payment.findViewById(R.id.recyclerViewCards) == null, "the chosen card is not offered");

        payment.findViewById(R.id.buttonConfirm).performClick();
        waitFor(payment::isFinishing, "the payment did not end; server got " + server.received());

        // Approval was never turned on, so the charge is declined and the activity finishes with
        // PAYMENT_FAILED.
        assertEquals(PaymentControllerActivity.PAYMENT_FAILED, shadowOf(payment).getResultCode());
        assertTrue(server.received().contains("POST /secure/dsg/mpaysubscription/5.0.0/payment/pay"));
        List<JsonObject> charges = server.payments().charges();
        assertEquals(1, charges.size());
        assertEquals("DEWA", charges.get(0).get("service").getAsString());
        // The charged account is "102" here but "101" in the tests that keep the default card, so
        // this shows that the other card was charged.
        assertEquals("102", charges.get(0).get("account").getAsString());
        // The 0.001 tolerance compares 120.50 as a double without requiring exact equality.
        assertEquals(120.5, charges.get(0).get("amount").getAsDouble(), 0.001);
        assertEquals("FAILED", charges.get(0).get("status").getAsString());

        // The bill screen tells the customer.
        Intent result = shadowOf(payment).getResultIntent();
        // The failure handler is called by hand with the result intent; the test then reads the
        // dialog it shows on the caller.
        PaymentsUtil.handlePaymentFailure(caller, result);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Payment Failed", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void approvedPaymentEndsOnTheSuccessScreen() throws Exception {
        // Approval is on before the payment opens, so the first confirm should be logged as PAID.
        server.payments().setApproving(true);
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PaymentControllerActivity payment = openPayment(caller, "75", false);

        payment.findViewById(R.id.buttonConfirm).performClick();
        // The success screen is recognised by a buttonDone appearing in the view tree.
        waitFor(() -> payment.findViewById(R.id.buttonDone) != null, "no success screen; server got " + server.received());
        assertEquals("Payment successful", text(payment, R.id.textViewTitle).getText().toString());
        assertEquals("PAID", server.payments().charges().get(0).get("status").getAsString());
        assertEquals("101", server.payments().charges().get(0).get("account").getAsString());

        payment.findViewById(R.id.buttonDone).performClick();
        // The result code is read only after the Done tap has finished the activity.
        assertTrue(payment.isFinishing());
        assertEquals(PaymentControllerActivity.PAYMENT_SUCCESS, shadowOf(payment).getResultCode());
    }

    @Test
    public void threeDSecureBillIsRegisteredAndPaidOnTheGatewayPage() throws Exception {
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PaymentControllerActivity payment = openPayment(caller, "45.25", true);

        payment.findViewById(R.id.buttonConfirm).performClick();
        // On the 3-D Secure path, confirm only registers the charge. The test waits for the server
        // to log it before ending the page.
        waitFor(() -> !server.payments().charges().isEmpty(), "not registered; server got " + server.received());
        JsonObject registered = server.payments().charges().get(0);
        // The charge is logged as registered rather than paid, with the amount already matching
        // the bill: 45.25.
        assertEquals("3DS_REGISTERED", registered.get("status").getAsString());
        assertEquals("101", registered.get("account").getAsString());
        assertEquals(45.25, registered.get("amount").getAsDouble(), 0.001);

        // The gateway's page ends on its result address.
        gatewayPageEnds(payment, "200");
        // Code 200 leads to the success screen with no second confirm.
        waitFor(() -> payment.findViewById(R.id.buttonDone) != null, "no success screen");
        payment.findViewById(R.id.buttonDone).performClick();
        assertEquals(PaymentControllerActivity.PAYMENT_SUCCESS, shadowOf(payment).getResultCode());
    }

    @Test
    public void threeDSecurePageEndingDeclinedIsReportedAsFailed() throws Exception {
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PaymentControllerActivity payment = openPayment(caller, "30", true);

        payment.findViewById(R.id.buttonConfirm).performClick();
        waitFor(() -> !server.payments().charges().isEmpty(), "not registered; server got " + server.received());
        // No waitFor follows, because with code 400 the activity must already be finishing once
        // the client has handled the address.
        gatewayPageEnds(payment, "400");
        assertTrue(payment.isFinishing());
        assertEquals(PaymentControllerActivity.PAYMENT_FAILED, shadowOf(payment).getResultCode());
    }

    @Test
    public void approvedGatewayStillRefusesAnAmountOverTheCardLimit() throws Exception {
        // Approval is on, so the refusal checked below comes from the 60000 amount and not from
        // the gateway declining by default.
        server.payments().setApproving(true);
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PaymentControllerActivity payment = openPayment(caller, "60000", false);

        payment.findViewById(R.id.buttonConfirm).performClick();
        waitFor(payment::isFinishing, "the payment did not end");
        assertEquals(PaymentControllerActivity.PAYMENT_FAILED, shadowOf(payment).getResultCode());
        assertEquals("FAILED", server.payments().charges().get(0).get("status").getAsString());
    }
}

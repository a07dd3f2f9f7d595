/*
 * Robolectric tests of a single provider's bills screen, and of opening bills services from the
 * main screen. Each test signs in to the mpay backend on a fresh stub server. Most tests push
 * PayBillsFragmentV2 into a NavigationBaseFragment with the arguments that open builds, and shown
 * lays out the last fragment's view at phone size before every read. The tests then tap rows and
 * the pay button and inspect the started intent, take PaymentControllerActivity through a declined
 * and then an approved charge, remove an account through its row menu, or check that two du
 * accounts lead to the UAE PASS upgrade login instead of payment. The last two tests build the
 * main screen themselves and check each service they open by the request it sends.
 */
package ae.gov.telvetro.mdubai.microapps.bills;

import static ae.gov.telvetro.mdubai.appbase.MainScreenService.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest;
import ae.belvatro.librarypayment.payment.PaymentControllerActivity;
import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.ServiceLoginActivity;
import ae.gov.telvetro.mdubai.microapps.bills.v2.PayBillsFragmentV2;
import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.login.NewLoginActivity;
import ae.gov.telvetro.mdubai.microapps.bills.payall.PayAllBillsFragmentV2;
import ae.gov.telvetro.mdubai.microapps.dmvoucher.DMVoucherDetailsFragment;
import ae.gov.telvetro.mdubai.microapps.dmvoucher.DMVoucherFragment;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import android.provider.Settings;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;
import java.time.Duration;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;
import ae.gov.telvetro.mpay.service.MpaySessionManager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * A provider's bills opened as ServicesManager opens DEWA (in a NavigationBaseFragment, with the
 * customer's DEWA provider and the service as arguments): the linked accounts' bills are fetched
 * and listed, a bill with nothing due cannot be chosen, the chosen bill goes to the payment screen,
 * and an account removed from its row's menu is unlinked on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PayBillsFragmentV2Test {

    private StubServer server;
    /**
     * Set anew by each call to open. Its shadow records the activities the tests read: payment for
     * result, or the login screen.
     */
    private AppCompatActivity activity;
    /**
     * Set by open. Its getLastFragment is the bills screen under test.
     */
    private NavigationBaseFragment navigation;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        // Signs in to the mpay backend on this test's server before any screen is opened.
        MainScreenService.mpaySignIn(server);
    }

    @After
    public void stop() {
        // Logs out, then stops the server, as in the pay-all tests.
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
        MainScreenService.stop(server);
    }

    /** The DEWA bills screen with its rows shown. */
    private RecyclerView open() throws Exception {
        // DEWA as service 1029 with code DEWABILL, waiting for its two rows, Home and Villa.
        return open("DEWA", 1029, "DEWABILL", 2);
    }

    /** The provider's bills screen, as ServicesManager opens the service, with its rows shown. */
    private RecyclerView open(String provider, int serviceId, String code, int rows) throws Exception {
        Bundle args = new Bundle();
        // Gson builds the ServiceProvider from a JSON object, so only id, serviceId, code and
        // enName are set. The provider name serves as both id and English name; for example, DEWA
        // gives id DEWA and enName DEWA.
        args.putParcelable("currentSp", new Gson().fromJson(
                "{\"id\":\"" + provider + "\",\"serviceId\":" + serviceId + ",\"code\":\"" + code + "\",\"enName\":\"" + provider + "\"}", ServiceProvider.class));
        args.putInt("serviceId", serviceId);
        Service service = new Service();
        service.setServiceID(serviceId);
        service.setNameEN(provider);
        args.putSerializable("service", service);
        // Each call makes a new activity and pushes a new navigation container, replacing the
        // fields.
        activity = MainScreenService.themedActivity();
        navigation = MainScreenService.push(activity, PayBillsFragmentV2.class, args);
        // Waits for exactly the given number of rows, so a wrong count times out instead of
        // passing early.
        waitFor(() -> shown().getChildCount() == rows, "no bills listed");
        RecyclerView list = shown();
        // The entityId in the bills query is the provider id, for example entityId=DEWA;
        // startsWith lets further query parameters follow it.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET /secure/dsg/mpaysubscription/5.0.0/payment/bills?entityId=" + provider)));
        return list;
    }

    /**
     * The bills list that the screen shows, laid out as on a phone (du's postpaid and prepaid
     * bills are two tabs of a pager, whose pages come with the layout).
     */
    private RecyclerView shown() {
        // Measures and lays out the view at 1080 by 2400 on every call so that the RecyclerView
        // creates its row views. Idling the main looper then runs the work posted by that layout
        // before the list is returned.
        View view = navigation.getLastFragment().getView();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2400);
        shadowOf(Looper.getMainLooper()).idle();
        return view.findViewById(R.id.recyclerView);
    }

    private static String text(View row, int id) {
        // Row label text; a missing or non-text view fails the test with an exception.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheLinkedAccountsAndPaysTheChosenBill() throws Exception {
        RecyclerView list = open();
        View home = list.getChildAt(0);
        View villa = list.getChildAt(1);
        assertEquals("Home", text(home, R.id.textViewTitle));
        assertEquals("2001234567", text(home, R.id.textViewDesc));
        assertEquals("AED 350.75", text(home, R.id.textViewBill));
        assertEquals("Villa", text(villa, R.id.textViewTitle));
        // Villa has nothing due: it shows the no-due label and the auto-pay label, and its
        // checkbox is disabled so it cannot be chosen.
        assertEquals("No amount is due", text(villa, R.id.textViewSubDesc));
        assertEquals(View.VISIBLE, villa.findViewById(R.id.textViewAutoPay).getVisibility());
        assertFalse(villa.findViewById(R.id.checkbox).isEnabled());

        // A tap on the row itself checks its box. The idle lets the list rebind before the
        // checkbox and the pay button are read.
        home.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.checkbox)).isChecked());
        // The pay button belongs to the screen, not the list, and shows the total of the chosen
        // rows.
        View screen = navigation.getLastFragment().getView();
        TextView pay = screen.findViewById(R.id.buttonPayment);
        assertEquals(View.VISIBLE, pay.getVisibility());
        assertEquals("Pay AED 350.75", pay.getText().toString());

        pay.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        // The intent is started for result with PaymentsUtil's request code.
        assertEquals(PaymentsUtil.PAYMENT_REQUEST_CODE, started.requestCode);
        assertEquals(PaymentControllerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(350.75, started.intent.getDoubleExtra(PaymentControllerActivity.TOTAL_AMOUNT, 0), 0.001);
        EPayPaymentRequest request = started.intent.getParcelableExtra(PaymentControllerActivity.PAYMENT_REQUEST);
        assertEquals(1, request.getBills().size());
        ServiceBills bill = request.getBills().get(0);
        assertEquals("DEWABILL", bill.getServiceCode());
        // The single DEWA account is sent with secure payment set.
        assertTrue(bill.isSecurePayment());
        assertEquals(1, bill.getAccounts().size());
        assertEquals("Home", bill.getAccounts().get(0).getNickname());
        assertEquals("350.75", bill.getAccounts().get(0).getBalance());
    }

    /** The payment screen that the bills screen's pay button starts, with the card offered. */
    private PaymentControllerActivity pay(View screen) throws Exception {
        // Each call takes the next intent started for result, so two calls give two separate
        // payment activities from the same bills screen. MainScreenService.cardOffered makes the
        // payment activity from that intent, and its confirm button is then pressed.
        screen.findViewById(R.id.buttonPayment).performClick();
        PaymentControllerActivity payment = MainScreenService.cardOffered(shadowOf(activity).getNextStartedActivityForResult().intent);
        payment.findViewById(R.id.buttonConfirm).performClick();
        return payment;
    }

    @Test
    public void aBillIsPaidOnlyOnceTheGatewayApproves() throws Exception {
        // du as service 4 with code DUBILL, showing one row.
        RecyclerView list = open("DU", 4, "DUBILL", 1);
        assertEquals("AED 120.50", text(list.getChildAt(0), R.id.textViewBill));
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = navigation.getLastFragment().getView();

        // The first attempt runs before setApproving(true), so it ends with PAYMENT_FAILED and the
        // server records its charge as FAILED at index 0.
        PaymentControllerActivity declined = pay(screen);
        waitFor(declined::isFinishing, "the payment did not end: " + server.received());
        assertEquals(PaymentControllerActivity.PAYMENT_FAILED, shadowOf(declined).getResultCode());
        assertEquals("FAILED", server.payments().charges().get(0).get("status").getAsString());

        // After approval is switched on, the second attempt from the same screen records the
        // second charge, at index 1.
        server.payments().setApproving(true);
        PaymentControllerActivity approved = pay(screen);
        waitFor(() -> approved.findViewById(R.id.buttonDone) != null, "no success screen: " + server.received());
        JsonObject charge = server.payments().charges().get(1);
        assertEquals("PAID", charge.get("status").getAsString());
        assertEquals("DUBILL", charge.get("service").getAsString());
        assertEquals("My mobile", charge.get("nickname").getAsString());
        // The charge amount 120.5 is the AED 120.50 shown on the row, sent as a number.
        assertEquals(120.5, charge.get("amount").getAsDouble(), 0.001);

        // Fetched again, the bill owes nothing.
        navigation.getLastFragment().onActivityResult(10101, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra("reload", true));
        // du's tabs are built anew with the bills fetched again.
        waitFor(() -> shown().getChildCount() == 1 && text(shown().getChildAt(0), R.id.textViewBill).equals("AED 0.00"), "still owed");
        // Once the rebuilt tab shows AED 0.00, the same row carries the no-due label that Villa
        // showed.
        assertEquals("No amount is due", text(shown().getChildAt(0), R.id.textViewSubDesc));
    }

    @Test
    public void anAccountRemovedFromItsRowIsUnlinked() throws Exception {
        RecyclerView list = open();
        // imageOption on the second row, Villa, leads to a confirm dialog whose message is
        // checked.
        list.getChildAt(1).findViewById(R.id.imageOption).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to remove this account?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Confirming sends the unsubscribe request and removes Villa's row, leaving Home as the
        // only row.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getChildCount() == 1, "the row stayed: " + server.received());
        assertTrue(server.received().contains("POST /secure/dsg/mpaysubscription/5.0.0/subscription/unsubscribe"));
        assertEquals("Home", text(list.getChildAt(0), R.id.textViewTitle));

        // Fetched again, the account is gone.
        navigation.getLastFragment().onActivityResult(10101, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra("reload", true));
        // Counts every bills request: the first comes from open and the second from the reload, so
        // the check below runs on fetched data.
        waitFor(() -> server.received().stream().filter(r -> r.contains("payment/bills")).count() == 2, "not fetched again");
        // The list from open is read again here, and after the reload it still has only Home.
        waitFor(() -> list.getChildCount() == 1 && text(list.getChildAt(0), R.id.textViewTitle).equals("Home"), "Villa came back");
    }

    @Test
    public void twoAccountsOfAServiceWithoutMultiAccountSecurePaymentAskForAVerifiedUaePass() throws Exception {
        // A password sign-in on the server supplies the tokens put on the mpay session before the
        // screen opens.
        JsonObject tokens = server.passwordSignIn("myid.user@example.ae", "Passw0rd!");
        MpaySessionManager.Companion.getInstance().setJwtToken(tokens.get("id_token").getAsString());
        MpaySessionManager.Companion.getInstance().setNetworkToken(tokens.get("access_token").getAsString());
        open("DU", 4, "DUBILL", 2);
        // Both du accounts are chosen, with the looper idled after each tap so the second row is
        // read after the first has been rebound.
        shown().getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown().getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        navigation.getLastFragment().getView().findViewById(R.id.buttonPayment).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The started activity is ServiceLoginActivity with an upgrade title extra. Nothing
        // follows it, so the payment screen is not started.
        android.content.Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ServiceLoginActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(started.getStringExtra("UAEPASS_UPGRADE_TITLE"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    private boolean asked(String route) {
        // True once a GET whose path under the subscription 5.0.0 prefix starts with the route has
        // been received, for example payment/bills?entityId=RTA.
        return server.received().stream().anyMatch(r -> r.startsWith("GET /secure/dsg/mpaysubscription/5.0.0/" + route));
    }

    /** The screen of that class that the main screen shows once the service is opened from it. */
    private static Fragment openFromMain(MDubaiTabActivity main, SERVICE_TYPE service, Class<?> screen) throws Exception {
        // Each call opens another service on the same main activity. Salik and DEWA both open
        // PayBillsFragmentV2, so the fragment found may be the earlier screen; the tests therefore
        // check each service by the request it sends.
        ServicesManager.showControllerForService(service, main, "test");
        waitFor(() -> MainScreenService.find(main.getSupportFragmentManager(), screen) != null, service + " not shown");
        return MainScreenService.find(main.getSupportFragmentManager(), screen);
    }

    @Test
    public void aGuestOpensTheBillsServicesFromTheMainScreen() throws Exception {
        DeviceStart.installProviders();
        // A device id is set before the guest signs in.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.btn_guest_sign_in).performClick();
        // The login activity finishing marks the guest sign-in as done; the main screen is built
        // only after that.
        waitFor(login::isFinishing, "the guest was not signed in: " + server.received());
        MDubaiTabActivity main = MainScreenService.mainScreen();
        openFromMain(main, SERVICE_TYPE.SERVICE_ID_SALIK, PayBillsFragmentV2.class);
        // Salik's bills are asked for with entityId RTA.
        waitFor(() -> asked("payment/bills?entityId=RTA"), "Salik's bills not asked: " + server.received());
        openFromMain(main, SERVICE_TYPE.SERVICE_ID_DEWA, PayBillsFragmentV2.class);
        waitFor(() -> asked("payment/bills?entityId=DEWA"), "DEWA's bills not asked: " + server.received());
        // Pay all asks a guest to sign in (its auth modes, ServiceLoginActivityTest).
        openFromMain(main, SERVICE_TYPE.SERVICE_ID_DUBAI_MUNICIPALITY, DMVoucherFragment.class);
        // Dubai Municipality opens a voucher screen, which asks for active services rather than
        // bills.
        waitFor(() -> asked("payment/services/active?entityId=DM"), "DM's services not asked: " + server.received());
    }

    @Test
    public void aSignedInUserReachesEachProvidersAccountsAndADMVoucher() throws Exception {
        DeviceStart.installProviders();
        // signIn is used here instead of mpaySignIn, after the providers are installed and before
        // the main screen is built.
        MainScreenService.signIn(server, RuntimeEnvironment.getApplication());
        MDubaiTabActivity main = MainScreenService.mainScreen();
        openFromMain(main, SERVICE_TYPE.SERVICE_ID_FEWA_SERVICES, PayBillsFragmentV2.class);
        waitFor(() -> asked("payment/bills?entityId=FEWA"), "FEWA's bills not asked: " + server.received());
        // Pay all is opened between FEWA and DM only to reach its screen; nothing on it is
        // checked.
        openFromMain(main, SERVICE_TYPE.SERVICE_ID_PAY_ALL_BILLS, PayAllBillsFragmentV2.class);
        // The voucher view is kept right away, and its field and button are used once DM's
        // services have been asked and half a second of main-looper time has run.
        View voucher = openFromMain(main, SERVICE_TYPE.SERVICE_ID_DUBAI_MUNICIPALITY, DMVoucherFragment.class).getView();
        waitFor(() -> asked("payment/services/active?entityId=DM"), "DM's services not asked: " + server.received());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ((EditText) voucher.findViewById(R.id.edtVoucher)).setText("DM2024000123");
        voucher.findViewById(R.id.btnNext).performClick();
        waitFor(() -> MainScreenService.find(main.getSupportFragmentManager(), DMVoucherDetailsFragment.class) != null, "no voucher details: " + server.received());
        // The voucher details screen's next button shows the voucher's due amount, AED 250.00.
        assertEquals("Pay AED 250.00", ((TextView) MainScreenService.find(main.getSupportFragmentManager(), DMVoucherDetailsFragment.class).getView().findViewById(R.id.btnNext)).getText().toString());
    }
}

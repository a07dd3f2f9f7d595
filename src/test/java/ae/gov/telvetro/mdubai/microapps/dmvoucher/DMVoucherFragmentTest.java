/*
 * Checks the DM voucher payment without MainScreenService's main screen: start only runs the stub
 * server and signs in to the payment service. open builds the fragment arguments by hand, pushes
 * the fragment inside a NavigationBaseFragment on a themed activity, and waits until the view
 * model holds the active service. search types a voucher number and presses next. Results are read
 * from the last fragment on the navigation stack, from the latest dialog, or from the activity
 * started for a result. The voucher screen and the details screen each load the active service on
 * their own, so both waits are needed before their buttons act.
 */
package ae.gov.telvetro.mdubai.microapps.dmvoucher;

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
import ae.gov.telvetro.mdubai.microapps.dmvoucher.viewmodel.DMVoucherViewModel;
import ae.gov.telvetro.mpay.model.payment.Account;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;

/**
 * The Dubai Municipality voucher payment opened as the app opens it for the DM provider (in a
 * NavigationBaseFragment, with the provider and the service as arguments): a voucher number is
 * looked up with the payment service, its details and amount are shown, and paying hands the
 * voucher's bill to the payment screen; a paid voucher is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DMVoucherFragmentTest {

    private StubServer server;
    private AppCompatActivity activity;
    /**
     * Set by open; tests read its last fragment to see which screen is on top.
     */
    private NavigationBaseFragment navigation;

    @Before
    public void start() throws Exception {
        // serve starts the stub server without the main screen, and mpaySignIn signs in against it
        // before any screen calls it.
        server = MainScreenService.serve();
        MainScreenService.mpaySignIn(server);
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    /** The voucher screen with its arguments as ServicesManager gives them for the DM provider. */
    private View open() throws Exception {
        Bundle args = new Bundle();
        // The provider's id DM is the entityId that the active-services request below must carry.
        args.putSerializable("currentSp", new Gson().fromJson(
                "{\"id\":\"DM\",\"code\":\"DMVOUCHER\",\"enName\":\"Dubai Municipality\",\"arName\":\"بلدية دبي\"}", ServiceProvider.class));
        // Service id 60 is passed both as the int argument and inside the Service object; the bill
        // id checked later is "60".
        args.putInt("serviceId", 60);
        Service service = new Service();
        service.setServiceID(60);
        service.setNameEN("Dubai Municipality payment");
        args.putSerializable("service", service);
        activity = MainScreenService.themedActivity();
        navigation = MainScreenService.push(activity, DMVoucherFragment.class, args);
        // The pushed fragment must be on top of the navigation stack, or later getLastFragment
        // calls would read another screen.
        assertTrue(navigation.getLastFragment() instanceof DMVoucherFragment);
        waitFor(() -> server.received().contains("GET /secure/dsg/mpaysubscription/5.0.0/payment/services/active?entityId=DM"),
                "active services not asked for: " + server.received());
        // The search reads the loaded service's code: wait for the answer, not only the request.
        waitFor(() -> new ViewModelProvider(navigation.getLastFragment()).get(DMVoucherViewModel.class).getActiveService() != null,
                "active service not loaded");
        // Advances the main looper by 100 ms so tasks posted with a short delay run before the
        // view is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return navigation.getLastFragment().getView();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Next must be disabled while the field is empty and enabled once a number is typed; both
     * states are checked before the click.
     */
    private void search(View screen, String number) {
        assertFalse(screen.findViewById(R.id.btnNext).isEnabled());
        ((EditText) screen.findViewById(R.id.edtVoucher)).setText(number);
        assertTrue(screen.findViewById(R.id.btnNext).isEnabled());
        screen.findViewById(R.id.btnNext).performClick();
    }

    @Test
    public void findsTheVoucherAndPaysItsAmount() throws Exception {
        // The number is typed in lower case, while the details below show it in upper case.
        search(open(), "dm2024000123");
        waitFor(() -> navigation.getLastFragment() instanceof DMVoucherDetailsFragment, "no voucher details: " + server.received());
        assertTrue(server.received().contains("POST /secure/dsg/mpaysubscription/5.0.0/payment/services/search"));

        View details = navigation.getLastFragment().getView();
        assertEquals("DM2024000123", text(details, R.id.lblVoucherNumberValue));
        assertEquals("Dubai Municipality", text(details, R.id.lblServiceProviderValue));
        assertEquals("Dubai Municipality payment", text(details, R.id.lblServiceNameValue));
        // The amount is shown with the AED prefix and two decimals, and the pay button repeats it.
        assertEquals("AED 250.00", text(details, R.id.lblTotalAmount));
        assertEquals("Pay AED 250.00", text(details, R.id.btnNext));

        // The details screen loads the active service too, which says how it is paid.
        DMVoucherViewModel detailsModel = new ViewModelProvider(navigation.getLastFragment()).get(DMVoucherViewModel.class);
        waitFor(() -> detailsModel.getActiveService() != null, "details loaded no service");
        details.findViewById(R.id.btnNext).performClick();
        // Paying starts an activity for a result, not a fragment; assertNotNull fails clearly if
        // the payment screen was never started.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(PaymentsUtil.PAYMENT_REQUEST_CODE, started.requestCode);
        assertEquals(PaymentControllerActivity.class.getName(), started.intent.getComponent().getClassName());
        // The total is sent as a double extra, while the account balance below is a string with
        // two decimals.
        assertEquals(250.0, started.intent.getDoubleExtra(PaymentControllerActivity.TOTAL_AMOUNT, 0), 0.001);
        EPayPaymentRequest request = started.intent.getParcelableExtra(PaymentControllerActivity.PAYMENT_REQUEST);
        // The voucher travels as the first bill: service code DMVOUCHER and id 60, with both 3DS
        // and secure payment on, and one account holding the voucher's number and balance.
        ServiceBills bill = request.getBills().get(0);
        assertEquals("DMVOUCHER", bill.getServiceCode());
        assertEquals("60", bill.getId());
        assertTrue(bill.is3DSEnabled() && bill.isSecurePayment());
        Account account = bill.getAccounts().get(0);
        assertEquals("250.00", account.getBalance());
        assertEquals("DM2024000123", account.getVouchers().get(0).getNumber());
    }

    @Test
    public void aPaidVoucherIsRefused() throws Exception {
        search(open(), "DM2024000456");
        // Polls dialogMessage because the alert appears only after the search reply arrives.
        waitFor(() -> "No unpaid voucher was found with this number.".equals(MainScreenService.dialogMessage()), "no alert: " + server.received());

        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("No unpaid voucher was found with this number.", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The voucher entry screen is still on top, so no details screen was pushed.
        assertTrue(navigation.getLastFragment() instanceof DMVoucherFragment);
    }

    @Test
    public void anUnknownVoucherIsRefused() throws Exception {
        // The server answers an unknown number with no entry at all.
        search(open(), "DM2024999999");
        waitFor(() -> "No unpaid voucher was found with this number.".equals(MainScreenService.dialogMessage()), "no alert: " + server.received());
        // The same message and screen as for a paid voucher, even though this reply has no entry.
        assertTrue(navigation.getLastFragment() instanceof DMVoucherFragment);
    }
}

/*
 * Runs the trade name reservation flow through a MainScreenService instance. start signs in on the
 * stub server and caches a customer. open sets the MyID user, opens the service from the main
 * screen and waits for the lookup request. choose opens one step by list row, ticks entries and
 * waits for that step to close. tradeNameStep uses choose for rows 1 to 4 and then opens the trade
 * name step with its box ticked. stop clears the cached customer, MyID user, license lookups and
 * quiet-on-failure flag, so no state leaks into the next test. The last test never calls open, so
 * no MyID user is set.
 */
package ae.gov.telvetro.mdubai.microapps.ded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.belvatro.librarypayment.payment.PaymentControllerActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.business.RenewTradeLicenseLogicLayer;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.ReserveTradeNameVC;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.navagationelements.TradeNameActivityGroupsVC;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.navagationelements.TradeNameCharacteristicsVC;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.navagationelements.TradeNameLegalTypesVC;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.navagationelements.TradeNamePaymentVC;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.navagationelements.TradeNameTypesVC;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.navagationelements.TradeNameVC;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.registration.Customer;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * DED's trade name reservation opened from the main screen by a MyID customer: the steps chosen
 * from DED's lookups, the names formatted for the legal type, checked and saved, the voucher's
 * fees (the reservation's and the foreign name's) paid through the payment controller; a declined
 * payment goes back to the trade name step. A reserved name or a word a name may not use is
 * refused, and without MyID the service refuses to start.
 */
@RunWith(RobolectricTestRunner.class)
public class ReserveTradeNameVCTest {

    /**
     * Holds the stub server and the activity that every helper drives.
     */
    private MainScreenService main;

    @Before
    public void start() throws Exception {
        main = new MainScreenService();
        // Signs in on the stub server's payment side before any screen is opened.
        MainScreenService.mpaySignIn(main.server);
        Customer customer = new Customer();
        customer.setFullName("Test User");
        customer.setMobileNumber("971501234567");
        customer.setEmailAddress("test.user@example.ae");
        // The customer's name, mobile number and email are cached globally, so stop must clear
        // them.
        CacheManager.INSTANCE.setCustomer(customer);
    }

    @After
    public void stop() {
        CacheManager.INSTANCE.setCustomer(null);
        CacheManager.INSTANCE.setMyIdUser(null);
        // Drops cached lookups so the next test loads them again from its own server.
        RenewTradeLicenseLogicLayer.clearCache();
        MDubaiAlertView.setIsQuietOnFailure(false);
        main.stop();
    }

    private ListView open() throws InterruptedException {
        // Must be set before opening; the lookup requests carry it as the MyID query parameter.
        CacheManager.INSTANCE.setMyIdUser("test.myid");
        ListView steps = main.open(SERVICE_TYPE.SERVICE_ID_RESERVE_TRADE_NAME, ReserveTradeNameVC.class).getView().findViewById(R.id.listView);
        // The characteristics request is taken as the sign that the lookups have been fetched.
        MainScreenService.waitFor(() -> main.server.received().contains("GET /secure/ded/reservetrade/5.0.0/characteristics?MyID=test.myid"),
                "lookups not loaded: " + main.server.received());
        return steps;
    }

    /** Opens the step at that row, ticks the entries and comes back with them. */
    private void choose(ListView steps, int row, Class<? extends Fragment> screen, int... entries) throws InterruptedException {
        // Clicks the row with no view, using the row as both position and id.
        steps.performItemClick(null, row, row);
        View step = main.shown(screen).getView();
        ListView list = step.findViewById(R.id.listView);
        for (int entry : entries) list.performItemClick(null, entry, entry);
        step.findViewById(R.id.btn_next_step).performClick();
        // A step counts as done once its fragment has left the fragment manager.
        MainScreenService.waitFor(() -> MainScreenService.find(main.activity.getSupportFragmentManager(), screen) == null, screen.getSimpleName() + " stays");
    }

    private View tradeNameStep() throws InterruptedException {
        ListView steps = open();
        // The rows and entries picked here decide the legal type, which later shapes the name
        // suffix.
        choose(steps, 1, TradeNameTypesVC.class, 0);
        choose(steps, 2, TradeNameLegalTypesVC.class, 1);
        choose(steps, 3, TradeNameActivityGroupsVC.class, 0, 1);
        choose(steps, 4, TradeNameCharacteristicsVC.class, 1);
        steps.performItemClick(null, 5, 5);
        View step = main.shown(TradeNameVC.class).getView();
        ((CheckBox) step.findViewById(R.id.checkBoxTradeName)).setChecked(true);
        return step;
    }

    private static void check(View step, String english, String arabic) {
        ((EditText) step.findViewById(R.id.editEnglishName)).setText(english);
        ((EditText) step.findViewById(R.id.editArabicName)).setText(arabic);
        // The same button first checks availability and then, once the name is saved, moves on.
        step.findViewById(R.id.btn_next_step).performClick();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits for the alert that shows that message, then dismisses it. */
    private static void alertShown(String message) throws InterruptedException {
        // Waits until the latest dialog is showing with exactly this text.
        MainScreenService.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()),
                "no alert \"" + message + "\"");
        // Once dismissed it no longer counts as showing, so a later wait can only match a new
        // alert.
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void aNameIsReservedAndItsFeesGoToThePaymentController() throws Exception {
        View step = tradeNameStep();
        check(step, "bright lines", "خطوط مشرقة");
        // The button reads "Next step" only after the name has been checked and saved.
        MainScreenService.waitFor(() -> text(step, R.id.btn_next_step).equals("Next step"), "not saved: " + main.server.received());
        // Both names are title-cased and given the suffix of the legal type chosen earlier.
        assertEquals("Bright Lines L.L.C", text(step, R.id.editEnglishName));
        assertEquals("خطوط مشرقة ذ.م.م", text(step, R.id.editArabicName));
        assertEquals("Available", text(step, R.id.txtTradeNameEnAvailable));
        // The save is followed by a status query for the transaction with ID 4021.
        assertTrue(main.server.received().toString(), main.server.received().stream().anyMatch(r ->
                r.startsWith("GET /secure/ded/tradelicense/1.0.0/transactionstatus?") && r.contains("transactionID=4021")));
        step.findViewById(R.id.btn_next_step).performClick();
        MainScreenService.waitFor(() -> MainScreenService.find(main.activity.getSupportFragmentManager(), TradeNameVC.class) == null, "trade name step stays");

        ListView steps = main.shown(ReserveTradeNameVC.class).getView().findViewById(R.id.listView);
        // Row 6 opens the payment step.
        steps.performItemClick(null, 6, 6);
        View payment = main.shown(TradeNamePaymentVC.class).getView();
        // The total is the sum of the voucher's fees.
        assertEquals("2,120.00", text(payment, R.id.lbl_total_amount));
        payment.findViewById(R.id.buttonPay).performClick();
        // Paying starts the payment controller for a result with the app's payment request code.
        ShadowActivity.IntentForResult started = shadowOf(main.activity).peekNextStartedActivityForResult();
        assertEquals(PaymentsUtil.PAYMENT_REQUEST_CODE, started.requestCode);
        assertEquals(PaymentControllerActivity.class.getName(), started.intent.getComponent().getClassName());

        // Payments are declined unless approved: the failure goes back to the trade name step.
        MainScreenService.payWithOfferedCard(main.server, main.activity);
        List<JsonObject> charges = main.server.payments().charges();
        // Exactly one charge reached the stub payment service.
        assertEquals(1, charges.size());
        // The app's DED wallet key, hidden (empty in this tree), is taken as it is sent.
        assertEquals(MDubaiUrls.MWALLET_DED_SERVICE_KEY == null ? "" : MDubaiUrls.MWALLET_DED_SERVICE_KEY, charges.get(0).get("service").getAsString());
        // The charged amount matches the displayed total.
        assertEquals(2120.0, charges.get(0).get("amount").getAsDouble(), 0.001);
        assertEquals("FAILED", charges.get(0).get("status").getAsString());
        alertShown("Declined by the payment gateway");
        // shown confirms that the trade name step is on screen again.
        main.shown(TradeNameVC.class);
    }

    @Test
    public void aReservedNameOrAForbiddenWordIsRefused() throws Exception {
        View step = tradeNameStep();
        check(step, "Dubai Pens", "أقلام دبي");
        // A name containing a word a name may not use is refused with this alert.
        alertShown("A trade name may not use the word \"Dubai\".");

        check(step, "al noor stationery", "النور للقرطاسية");
        // A name the service lists as reserved is refused.
        alertShown("This trade name is already reserved.");
        assertEquals("Not available", text(step, R.id.txtTradeNameEnAvailable));
        // The button keeps its check label, because nothing was saved.
        assertEquals("Check availability", text(step, R.id.btn_next_step));
        // Neither refusal led to a save request.
        assertTrue(main.server.received().stream().noneMatch(r -> r.contains("savename")));
    }

    @Test
    public void withoutMyIdTheServiceRefusesToStart() throws Exception {
        // No MyID user is cached here, so the service cannot read one.
        main.open(SERVICE_TYPE.SERVICE_ID_RESERVE_TRADE_NAME, ReserveTradeNameVC.class);
        alertShown("Your MyID account could not be read. Please try again later.");
        // The name types request is still sent before the refusal.
        assertTrue(main.server.received().contains("GET /secure/ded/reservetrade/5.0.0/tradenametypes"));
    }
}

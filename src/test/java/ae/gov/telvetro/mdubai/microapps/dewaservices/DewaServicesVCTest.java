/*
 * Checks the DEWA move-in service, opened through MainScreenService against the stub server. start
 * gets a JWT from the stub server and caches a MyID user and a customer with a national ID; open
 * then sets the UAE PASS user whose Emirates ID decides which customer the lookup finds, and opens
 * the services screen. emptyAccountStep waits until the customer lookup has been sent and its
 * dialog has closed, then opens the first step. accountStep picks the first real entry in both
 * spinners, and moveIn types the Ejari and premise numbers and presses next. Results are read from
 * the requests the stub server received, from the latest alert, or from whether a step's fragment
 * has left the fragment manager. stop clears every singleton the tests set.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.belvatro.librarypayment.payment.PaymentControllerActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.microapps.dewaservices.movein.DewaMoveInAccountDetailsVC;
import ae.gov.telvetro.mdubai.microapps.dewaservices.movein.DewaMoveInPaymentVC;
import ae.gov.telvetro.mdubai.microapps.dewaservices.movein.DewaMoveInReviewVC;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mdubai.user.UserGuest;
import ae.gov.telvetro.mdubai.user.UserUAEPass;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.registration.Customer;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * DEWA's activation of supply (move in) opened from the main screen by a MyID customer: DEWA
 * knows their business partners by their Emirates ID; a tenant's premise and Ejari contract are
 * checked and the move in taken, reviewed, and its charges and deposit paid through the payment
 * controller. A supplied premise or an Ejari of another premise is refused, and a customer DEWA
 * does not know is turned back.
 */
@RunWith(RobolectricTestRunner.class)
public class DewaServicesVCTest {

    private MainScreenService main;

    @Before
    public void start() throws Exception {
        main = new MainScreenService();
        MpaySessionManager.Companion.getInstance().setJwtToken(main.server.passwordSignIn("test.user@example.ae", "Passw0rd!").get("access_token").getAsString());
        // The MyID user and the customer are cached in a singleton the services screen reads; stop
        // clears both.
        CacheManager.INSTANCE.setMyIdUser("test.myid");
        Customer customer = new Customer();
        customer.setNationalId("784198012345671");
        CacheManager.INSTANCE.setCustomer(customer);
    }

    @After
    public void stop() {
        MpaySessionManager.Companion.getInstance().setJwtToken("");
        SessionManager.Companion.getInstance().setUser(new UserGuest());
        CacheManager.INSTANCE.setMyIdUser(null);
        CacheManager.INSTANCE.setCustomer(null);
        main.stop();
    }

    /**
     * The session user is set before the screen opens, because the customer lookup starts on
     * opening and the user's Emirates ID decides which customer it finds.
     */
    private ListView open(String emiratesId) throws InterruptedException {
        SessionManager.Companion.getInstance().setUser(new UserUAEPass("test.user@example.ae", "5b0c6f3e-1a2b-4c3d-8e4f-000000000001", "SOP3", emiratesId));
        return main.open(SERVICE_TYPE.SERVICE_ID_DEWA_SERVICES, DewaServicesVC.class).getView().findViewById(R.id.listViewMain);
    }

    /**
     * Collects every view of the given class, depth first with the parent before its children, so
     * index 0 is the first such view in layout order.
     */
    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /** The account step, nothing chosen in it yet. */
    private View emptyAccountStep(ListView steps) throws InterruptedException {
        // The request must have gone out first, and then the dialog shown while it runs must have
        // closed, meaning the answer has been handled.
        MainScreenService.waitFor(() -> main.server.received().contains("POST /secure/dewa/customer/5.0.0/customerdetails"), "no customer: " + main.server.received());
        MainScreenService.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), "customer not answered");
        // Passes no row view; position 0 opens the account step.
        steps.performItemClick(null, 0, 0);
        View step = main.shown(DewaMoveInAccountDetailsVC.class).getView();
        // contentView becomes visible once the step's lookups have been answered, so the spinners
        // are filled before anything is chosen.
        MainScreenService.waitFor(() -> step.findViewById(R.id.contentView).getVisibility() == View.VISIBLE, "no lookups: " + main.server.received());
        return step;
    }

    /** The account step with the customer's partner and a tenant's customer type chosen. */
    private View accountStep(ListView steps) throws InterruptedException {
        View step = emptyAccountStep(steps);
        List<Spinner> spinners = all(step.findViewById(R.id.formView), Spinner.class);
        // Index 0 is the unchosen state, as the test for the empty step shows; index 1 picks the
        // first real entry in the partner spinner and then in the customer-type spinner.
        spinners.get(0).setSelection(1);
        spinners.get(1).setSelection(1);
        List<EditText> fields = all(step.findViewById(R.id.formView), EditText.class);
        // Choosing the partner fills the first text field with its number later, so the test polls
        // until that number appears.
        MainScreenService.waitFor(() -> "1000123456".equals(fields.get(0).getText().toString()), "partner not chosen");
        return step;
    }

    /**
     * The partner number takes the first field, so the Ejari goes in the second, the premise in
     * the third, and next submits the step.
     */
    private static void moveIn(View step, String ejari, String premise) {
        List<EditText> fields = all(step.findViewById(R.id.formView), EditText.class);
        fields.get(1).setText(ejari);
        fields.get(2).setText(premise);
        step.findViewById(R.id.buttonNxt).performClick();
    }

    /** Waits for the alert that shows that message, then dismisses it. */
    private void alertShown(String message) throws InterruptedException {
        // The conditions are joined with && so that a missing dialog or message view yields false
        // instead of an exception; the message must match exactly.
        MainScreenService.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()),
                "no alert \"" + message + "\": " + main.server.received());
        // Dismissing the alert leaves the step usable, so a later moveIn on the same step is seen
        // by a fresh alertShown.
        ShadowDialog.getLatestDialog().dismiss();
    }

    /**
     * A screen counts as gone once find returns null from the activity's fragment manager.
     */
    private void gone(Class<? extends Fragment> screen) throws InterruptedException {
        MainScreenService.waitFor(() -> MainScreenService.find(main.activity.getSupportFragmentManager(), screen) == null, screen.getSimpleName() + " stays");
    }

    @Test
    public void aTenantMovesInAndPaysTheChargesAndDeposit() throws Exception {
        ListView steps = open("784198012345671");
        moveIn(accountStep(steps), "0120170515002458", "682001204");
        // The account step leaving the stack after next, together with the Ejari request checked
        // below, shows the checks passed.
        gone(DewaMoveInAccountDetailsVC.class);
        assertTrue(main.server.received().contains("POST /secure/dewa/movein/5.0.0/ejari"));

        // A tenant has no personal details step: account, review, payment.
        steps.performItemClick(null, 1, 1);
        // Pressing next on the review closes it; the payment step then opens at position 2.
        main.shown(DewaMoveInReviewVC.class).getView().findViewById(R.id.buttonNxt).performClick();
        gone(DewaMoveInReviewVC.class);

        steps.performItemClick(null, 2, 2);
        View payment = main.shown(DewaMoveInPaymentVC.class).getView();
        // The total is shown with a thousands separator and two decimals.
        assertEquals("2,120.00", ((TextView) payment.findViewById(R.id.lbl_total_amount)).getText().toString());
        payment.findViewById(R.id.btn_pay).performClick();
        // Pay starts the payment controller for a result; the request code and the serviceId extra
        // tie the result back to this service.
        ShadowActivity.IntentForResult started = shadowOf(main.activity).getNextStartedActivityForResult();
        assertEquals(PaymentsUtil.PAYMENT_REQUEST_CODE, started.requestCode);
        assertEquals(PaymentControllerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(SERVICE_TYPE.SERVICE_ID_DEWA_SERVICES.getValue(), started.intent.getIntExtra("serviceId", 0));
    }

    @Test
    public void aSuppliedPremiseOrAnotherPremisesEjariIsRefused() throws Exception {
        View step = accountStep(open("784198012345671"));
        // The same step is reused: once the first alert is dismissed the screen stays, so a second
        // premise can be tried on it.
        moveIn(step, "0120190101000777", "682004410");
        alertShown("The premise already has an active DEWA account.");

        moveIn(step, "0120190101000777", "682001204");
        alertShown("The Ejari contract is not registered on this premise.");
        // main.shown finds the account step, so it is still showing after both refusals.
        main.shown(DewaMoveInAccountDetailsVC.class);
    }

    @Test
    public void thePartnerAndCustomerTypeLeftUnchosenAreAskedFor() throws Exception {
        View step = emptyAccountStep(open("784198012345671"));
        // The Ejari is empty and neither spinner is chosen; the required-field check reports the
        // partner first.
        moveIn(step, "", "682004410");
        alertShown("Business partner is required");
        main.shown(DewaMoveInAccountDetailsVC.class);
    }

    @Test
    public void aCustomerDewaDoesNotKnowIsTurnedBack() throws Exception {
        SessionManager.Companion.getInstance().setUser(new UserUAEPass("ravi.kumar@example.ae", "5b0c6f3e-1a2b-4c3d-8e4f-000000000002", "SOP3", "784199012345678"));
        // Opens the service through ServicesManager as the app does; the lookup finds no customer
        // for this Emirates ID, so the alert shows and the services screen is removed.
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_DEWA_SERVICES, main.activity, "test");
        alertShown("No DEWA customer is registered with your Emirates ID.");
        assertTrue(main.server.received().contains("POST /secure/dewa/customer/5.0.0/customerdetails"));
        gone(DewaServicesVC.class);
    }
}

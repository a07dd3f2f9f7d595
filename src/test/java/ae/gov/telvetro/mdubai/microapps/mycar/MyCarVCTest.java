/*
 * Drives My Car and the licence renewal it leads to, under Robolectric, through a
 * MainScreenService created for each test. That service's server signs the test user in by
 * password, and its tokens are set on MpaySessionManager before any screen opens. The helpers
 * build on each other: details adds a vehicle with addVehicle and opens its details, action taps
 * one of its actions, and openRenewal uses both to reach the renewal's main step. A renewal then
 * goes through deliver, date or centre and the contact form. pay reads the request handed to the
 * payment controller, and paid also completes the payment and waits for the done step.
 */
package ae.gov.telvetro.mdubai.microapps.mycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.maps.GeneralNearByMapVC;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.customviews.LookupSearchVC;
import ae.gov.telvetro.mdubai.microapps.mycar.model.CarAgency;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.RenewCarLicenseVC;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.business.RenewCarLicenseLogicLayer;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements.DoneFragment;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements.VehicleDeliveryDateFragment;
import ae.gov.telvetro.model.InfoCellBO;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.registration.Customer;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.belvatro.librarypayment.inputmodel.WalletPaymentRequest;
import ae.belvatro.librarypayment.payment.PaymentControllerActivity;
import ae.belvatro.librarypayment.mwallet.model.PropertyMapEntry;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.internal.StandInMap;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * My car opened from the main screen through ServicesManager, for a signed-in customer: the saved
 * vehicles are listed, a vehicle is added by its plate and traffic file (linked to DP fines and
 * saved), its details shown and the agencies of its brand listed; a saved vehicle is verified by its traffic file. A traffic file
 * that is not the plate's is refused, and so is the renewal of a vehicle whose test is not passed. Its licence is renewed from its details up to the payment
 * handed to the payment controller; a step left incomplete is refused. By mail, at an office or a
 * kiosk, the delivery is taken, paid and the renewal done.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCarVCTest {

    private MainScreenService main;
    /**
     * Read when the test instance is created, before openRenewal overwrites the static key; stop
     * puts it back.
     */
    private final String renewalKey = MDubaiUrls.MWALLET_RENEWAL_KEY;

    @Before
    public void start() throws Exception {
        main = new MainScreenService();
        // The id token and access token from the sign-in become the session's JWT and network
        // tokens; a test that needs another user signs in again and replaces both.
        JsonObject tokens = main.server.passwordSignIn("test.user@example.ae", "Passw0rd!");
        MpaySessionManager.Companion.getInstance().setJwtToken(tokens.get("id_token").getAsString());
        MpaySessionManager.Companion.getInstance().setNetworkToken(tokens.get("access_token").getAsString());
    }

    @After
    public void stop() {
        // The renewal logic's cache, the customer set by openRenewal, the renewal key and the
        // spinner property are all static state, reset so that the next test starts without them.
        RenewCarLicenseLogicLayer.clearCache();
        CacheManager.INSTANCE.setCustomer(null);
        MDubaiUrls.MWALLET_RENEWAL_KEY = renewalKey;
        // Only the courier test switches on the real spinner selection; clearing it here keeps the
        // other tests on Robolectric's default.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        main.stop();
    }

    private static void click(View view) {
        view.performClick();
        // Each click is followed by one second of main-looper time, so delayed posts, such as a
        // row expanding, run before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The vehicle row of the list that shows that plate number, once laid out; null if none. */
    private static View row(View screen, String plate) {
        // A ListView creates its rows only when laid out, so it is measured and laid out at 1080
        // by 2400 before the search; a row beyond that height is not found, and null comes back.
        View list = screen.findViewById(R.id.listView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        return find(list, plate);
    }

    private static View find(View view, String plate) {
        // A row is the view with id swipe: the search stops there and matches on its plate text,
        // so a row with another plate gives null and the search moves on to the next sibling.
        if (view.getId() == R.id.swipe) {
            TextView number = view.findViewById(R.id.textViewPlateNumber);
            return plate.equals(number.getText().toString()) ? view : null;
        }
        // The search goes depth first and returns the first matching row in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), plate);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String alert() {
        // The message of the latest dialog, or null when there is no dialog or it has no
        // android.R.id.message view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private void choose(int picker, View screen, String value) throws InterruptedException {
        // Tapping the picker opens LookupSearchVC; every option equal to the value is clicked by
        // its position, then the looper runs for a second so the choice reaches the form.
        click(screen.findViewById(picker));
        LookupSearchVC search = main.shown(LookupSearchVC.class);
        ListView options = search.getView().findViewById(R.id.listViewLookup);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (value.equals(options.getAdapter().getItem(i))) {
                options.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens "add a vehicle" and fills in a Dubai A plate and the traffic file. */
    private View addVehicle(View list, String plate, String trafficFile) throws InterruptedException {
        click(list.findViewById(R.id.buttonAdd));
        AddVehicleVC add = main.shown(AddVehicleVC.class);
        View form = add.getView();
        // The plate-type radio button reads Private only once the lookups have come from the
        // server, so the pickers are not used before then.
        MainScreenService.waitFor(() -> "Private".equals(text(form, R.id.radioButton2)), "plate lookups not loaded: " + main.server.received());
        choose(R.id.plateSourceView, form, "Dubai");
        // The form is asked for again once the lookup screen has closed.
        choose(R.id.plateCodeView, main.shown(AddVehicleVC.class).getView(), "A");
        // The plate goes one character per box, from editTextCode2 to editTextCode6: plate 88887
        // puts 8, 8, 8, 8 and 7; a plate shorter than five characters makes substring throw.
        int[] boxes = {R.id.editTextCode2, R.id.editTextCode3, R.id.editTextCode4, R.id.editTextCode5, R.id.editTextCode6};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) form.findViewById(boxes[i])).setText(plate.substring(i, i + 1));
        }
        ((EditText) form.findViewById(R.id.editTextTrafficFile)).setText(trafficFile);
        // The chosen source and code are checked on the form before the vehicle is added, so a
        // missed lookup fails here.
        assertEquals("Dubai", text(form, R.id.textViewPlateSourceValue));
        assertEquals("A", text(form, R.id.textViewPlateCodeValue));
        click(form.findViewById(R.id.buttonAddVehicle));
        return form;
    }

    @Test
    public void aVehicleIsAddedByItsTrafficFileAndItsDetailsShown() throws Exception {
        // Vehicle 12345 is already saved for this user; waiting for its row shows the list has
        // loaded.
        View list = main.open(SERVICE_TYPE.SERVICE_ID_MYCAR, MyCarVC.class).getView();
        // The saved vehicle is not verified yet.
        MainScreenService.waitFor(() -> row(list, "12345") != null, "saved vehicle not listed: " + main.server.received());
        assertEquals("Please verify this vehicle", text(row(list, "12345"), R.id.textViewCarName));

        // Traffic file 10091991 matches plate 88887: the vehicle is saved with a POST to userdata
        // and linked to fines with a subscribe, and both requests are checked in the server log.
        addVehicle(list, "88887", "10091991");
        MainScreenService.waitFor(() -> main.server.received().contains("POST /secure/dsg/userdata/5.0.0/userdata"),
                "vehicle not saved: " + main.server.received());
        assertTrue(main.server.received().contains("POST /secure/dsg/mpaysubscription/5.0.0/subscription/subscribe"));
        main.shown(MyCarVC.class);
        MainScreenService.waitFor(() -> row(list, "88887") != null, "added vehicle not listed");
        View added = row(list, "88887");
        assertEquals("HONDA CIVIC", text(added, R.id.textViewCarName));
        assertEquals("Expires 27/01/2031", text(added, R.id.textViewCarExpiry));
        assertEquals("No fines", text(added, R.id.buttonLeft));

        // Tapping the row expands its detail area, where the right button opens the details
        // screen.
        click(added);
        assertEquals(View.VISIBLE, added.findViewById(R.id.layout_detail).getVisibility());
        assertEquals("Details and actions", text(added, R.id.buttonRight));
        click(added.findViewById(R.id.buttonRight));
        VehicleInfoVC info = main.shown(VehicleInfoVC.class);
        ExpandableListView details = info.getView().findViewById(R.id.listView);
        // Group 0 of the details holds the vehicle's data, the owner first and then year and
        // model.
        assertEquals("Owner", ((InfoCellBO) details.getExpandableListAdapter().getChild(0, 0)).getTitle());
        assertEquals("SAMI AHMED ALI HASSAN", ((InfoCellBO) details.getExpandableListAdapter().getChild(0, 0)).getDescription());
        assertEquals("2014 HONDA CIVIC", ((InfoCellBO) details.getExpandableListAdapter().getChild(0, 1)).getDescription());

        // Not due for years: its licence cannot be renewed yet.
        action(details, "Renew licence");
        // The refusal comes as a dialog, which is dismissed before the next action is tapped.
        assertEquals("This vehicle's registration cannot be renewed yet.", alert());
        ShadowDialog.getLatestDialog().dismiss();

        // Schedule maintenance: the agencies of the brand.
        action(details, "Schedule maintenance");
        // The agencies come from the server; once the two Honda agencies are listed, the empty
        // text stays hidden.
        View agencies = main.shown(CarAgenciesVC.class).getView();
        ListView agencyList = agencies.findViewById(R.id.listView);
        MainScreenService.waitFor(() -> agencyList.getAdapter().getCount() == 2, "agencies not listed: " + main.server.received());
        assertEquals("Trading Enterprises Honda Service Centre", ((CarAgency) agencyList.getAdapter().getItem(0)).getDealerName());
        assertEquals(View.GONE, agencies.findViewById(R.id.textViewEmpty).getVisibility());
    }

    @Test
    public void theNearestTasjeelCentreActionOpensTheTasjeelCentresMapWithItsPlaces() throws Exception {
        // details adds vehicle 88887 with its matching traffic file and opens its details before
        // the action is tapped.
        action(details("88887", "10091991"), "Nearest Tasjeel centre");
        GeneralNearByMapVC map = main.shown(GeneralNearByMapVC.class);
        assertEquals("Tasjeel Centers", map.getTitle());
        // StandInMap.in reads the markers placed on the screen's map; three places are expected,
        // one titled Tasjeel Al Barsha.
        StandInMap places = StandInMap.in(map.getView());
        MainScreenService.waitFor(() -> places.items(Marker.class).size() == 3, "no places marked: " + main.server.received());
        assertTrue(places.items(Marker.class).stream().anyMatch(m -> "Tasjeel Al Barsha".equals(m.getTitle())));
    }

    @Test
    public void aUserWithNoVehicleSavedGetsTheEmptyListAndNoError() throws Exception {
        // A user with no saved vehicle: the tokens set in start are replaced before My Car opens.
        JsonObject tokens = main.server.passwordSignIn("trader.myid@example.ae", "Passw0rd!");
        MpaySessionManager.Companion.getInstance().setJwtToken(tokens.get("id_token").getAsString());
        MpaySessionManager.Companion.getInstance().setNetworkToken(tokens.get("access_token").getAsString());
        View list = main.open(SERVICE_TYPE.SERVICE_ID_MYCAR, MyCarVC.class).getView();
        // The request for the vehicles, userdata with type=3, is waited for in the log before any
        // alert is looked for.
        MainScreenService.waitFor(() -> main.server.received().stream().anyMatch(r -> r.contains("userdata?type=3")), "vehicles not asked: " + main.server.received());
        // Without the rule, the failure's alert comes a moment after the answer.
        for (int i = 0; i < 200 && alert() == null; i++) {
            // Up to 200 rounds of 10 ms, about two seconds of real time, each running the main
            // looper; the loop ends early if an alert appears, so the assertion below then fails
            // at once.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // No alert, and the add button visible: an empty list is shown as a normal state.
        assertNull(alert());
        assertEquals(View.VISIBLE, list.findViewById(R.id.buttonAdd).getVisibility());
    }

    @Test
    public void aTrafficFileThatIsNotThePlatesIsRefusedAndTheRightOneVerifiesTheVehicle() throws Exception {
        View list = main.open(SERVICE_TYPE.SERVICE_ID_MYCAR, MyCarVC.class).getView();
        MainScreenService.waitFor(() -> row(list, "12345") != null, "saved vehicle not listed: " + main.server.received());

        // Adding: the inquiry finds the plate on another traffic file.
        addVehicle(list, "88887", "10091992");
        // Plate 88887 belongs to traffic file 10091991, so 10091992 is refused and no POST to
        // userdata is made.
        MainScreenService.waitFor(() -> "The traffic file number does not match this vehicle.".equals(alert()), "no refusal: " + main.server.received());
        assertFalse(main.server.received().contains("POST /secure/dsg/userdata/5.0.0/userdata"));
        ShadowDialog.getLatestDialog().dismiss();
        // Back returns to the vehicle list, whose view is taken again through main.shown.
        main.activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Verifying the saved vehicle: a wrong traffic file, then its own.
        View saved = row(main.shown(MyCarVC.class).getView(), "12345");
        // An unverified row offers Verify on its right button, which opens VerifyVehicleVC.
        assertEquals("Verify", text(saved, R.id.buttonRight));
        click(saved.findViewById(R.id.buttonRight));
        View verify = main.shown(VerifyVehicleVC.class).getView();
        ((EditText) verify.findViewById(R.id.editTextTrafficFile)).setText("10091991");
        click(verify.findViewById(R.id.buttonVerify));
        // The wait also needs two requests to ValidatingDPTrafficInquiryService in the log, so the
        // refusal from adding cannot end it on its own.
        MainScreenService.waitFor(() -> "The traffic file number does not match this vehicle.".equals(alert())
                && main.server.received().stream().filter(r -> r.contains("ValidatingDPTrafficInquiryService")).count() == 2, "no refusal");
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) verify.findViewById(R.id.editTextTrafficFile)).setText("50123456");
        click(verify.findViewById(R.id.buttonVerify));
        // The right file, 50123456, saves the verified vehicle with a PUT to userdata/2, and its
        // row then shows TOYOTA CAMRY.
        MainScreenService.waitFor(() -> main.server.received().contains("PUT /secure/dsg/userdata/5.0.0/userdata/2"),
                "verified vehicle not saved: " + main.server.received());
        main.shown(MyCarVC.class);
        MainScreenService.waitFor(() -> "TOYOTA CAMRY".equals(text(row(list, "12345"), R.id.textViewCarName)), "vehicle not verified");
        assertNotNull(row(list, "12345"));

        // Its renewal is refused (its test not passed): the refusal shown, the renewal not left loading.
        View verified = row(list, "12345");
        // The verified row is expanded and its details opened to try its renewal.
        click(verified);
        click(verified.findViewById(R.id.buttonRight));
        action(main.shown(VehicleInfoVC.class).getView().findViewById(R.id.listView), "Renew licence");
        RenewCarLicenseVC renewal = main.shown(RenewCarLicenseVC.class);
        // The renewal has a fragment navigator only once it stops loading; with the navigator set,
        // the refusal dialog is expected.
        MainScreenService.waitFor(() -> renewal.getFragmentNavigator() != null, "renewal left loading: " + alert() + main.server.received());
        assertEquals("The vehicle has not passed its technical test.", alert());
    }

    /** The step the renewal shows now. */
    private static View step(RenewCarLicenseVC renewal) {
        // Null while the renewal is loading, with no navigator, or has no current step, so callers
        // can poll it.
        return renewal.getFragmentNavigator() == null || renewal.getFragmentNavigator().getCurrentFragment() == null
                ? null : renewal.getFragmentNavigator().getCurrentFragment().getView();
    }

    /** The view of that id in the step the renewal shows, once it shows one that has it. */
    private static View inStep(RenewCarLicenseVC renewal, int id) throws InterruptedException {
        // Polled because each step replaces the last as the renewal moves on; the step is read
        // again to return the view, and the message is built before the wait starts.
        MainScreenService.waitFor(() -> step(renewal) != null && step(renewal).findViewById(id) != null, "step not shown: " + step(renewal));
        return step(renewal).findViewById(id);
    }

    /** Opens the renewal of a newly added vehicle from its details, at its main step. */
    private RenewCarLicenseVC openRenewal() throws Exception {
        // The app hides its wallet keys (empty here); the test gives the renewal's.
        MDubaiUrls.MWALLET_RENEWAL_KEY = "RENEWAL";
        // A customer is put in CacheManager before the renewal opens, and stop clears it.
        Customer customer = new Customer();
        customer.setFullName("Sami Ahmed");
        customer.setMobileNumber("971501234567");
        customer.setEmailAddress("test.user@example.ae");
        CacheManager.INSTANCE.setCustomer(customer);
        // Its registration has expired: it can be renewed.
        action(details("24680", "50123456"), "Renew licence");
        // Waiting for the payment button means the main step is shown.
        RenewCarLicenseVC renewal = main.shown(RenewCarLicenseVC.class);
        inStep(renewal, R.id.buttonPayment);
        return renewal;
    }

    /** Adds the vehicle of that plate and traffic file in My Car and opens its details. */
    private ExpandableListView details(String plate, String trafficFile) throws Exception {
        View list = main.open(SERVICE_TYPE.SERVICE_ID_MYCAR, MyCarVC.class).getView();
        // The saved vehicle's row is waited for first, so the list has loaded before the new
        // vehicle is added.
        MainScreenService.waitFor(() -> row(list, "12345") != null, "saved vehicle not listed: " + main.server.received());
        addVehicle(list, plate, trafficFile);
        // After the vehicle is added, the list screen is shown again and the new plate's row is
        // waited for.
        main.shown(MyCarVC.class);
        MainScreenService.waitFor(() -> row(list, plate) != null, "added vehicle not listed: " + main.server.received());
        View added = row(list, plate);
        // Tapping expands the row, and its right button then opens the details.
        click(added);
        click(added.findViewById(R.id.buttonRight));
        return main.shown(VehicleInfoVC.class).getView().findViewById(R.id.listView);
    }

    /** Taps the action of that title in a vehicle's details. */
    private static void action(ExpandableListView details, String title) {
        // Flat positions in an ExpandableListView count each group header and, while the group is
        // expanded, its children. With group 0 expanded and holding n children, group 1's header
        // is at n + 1 and its child i at n + 2 + i. For example, with 5 data rows the first action
        // is at 7. Each action whose title matches is clicked.
        int actions = details.getExpandableListAdapter().getChildrenCount(0) + 1;
        for (int i = 0; i < details.getExpandableListAdapter().getChildrenCount(1); i++) {
            if (title.equals(((InfoCellBO) details.getExpandableListAdapter().getChild(1, i)).getTitle())) {
                details.performItemClick(null, actions + 1 + i, i);
            }
        }
        // The looper runs once, without advancing time, so the screen the action opens is shown
        // before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills in the contact fields of a delivery form. */
    private static void contact(View form) {
        ((EditText) form.findViewById(R.id.fieldsetContactName).findViewById(R.id.value)).setText("Sami Ahmed");
        ((EditText) form.findViewById(R.id.fieldsetEmail).findViewById(R.id.value)).setText("sami@example.ae");
        ((EditText) form.findViewById(R.id.fieldsetMobileNo).findViewById(R.id.value)).setText("0501234567");
    }

    /** Once the delivery is taken: pays the voucher shown and answers the payment handed to the payment controller. */
    private WalletPaymentRequest pay(RenewCarLicenseVC renewal) throws InterruptedException {
        // The delivery is taken once a request containing setdelivery has reached the server and
        // the main step, with its payment button, is back.
        MainScreenService.waitFor(() -> main.server.received().stream().anyMatch(r -> r.contains("setdelivery"))
                && step(renewal) != null && step(renewal).findViewById(R.id.buttonPayment) != null, "delivery not taken: " + alert() + main.server.received());
        click(inStep(renewal, R.id.buttonPayment));
        View pay = inStep(renewal, R.id.buttonPay);
        // The pay button is enabled once the voucher has loaded.
        MainScreenService.waitFor(pay::isEnabled,
                "voucher not shown: " + main.server.received());
        click(pay);
        // peekNextStartedActivityForResult leaves the started intent on the shadow's queue.
        MainScreenService.waitFor(() -> shadowOf(main.activity).peekNextStartedActivityForResult() != null, "payment not started");
        Intent payment = shadowOf(main.activity).peekNextStartedActivityForResult().intent;
        assertEquals(PaymentControllerActivity.class.getName(), payment.getComponent().getClassName());
        // getIntExtra gives 0 when serviceId is missing, so the assertion then fails.
        assertEquals(1102, payment.getIntExtra("serviceId", 0));
        // The renewal tests check this request's service key and transaction amount.
        return payment.getParcelableExtra(PaymentControllerActivity.PAYMENT_REQUEST);
    }

    /** Pays the voucher through the payment stand-in (approved), hands its answer back: the renewal done, the charge answered. */
    private JsonObject paid(RenewCarLicenseVC renewal) throws Exception {
        // Approval is set before paying, so the charge goes through.
        main.server.payments().setApproving(true);
        pay(renewal);
        // MainScreenService completes the payment with the offered card; the renewal then reaches
        // its done step with the completion text.
        MainScreenService.payWithOfferedCard(main.server, main.activity);
        MainScreenService.waitFor(() -> renewal.getFragmentNavigator().getCurrentFragment() instanceof DoneFragment && step(renewal) != null
                && "Your vehicle licence renewal is complete.".equals(text(step(renewal), R.id.textViewInfo)), "renewal not done");
        // The server's first charge is taken as this renewal's and must be PAID.
        assertEquals("PAID", main.server.payments().charges().get(0).get("status").getAsString());
        // Paid, the renewal's saved entry is removed.
        MainScreenService.waitFor(() -> main.server.received().stream().anyMatch(r -> r.startsWith("DELETE /secure/dsg/userdata/")), "entry kept");
        return main.server.payments().charges().get(0);
    }

    /** From the main step, the delivery step with that choice taken. */
    private static void deliver(RenewCarLicenseVC renewal, int choice) throws InterruptedException {
        // The choice is a radio button id such as radioButtonMail; checking it directly and
        // submitting moves the renewal on to that choice's next step.
        click(inStep(renewal, R.id.buttonDelivery));
        ((RadioButton) inStep(renewal, choice)).setChecked(true);
        click(inStep(renewal, R.id.buttonSubmit));
    }

    /** The date step: the first date the server offers, then confirmed. */
    private void date(RenewCarLicenseVC renewal) throws InterruptedException {
        // The date step shows a non-empty info text once the server has offered a date; it takes
        // two submits, each with a second of looper time, before the next step shows.
        MainScreenService.waitFor(() -> renewal.getFragmentNavigator().getCurrentFragment() instanceof VehicleDeliveryDateFragment
                && step(renewal) != null && !text(step(renewal), R.id.textViewInfo).isEmpty(), "no date offered: " + main.server.received());
        click(inStep(renewal, R.id.buttonSubmit));
        click(inStep(renewal, R.id.buttonSubmit));
    }

    /** The map step: the first centre (or kiosk) of its list chosen, not saved as a journey place. */
    private void centre(RenewCarLicenseVC renewal, String name) throws InterruptedException {
        // Position 1 is chosen, so the wait needs more than one entry in the spinner filled from
        // the server.
        Spinner centres = inStep(renewal, R.id.fieldsetRtaLocation).findViewById(R.id.spinnerValue);
        MainScreenService.waitFor(() -> centres.getAdapter().getCount() > 1, "no centres: " + main.server.received());
        centres.setSelection(1);
        // Two seconds of looper time let the selection be reported before the submit button is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(name, centres.getSelectedItem().toString());
        assertEquals(View.VISIBLE, inStep(renewal, R.id.buttonSubmit).getVisibility());
        click(inStep(renewal, R.id.buttonSubmit));
        // Submitting offers to save the place to the journey planner; dismissing the dialog leaves
        // the place unsaved.
        MainScreenService.waitFor(() -> "Would you like to save this place to your journey planner?".equals(alert()), "no offer to save: " + main.server.received());
        ShadowDialog.getLatestDialog().dismiss();
    }

    private static String amount(WalletPaymentRequest request) {
        // Returns the string value of the transaction-amount entry, such as 370.00, or null when
        // the request has no such entry.
        for (PropertyMapEntry entry : request.getInputModel().getTransactionDetails().getMapEntries()) {
            if ("transaction-amount".equals(entry.getName())) return entry.getValue();
        }
        return null;
    }

    @Test
    public void aVehicleLicenceIsRenewedFromItsDetailsUpToItsPaymentAndAStepLeftIncompleteIsRefused() throws Exception {
        RenewCarLicenseVC renewal = openRenewal();
        // The main step's text ends with the plate, 24680.
        assertTrue(text(step(renewal), R.id.textViewInfo).endsWith("24680"));

        // Paying before the delivery is chosen is refused, and so is a delivery left unchosen.
        click(inStep(renewal, R.id.buttonPayment));
        // Paying before a delivery is chosen brings this alert, and the dialog is dismissed before
        // the test goes on.
        assertEquals("Please complete the delivery step first", alert());
        ShadowDialog.getLatestDialog().dismiss();
        click(inStep(renewal, R.id.buttonDelivery));
        inStep(renewal, R.id.radioGroupDelivery);
        // Submitting the delivery step with no radio button checked is refused as well.
        click(inStep(renewal, R.id.buttonSubmit));
        assertEquals("Please choose how you will receive your licence", alert());
        ShadowDialog.getLatestDialog().dismiss();

        ((RadioButton) inStep(renewal, R.id.radioButtonEDocuments)).setChecked(true);
        // With e-documents the next step is the contact form; no date or address is asked for.
        click(inStep(renewal, R.id.buttonSubmit));
        contact(inStep(renewal, R.id.form));
        click(inStep(renewal, R.id.buttonSubmit));
        WalletPaymentRequest request = pay(renewal);
        // The request carries the key set in openRenewal and 370.00, the same amount as an office
        // or kiosk collection.
        assertEquals("RENEWAL", request.getInputModel().getServiceKey());
        assertEquals("370.00", amount(request));
    }

    @Test
    public void aCourierDeliveryOnTheDateTheServerOffersToAnAddressAddsItsFeeToThePayment() throws Exception {
        RenewCarLicenseVC renewal = openRenewal();
        // The property is set after the delivery is chosen and before the date step, and stop
        // clears it.
        deliver(renewal, R.id.radioButtonCourier);
        // A spinner reports its selection when laid out, as on a device (not at once when set).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        date(renewal);
        inStep(renewal, R.id.fieldsetAddress);
        View form = step(renewal).findViewById(R.id.form);
        contact(form);
        ((EditText) form.findViewById(R.id.fieldsetAddress).findViewById(R.id.value)).setText("Villa 12, Street 4");
        Spinner emirate = form.findViewById(R.id.fieldsetEmirate).findViewById(R.id.spinnerValue);
        // Entry 2 of the emirates is Dubai; the spinner is measured and laid out at 1080 by 200 so
        // that, with the real selection on, it reports the choice the area list depends on.
        emirate.setSelection(2);
        assertEquals("Dubai", emirate.getSelectedItem());
        emirate.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        emirate.layout(0, 0, 1080, 200);
        // The emirate's areas come from the server.
        Spinner area = form.findViewById(R.id.fieldsetArea).findViewById(R.id.spinnerValue);
        // Four areas are expected, and position 1 is Al Barsha.
        MainScreenService.waitFor(() -> area.getAdapter().getCount() == 4, "areas not loaded: " + main.server.received());
        area.setSelection(1);
        assertEquals("Al Barsha", area.getSelectedItem());
        // Once submitted, the payment comes to 390.00, which is the renewal's 370.00 plus 20.00
        // for the courier.
        click(inStep(renewal, R.id.buttonSubmit));
        // The server took the delivery with its address and date: its fee is added to the renewal's.
        assertEquals("390.00", amount(pay(renewal)));
    }

    @Test
    public void aMailDeliveryToAPoBoxIsTakenWithItsFeePaidAndTheRenewalDone() throws Exception {
        RenewCarLicenseVC renewal = openRenewal();
        deliver(renewal, R.id.radioButtonMail);
        // Waiting for the PO box field shows the mail form is up.
        inStep(renewal, R.id.fieldsetPoBox);
        View form = step(renewal).findViewById(R.id.form);
        contact(form);
        // A mobile number typed without its leading zero
        ((EditText) form.findViewById(R.id.fieldsetMobileNo).findViewById(R.id.value)).setText("501230567");
        ((EditText) form.findViewById(R.id.fieldsetPoBox).findViewById(R.id.value)).setText("34567");
        ((Spinner) form.findViewById(R.id.fieldsetEmirate).findViewById(R.id.spinnerValue)).setSelection(2);
        // Submitted with the nine-digit mobile 501230567, the delivery reaches the server with 971
        // in front: 971501230567.
        click(inStep(renewal, R.id.buttonSubmit));
        // 380.0 is the renewal's 370 plus 10 for mail.
        assertEquals(380.0, paid(renewal).get("amount").getAsDouble(), 0.001);
        // The delivery recorded by the server holds trsMode 4, the PO box, DXB for Dubai picked at
        // spinner position 2, and the prefixed mobile.
        JsonObject delivery = main.server.renewals().deliveries().get(0);
        assertEquals("4", delivery.get("trsMode").getAsString());
        assertEquals("34567", delivery.get("poBox").getAsString());
        assertEquals("DXB", delivery.get("emirateCode").getAsString());
        assertEquals("971501230567", delivery.get("mobile").getAsString());
    }

    @Test
    public void anOfficeCollectionAtTheCentreChosenOnItsDateIsTakenPaidAndTheRenewalDone() throws Exception {
        RenewCarLicenseVC renewal = openRenewal();
        // An office collection takes a centre, then a date, then the contact form, in that order.
        deliver(renewal, R.id.radioButtonRtaOffice);
        centre(renewal, "Al Barsha Customer Happiness Centre");
        date(renewal);
        contact(inStep(renewal, R.id.form));
        click(inStep(renewal, R.id.buttonSubmit));
        // Collection adds no fee, so the charge is 370.0; the server records trsMode 2, centre 101
        // and the contact name filled in by contact.
        assertEquals(370.0, paid(renewal).get("amount").getAsDouble(), 0.001);
        JsonObject delivery = main.server.renewals().deliveries().get(0);
        assertEquals("2", delivery.get("trsMode").getAsString());
        assertEquals("101", delivery.get("centerId").getAsString());
        assertEquals("Sami Ahmed", delivery.get("contactName").getAsString());
    }

    @Test
    public void aKioskCollectionIsTakenPaidAndTheRenewalDone() throws Exception {
        RenewCarLicenseVC renewal = openRenewal();
        // A kiosk takes its place from the same map step but has no date step before the contact
        // form.
        deliver(renewal, R.id.radioButtonRtaKiosk);
        centre(renewal, "Mall of the Emirates kiosk");
        contact(inStep(renewal, R.id.form));
        click(inStep(renewal, R.id.buttonSubmit));
        // The kiosk is also charged 370.0, and the server records trsMode 6 with kiosk 201.
        assertEquals(370.0, paid(renewal).get("amount").getAsDouble(), 0.001);
        JsonObject delivery = main.server.renewals().deliveries().get(0);
        assertEquals("6", delivery.get("trsMode").getAsString());
        assertEquals("201", delivery.get("centerId").getAsString());
    }
}

/*
 * Robolectric tests that drive the vehicle-fines fragments against the stub server held by
 * MainScreenService. They assert on both the visible views and the request lines that server
 * recorded. Each test pushes a fragment with arguments built by args, then polls with
 * MainScreenService.waitFor until the expected text, dialog or request appears. Static helpers
 * walk the view tree to find text, visible edit fields and the latest dialog's message. A fresh
 * MainScreenService is made before each test and stopped after it, so no server or activity
 * carries over between tests. The tests expect plate "88887" to list fines and "99999" to be
 * refused.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.belvatro.librarypayment.payment.PaymentControllerActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.microapps.dpfines.fragments.DPAddVehicleFragment;
import ae.gov.telvetro.mdubai.microapps.dpfines.fragments.DPPlateFinesFragment;
import ae.gov.telvetro.mdubai.microapps.dpfines.fragments.DPTCFileFinesFragment;
import ae.gov.telvetro.mdubai.microapps.dpfines.fragments.ViewPlateFineDetailFragment;
import ae.gov.telvetro.mdubai.microapps.dpfines.models.VehiclePlateInfo;
import ae.gov.telvetro.mpay.model.subscription.LookupOption;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;
import ae.gov.telvetro.mpay.service.MpaySessionManager;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Traffic fines of a vehicle, pushed as the DP fines list of the bills (DPFineViewModel) pushes
 * them: the plate's fines listed, one opened with its radar image and paid through the payment
 * controller; a vehicle added by its plate; an unknown plate or traffic file refused by the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class DPFinesTest {

    /**
     * Created anew for every test in start and stopped in stop. It supplies the activity, the stub
     * server and the shown helper used throughout.
     */
    private MainScreenService main;

    @Before
    public void start() throws Exception {
        main = new MainScreenService();
    }

    @After
    public void stop() {
        main.stop();
    }

    /**
     * Builds the arguments every fines fragment here reads. The service provider is parsed from
     * JSON with serviceId 1037, which the payment test later expects as the intent's serviceId.
     * The plate info differs between tests only in its plate number.
     */
    private Bundle args(String plateNo) {
        Bundle args = new Bundle();
        args.putParcelable(DPConstants.INSTANCE.getCURRENT_SP(), new Gson().fromJson(
                "{\"id\":\"DP\",\"serviceId\":1037,\"code\":\"DPFINE\",\"enName\":\"Dubai Police Fines\"}", ServiceProvider.class));
        args.putSerializable(DPConstants.INSTANCE.getVEHICLE_PLATE_INFO(),
                new VehiclePlateInfo("A", plateNo, "DXB", "79", "1", "Private", null));
        return args;
    }

    /**
     * Arguments are set while the fragment is still unattached, before pushFragment adds it. shown
     * is then called with the fragment's class, the same check used later to reach a screen opened
     * by a click.
     */
    private void push(ae.gov.telvetro.fragmentnavigation.UIBaseFragment fragment, Bundle args) throws InterruptedException {
        fragment.setArguments(args);
        main.activity.pushFragment(fragment, true);
        main.shown(fragment.getClass());
    }

    @Test
    public void aPlatesFinesAreListedOneShownWithItsRadarImageAndPaid() throws Exception {
        push(new DPPlateFinesFragment(), args("88887"));
        View window = main.activity.getWindow().getDecorView();
        // Both fines' dates must be present, so a list holding only one fine still fails. The
        // failure message carries every request the server saw, which tells a missing request
        // apart from a rendering problem.
        MainScreenService.waitFor(() -> find(window, "5 Nov 2026") != null && find(window, "19 Nov 2026") != null,
                "fines not listed: " + main.server.received());

        // find returns the TextView holding the date. The loop climbs its parents until one
        // contains infoContainer, so the click lands on that fine's own row and not on another
        // fine's.
        View row = find(window, "5 Nov 2026");
        while (row.findViewById(R.id.infoContainer) == null) row = (View) row.getParent();
        row.findViewById(R.id.infoContainer).performClick();
        // Runs the main looper's queued tasks so the navigation the click posted has happened
        // before the detail screen is checked.
        shadowOf(Looper.getMainLooper()).idle();
        main.shown(ViewPlateFineDetailFragment.class);
        // The image label is polled for because it appears only after the radar image request,
        // whose path the next assertion checks.
        MainScreenService.waitFor(() -> find(window, "Image") != null, "no radar image: " + main.server.received());
        assertTrue(main.server.received().contains("GET /secure/dubaipolice/fines/5.0.0/radar/images/7001"));
        assertTrue(find(window, "Exceeding the speed limit by 20 km/h") != null);

        // The button's text carries the fine's amount, so finding it by text also checks that
        // amount.
        View pay = find(window, "Pay AED 600");
        assertTrue("no pay button", pay != null);
        pay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The payment activity is started asynchronously, so it is polled for with peek, which
        // leaves the intent queued. getNext then takes it for the assertions.
        MainScreenService.waitFor(() -> shadowOf(main.activity).peekNextStartedActivityForResult() != null,
                "payment not started: " + main.server.received());
        ShadowActivity.IntentForResult started = shadowOf(main.activity).getNextStartedActivityForResult();
        assertEquals(PaymentControllerActivity.class.getName(), started.intent.getComponent().getClassName());
        // Must equal the serviceId of the provider built in args; 0 is the default when the extra
        // is missing, so a missing extra fails.
        assertEquals(1037, started.intent.getIntExtra("serviceId", 0));
        assertTrue(started.intent.hasExtra(PaymentControllerActivity.PAYMENT_REQUEST));
        assertTrue(main.server.received().contains("POST /secure/sdg/brinorio/paperless/5.0.0/api/service/payment"));
    }

    @Test
    public void anUnknownPlateOrTrafficFileIsRefused() throws Exception {
        push(new DPPlateFinesFragment(), args("99999"));
        View window = main.activity.getWindow().getDecorView();
        // Waiting for the search request first separates a search that was never sent from one
        // whose refusal was not shown.
        MainScreenService.waitFor(() -> main.server.received().contains("POST /secure/dubaipolice/fines/5.0.0/search"),
                "no search: " + main.server.received());
        MainScreenService.waitFor(() -> inDialog("No vehicle has this plate"), "not refused: " + dialogText());

        // Same arguments plus a licence number, so the traffic-file fragment searches by file
        // instead of by plate. inDialog reads only the latest dialog, so the next wait passes only
        // once this search's own message is shown.
        Bundle file = args("99999");
        file.putString(DPConstants.INSTANCE.getLICENSE_NO(), "77777777");
        push(new DPTCFileFinesFragment(), file);
        MainScreenService.waitFor(() -> main.server.received().contains("POST /secure/dubaipolice/fines/inquery/5.0.0/getdetails"),
                "no traffic file search: " + main.server.received());
        MainScreenService.waitFor(() -> inDialog("No such traffic file"), "traffic file not refused: " + dialogText());
    }

    @Test
    public void aVehicleIsAddedByItsPlate() throws Exception {
        // Adding a vehicle subscribes through the mPay session, so the test signs in first. The
        // finally block clears both tokens even when an assertion fails, keeping the shared
        // session singleton from leaking into other tests.
        MainScreenService.mpaySignIn(main.server);
        try {
            Bundle args = args("88887");
            args.putBoolean("addMode", true);
            push(new DPAddVehicleFragment(), args);
            View window = main.activity.getWindow().getDecorView();
            // Spinners are found by tags equal to their title strings. The form counts as shown
            // once the TYPE spinner exists, after the plate-category lookup request asserted next.
            MainScreenService.waitFor(() -> window.findViewWithTag(main.activity.getString(R.string.TYPE)) != null,
                    "form not shown: " + main.server.received());
            assertTrue(main.server.received().contains("GET /secure/dsg/lookups/5.0.0/lookups/DP_Plate_Category"));

            select(window, R.string.TYPE, 1);
            // Each source offers its own categories. Row 0 of a spinner is its placeholder:
            // Sharjah, the last source, is row 3, Dubai row 1.
            select(window, R.string.plateSource, 3);
            // categories skips row 0, so Sharjah offers exactly one category and Dubai two, in
            // lookup order.
            assertEquals(Arrays.asList("Private"), categories(window));
            select(window, R.string.plateSource, 1);
            assertEquals(Arrays.asList("Private", "Commercial"), categories(window));
            select(window, R.string.lbl_dp_plate_category, 1);
            select(window, R.string.plateCode, 1);
            // editTexts collects only the fields now visible, in tree order. The first gets the
            // text "Family", and the plate-number field is picked by its hint rather than by
            // position.
            List<EditText> fields = new ArrayList<>();
            editTexts(window.findViewById(R.id.formView), fields);
            fields.get(0).setText("Family");
            fields.stream().filter(f -> String.valueOf(f.getHint()).contains("Plate number")).findFirst().get().setText("12345");
            // Lets queued work run so the add button's enabled state reflects the filled form
            // before it is checked.
            shadowOf(Looper.getMainLooper()).idle();
            View add = window.findViewById(R.id.buttonAddVehicle);
            assertTrue("add not enabled", add.isEnabled());
            add.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            MainScreenService.waitFor(() -> main.server.received().contains("POST /secure/dsg/mpaysubscription/5.0.0/subscription/subscribe"),
                    "not added: " + main.server.received());
            // Success is judged by the add fragment leaving the fragment manager after the
            // subscribe request.
            MainScreenService.waitFor(() -> MainScreenService.find(main.activity.getSupportFragmentManager(), DPAddVehicleFragment.class) == null,
                    "the form stayed");
        } finally {
            MpaySessionManager.Companion.getInstance().setJwtToken("");
            MpaySessionManager.Companion.getInstance().setNetworkToken("");
        }
    }

    /**
     * Starts at 1 to skip the spinner's placeholder row. Every later item is cast to LookupOption,
     * so the adapter must hold those from position 1 on. For Dubai, count 3 gives positions 1 and
     * 2: "Private" and "Commercial".
     */
    private List<String> categories(View window) {
        Spinner spinner = window.findViewWithTag(main.activity.getString(R.string.lbl_dp_plate_category));
        List<String> found = new ArrayList<>();
        for (int i = 1; i < spinner.getAdapter().getCount(); i++) {
            found.add(((LookupOption) spinner.getAdapter().getItem(i)).getDescription());
        }
        return found;
    }

    /**
     * Idling after setSelection lets the selection listener run, so spinners that depend on this
     * one are refilled before the next select or read.
     */
    private void select(View window, int title, int position) {
        ((Spinner) window.findViewWithTag(main.activity.getString(title))).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first and in child order. It keeps an EditText only if it and all its ancestors are
     * visible (isShown), so fields of a hidden section are skipped even though their groups are
     * still walked.
     */
    private static void editTexts(View view, List<EditText> found) {
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE && view.isShown()) found.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) editTexts(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /**
     * Returns null when no dialog has been shown or it lacks the standard message view, so callers
     * can poll it repeatedly.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Substring match, so the test needs only part of the server's message.
     */
    private static boolean inDialog(String text) {
        String shown = dialogText();
        return shown != null && shown.contains(text);
    }

    /**
     * Prunes any subtree whose root is not VISIBLE, so text inside INVISIBLE or GONE views is
     * never found. It returns the first depth-first match by contains, so "Image" matches any
     * longer text that includes it.
     */
    private static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

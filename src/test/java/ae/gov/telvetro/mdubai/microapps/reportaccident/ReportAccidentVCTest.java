/*
 * Drives the accident report screens from the main screen for a signed-in customer, with the
 * device placed at given coordinates. It lists and opens report history, refuses a place outside
 * the region, and fills the form vehicle by vehicle through nested lists. It submits the summary
 * and reads back what the server received. Most steps click a view and then idle the main looper,
 * and lists are measured and laid out by hand because RecyclerView binds rows only during layout.
 * The plate codes cache is static on the form view model and is cleared after each test, together
 * with a logout.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident;

import static ae.gov.telvetro.mdubai.appbase.MainScreenService.placeDeviceAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.maps.GeneralNearByMapVC;
import ae.gov.telvetro.mdubai.microapps.reportaccident.network.ReportAccidentRepository;
import ae.gov.telvetro.mdubai.microapps.reportaccident.viewmodel.ReportAccidentFormViewModel;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.belvatro.journeyflow.component.filepicker.models.FileUploadResponse;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.internal.StandInMap;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.ixdemex.mdubai.R;
import com.ixdemex.mdubai.databinding.ReportAccidentDetailRowBinding;
import com.ixdemex.mdubai.databinding.ReportAccidentDetailSubmissionVcBinding;
import com.ixdemex.mdubai.databinding.ReportAccidentFormVcBinding;
import com.ixdemex.mdubai.databinding.ReportAccidentRowBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.util.List;

/**
 * Report an accident opened from the main screen for a signed-in customer: the place taken from
 * the device's position, the history of the customer's reports listed (latest first) from the
 * replacement server and one shown with its vehicles; a place outside Dubai and Hatta is refused.
 * A report filled and submitted joins the history; one with an unregistered plate is refused. The
 * pictures of the damage are shown, which takes the native graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportAccidentVCTest {

    /**
     * Owns the activity and the server for one test.
     */
    private MainScreenService main;

    @Before
    public void start() throws Exception {
        // Installs the device's providers before the main screen is created, since the screens
        // that follow rely on them.
        DeviceStart.installProviders();
        main = new MainScreenService();
        MainScreenService.mpaySignIn(main.server);
        // Grants location and camera permissions up front, so no permission request interrupts the
        // position lookup or the damage pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
    }

    @After
    public void stop() {
        // The plate codes are held statically on the view model's companion, so without this they
        // would carry over into the next test.
        ReportAccidentFormViewModel.Companion.getPlateCodesHash().clear();
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
        main.stop();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView creates view holders only when laid out. Measuring to 1000 px wide, up to
     * 2000 px tall, and laying it out makes findViewHolderForAdapterPosition return the row
     * instead of null.
     */
    private static View row(RecyclerView recycler, int position) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 1000, 2000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theHistoryOfReportsIsListedAndOneIsShown() throws Exception {
        // A point inside Dubai, so the place is accepted.
        placeDeviceAt(25.1140, 55.2010);
        ReportAccidentVC report = main.open(SERVICE_TYPE.SERVICE_ID_REPORT_ACCIDENT, ReportAccidentVC.class);
        // The menu item with id first opens the customer's report history.
        report.onOptionsItemSelected(new RoboMenuItem(R.id.first));

        AccidentHistoryVC history = main.shown(AccidentHistoryVC.class);
        RecyclerView list = history.getView().findViewById(R.id.recyclerView);
        // Both reports come from the server asynchronously.
        MainScreenService.waitFor(() -> list.getAdapter().getItemCount() == 2, "history not listed: " + main.server.received());
        // Row 0 holds the latest report.
        assertEquals("Ref. No. ACC-2026-0587", text(row(list, 0), R.id.textViewReference));
        assertEquals("Hatta, Dubai", text(row(list, 0), R.id.textViewLocationName));
        assertEquals("Under process", text(row(list, 0), R.id.textViewStatus));
        assertEquals("Ref. No. ACC-2026-0412", text(row(list, 1), R.id.textViewReference));
        assertEquals("03 Nov 2026", text(row(list, 1), R.id.textViewdate));

        // Tapping a row opens that report's details.
        row(list, 1).performClick();
        AccidentHistoryDetailVC detail = main.shown(AccidentHistoryDetailVC.class);
        View screen = detail.getView();
        assertEquals("Al Barsha 1, Dubai", text(screen, R.id.textViewLocationName));
        assertEquals("Report issued", text(screen, R.id.textViewStatus));
        android.view.ViewGroup vehicles = screen.findViewById(R.id.layoutVehicles);
        // One child view for each vehicle in the report.
        assertEquals(2, vehicles.getChildCount());
        // The plate is shown as source, code and number.
        assertEquals("SHJ 3 48210", text(vehicles.getChildAt(1), R.id.textViewPlate));
        assertEquals("Omar Khalid", text(vehicles.getChildAt(1), R.id.textViewDriverName));
    }

    @Test
    public void aPlaceOutsideDubaiAndHattaIsRefused() throws Exception {
        // Abu Dhabi
        placeDeviceAt(24.4539, 54.3773);
        ReportAccidentVC report = main.open(SERVICE_TYPE.SERVICE_ID_REPORT_ACCIDENT, ReportAccidentVC.class);
        // The place is taken once the device's position is marked on the map.
        MainScreenService.waitFor(() -> StandInMap.in(report.getView()) != null
                && StandInMap.in(report.getView()).items(Marker.class).size() == 1, "position not marked");
        // Submitting from the bottom sheet checks the region of the marked place.
        View sheet = report.getView().findViewById(R.id.bottomSheetLayout);
        sheet.findViewById(R.id.btnSubmit).performClick();
        // Runs the posted work, so the alert exists before it is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull("no alert", alert);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.report_accident_region_msg),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theFormLocksThePlaceAndOffersTheCustomersVehiclesAndLicences() throws Exception {
        // Uses the view model on its own, without any screen, to check what it loads.
        ReportAccidentFormViewModel form = new ReportAccidentFormViewModel(RuntimeEnvironment.getApplication());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(25.1140);
        here.setLongitude(55.2010);
        form.setLocation(here);
        // Locking the place starts the loading of the customer's vehicles, licences and plate
        // data, which arrives asynchronously.
        form.lockAccidentLocation();
        MainScreenService.waitFor(() -> form.getVehicles().getValue() != null, "vehicles not loaded: " + main.server.received());
        // The locked place gets a reference with the ACC- prefix.
        assertTrue(form.getLocationRef().startsWith("ACC-"));
        assertEquals(2, form.getVehicles().getValue().size());
        assertEquals(Integer.valueOf(60555), form.getVehicles().getValue().get(0).getPlateNumber());
        assertEquals("Test User", form.getLicenses().getValue().get(0).getName());
        assertEquals(7, form.getPlateSources().size());
        // The DXB codes land in the static hash that stop clears.
        assertEquals(3, ReportAccidentFormViewModel.Companion.getPlateCodesHash().get("DXB").size());
        // Loading is reported as finished once everything has been loaded.
        assertEquals(Boolean.FALSE, form.isLoading().getValue());
    }

    private static void click(View view) {
        // Idling after the click runs whatever the click posted, so the next step sees its result.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The form's row at a position, laid out with its sections' lists. */
    private static ReportAccidentRowBinding formRow(RecyclerView form, int position) {
        // Laid out twice with the looper idled in between, so that rows and the nested lists
        // inside them, bound during the first pass, are in place after the second.
        for (int i = 0; i < 2; i++) {
            form.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            form.layout(0, 0, 1000, 20000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return DataBindingUtil.getBinding(form.findViewHolderForAdapterPosition(position).itemView);
    }

    private static View item(RecyclerView list, int position) {
        // Lays out a nested list, so that its item at the position has a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 900, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theFormOffersTheCustomersVehiclesInARowPerVehicle() throws Exception {
        placeDeviceAt(25.1140, 55.2010);
        ReportAccidentVC report = main.open(SERVICE_TYPE.SERVICE_ID_REPORT_ACCIDENT, ReportAccidentVC.class);
        MainScreenService.waitFor(() -> StandInMap.in(report.getView()) != null
                && StandInMap.in(report.getView()).items(Marker.class).size() == 1, "position not marked");
        click(report.getView().findViewById(R.id.bottomSheetLayout).findViewById(R.id.btnSubmit));
        ReportAccidentFormVC formVC = main.shown(ReportAccidentFormVC.class);
        RecyclerView form = formVC.getView().findViewById(R.id.recyclerView);
        // The form shows one row per vehicle, two in all.
        MainScreenService.waitFor(() -> form.getAdapter() != null && form.getAdapter().getItemCount() == 2, "form not shown: " + main.server.received());

        ReportAccidentRowBinding first = formRow(form, 0);
        assertEquals("Vehicle 1", first.textViewHeader.getText().toString());
        RecyclerView plates = first.layoutPlate.recyclerView;
        assertEquals(2, plates.getAdapter().getItemCount());
        assertEquals("60555", text(item(plates, 0), R.id.textViewPlateNumber));
        // Next stays disabled until a plate is chosen.
        assertFalse(first.layoutPlate.btnNext.isEnabled());
        // Choosing the customer's first plate enables Next for that vehicle.
        click(item(plates, 0));
        assertTrue(formRow(form, 0).layoutPlate.btnNext.isEnabled());
        assertEquals("Vehicle 2", formRow(form, 1).textViewHeader.getText().toString());
    }

    /** Text typed into a field, which keeps the focus (Robolectric's activity is told which). */
    private void type(EditText field, String text) {
        // requestFocus on its own does not update Robolectric's record of the activity's focused
        // view, so setCurrentFocus sets it before the text is typed.
        field.requestFocus();
        shadowOf(main.activity).setCurrentFocus(field);
        field.setText(text);
    }

    private static void select(Spinner spinner, int position) {
        // A Spinner reports a new selection to its listener during layout, so the spinner is
        // measured, laid out and the looper idled after the selection is set.
        spinner.setSelection(position);
        spinner.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        spinner.layout(0, 0, 900, 200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row's damage section's camera tapped and a picture taken into the file it asked for. */
    private void takePicture(RecyclerView form, int position) throws Exception {
        // The camera is the first item of the damage pictures list, and the tap goes to its llMain
        // view.
        click(item(formRow(form, position).layoutDamagePictures.recyclerView, 0).findViewById(R.id.llMain));
        // The camera is not really started; the intent it would have been started with is taken
        // from the activity's record.
        ShadowActivity.IntentForResult camera = shadowOf(main.activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The form gives the camera a file to write into, and the picture is written there.
        Uri file = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = main.activity.getContentResolver().openOutputStream(file)) {
            // A small 40 × 30 JPEG is enough to count as a picture.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Hands the camera's result back to the activity, as if the picture had been taken.
        shadowOf(main.activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Next is enabled only once the picture has been taken in.
        MainScreenService.waitFor(() -> formRow(form, position).layoutDamagePictures.btnNext.isEnabled(), "picture not taken");
    }

    /**
     * The form filled as the user fills it: the first vehicle the customer's own, with his licence;
     * the second, a Sharjah plate of the given number, and its driver entered by hand; a picture of
     * each damage. The summary then submitted with the second driver liable.
     */
    private ReportAccidentDetailSubmissionVC submitReport(String secondPlate) throws Exception {
        placeDeviceAt(25.1140, 55.2010);
        ReportAccidentVC report = main.open(SERVICE_TYPE.SERVICE_ID_REPORT_ACCIDENT, ReportAccidentVC.class);
        MainScreenService.waitFor(() -> StandInMap.in(report.getView()) != null
                && StandInMap.in(report.getView()).items(Marker.class).size() == 1, "position not marked");
        click(report.getView().findViewById(R.id.bottomSheetLayout).findViewById(R.id.btnSubmit));
        ReportAccidentFormVC formVC = main.shown(ReportAccidentFormVC.class);
        RecyclerView form = formVC.getView().findViewById(R.id.recyclerView);
        MainScreenService.waitFor(() -> form.getAdapter() != null && form.getAdapter().getItemCount() == 2, "form not shown: " + main.server.received());

        // First vehicle: the customer's first plate, then his first licence, then a picture.
        click(item(formRow(form, 0).layoutPlate.recyclerView, 0));
        click(formRow(form, 0).layoutPlate.btnNext);
        click(item(formRow(form, 0).layoutDriver.recyclerView, 0));
        click(formRow(form, 0).layoutDriver.btnNext);
        takePicture(form, 0);
        click(formRow(form, 0).layoutDamagePictures.btnNext);

        // Second vehicle: plate source position 5 and code position 1 are chosen, and the number
        // is typed by hand.
        select(formRow(form, 1).layoutPlate.layoutManualPlate.spinnerPlateSource, 5);
        select(formRow(form, 1).layoutPlate.layoutManualPlate.spinnerPlateCode, 1);
        type(formRow(form, 1).layoutPlate.layoutManualPlate.editTextPlateNo, secondPlate);
        assertTrue(formRow(form, 1).layoutPlate.btnNext.isEnabled());
        click(formRow(form, 1).layoutPlate.btnNext);
        // The second driver has no licence on record, so phone, licence number and name are typed
        // in, and the licence source is chosen at position 6.
        type(formRow(form, 1).layoutDriver.layoutManualInfo.edtPhone, "0557654321");
        type(formRow(form, 1).layoutDriver.layoutManualInfo.edtLicense, "7654321");
        type(formRow(form, 1).layoutDriver.layoutManualInfo.edtName, "Omar Khalid");
        select(formRow(form, 1).layoutDriver.layoutManualInfo.spinnerPlateSource, 6);
        assertTrue(formRow(form, 1).layoutDriver.btnNext.isEnabled());
        click(formRow(form, 1).layoutDriver.btnNext);
        takePicture(form, 1);
        click(formRow(form, 1).layoutDamagePictures.btnNext);

        // The form screen's binding is taken from its main container, to reach its Next button.
        ReportAccidentFormVcBinding formScreen = DataBindingUtil.getBinding(formVC.getView().findViewById(R.id.mainContainer));
        assertTrue(formScreen.btnNext.isEnabled());
        click(formScreen.btnNext);
        ReportAccidentDetailSubmissionVC summary = main.shown(ReportAccidentDetailSubmissionVC.class);
        RecyclerView rows = summary.getView().findViewById(R.id.recyclerview);
        // Row 1 of the summary is the second vehicle, which is marked as liable.
        ReportAccidentDetailRowBinding second = DataBindingUtil.getBinding(item(rows, 1));
        click(second.switchLiable);
        ReportAccidentDetailSubmissionVcBinding summaryScreen = DataBindingUtil.getBinding(summary.getView().findViewById(R.id.mainDetailContainer));
        assertTrue(summaryScreen.btnSubmit.isEnabled());
        click(summaryScreen.btnSubmit);
        // Exactly one report must reach the server's accident endpoint before the summary is
        // returned.
        MainScreenService.waitFor(() -> main.server.accidents().received().size() == 1, "report not sent: " + main.server.received());
        return summary;
    }

    @Test
    public void aReportFilledAndSubmittedIsListedInTheHistory() throws Exception {
        ReportAccidentDetailSubmissionVC summary = submitReport("48210");
        List<JsonObject> sent = main.server.accidents().received();
        TextView message = ((ReportAccidentDetailSubmissionVcBinding) DataBindingUtil.getBinding(summary.getView().findViewById(R.id.mainDetailContainer))).textviewSubmitMessage;
        // The reference comes from the report the server received, not from the screen.
        String ref = sent.get(0).get("referenceNo").getAsString();
        assertEquals("Omar Khalid", sent.get(0).getAsJsonArray("accidentVehicles").get(1).getAsJsonObject().get("driverName").getAsString());
        // The confirmation message ends with that same reference.
        MainScreenService.waitFor(() -> message.getText().toString().endsWith(ref), "not confirmed: " + sent);

        // Under the police message, its link laid out on the screen, on a line or two, opens the stations' map with its stations.
        RecyclerView rows = summary.getView().findViewById(R.id.recyclerview);
        // Scrolling brings row 2 into the layout, so it gets a view holder.
        rows.scrollToPosition(2);
        MainScreenService.waitFor(() -> rows.findViewHolderForAdapterPosition(2) != null
                && rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.textViewLink).isShown(), "police link not shown");
        TextView link = rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.textViewLink);
        assertEquals("Find the nearest police station", link.getText().toString());
        // A width of zero would mean the link was never laid out.
        assertTrue("link " + link.getWidth() + " px wide, " + link.getLineCount() + " lines", link.getWidth() > 0 && link.getLineCount() <= 2);
        click(link);
        GeneralNearByMapVC stations = main.shown(GeneralNearByMapVC.class);
        assertEquals("Police Stations", stations.getTitle());
        // The stations' map shows four markers.
        MainScreenService.waitFor(() -> StandInMap.in(stations.getView()).items(Marker.class).size() == 4, "stations not marked");

        // Opening the history again lists the new report too, three in all.
        ReportAccidentVC report = main.open(SERVICE_TYPE.SERVICE_ID_REPORT_ACCIDENT, ReportAccidentVC.class);
        report.onOptionsItemSelected(new RoboMenuItem(R.id.first));
        RecyclerView list = main.shown(AccidentHistoryVC.class).getView().findViewById(R.id.recyclerView);
        MainScreenService.waitFor(() -> list.getAdapter().getItemCount() == 3, "history not listed: " + main.server.received());
        // The new report is listed first.
        assertEquals("Ref. No. " + ref, text(row(list, 0), R.id.textViewReference));
        click(row(list, 0));
        android.view.ViewGroup vehicles = main.shown(AccidentHistoryDetailVC.class).getView().findViewById(R.id.layoutVehicles);
        // The first vehicle carries the customer's own plate; the second is the one typed in.
        assertEquals("DXB I 60555", text(vehicles.getChildAt(0), R.id.textViewPlate));
        assertEquals("SHJ 3 48210", text(vehicles.getChildAt(1), R.id.textViewPlate));
    }

    @Test
    public void aReportWithAnUnknownPlateIsRefusedWithThePlateNamed() throws Exception {
        submitReport("99999");
        // The refusal message names the plate that was typed in, formatted into the app's string.
        String refused = RuntimeEnvironment.getApplication().getString(R.string.report_accident_refused, "SHJ 99999");
        // Waits until the latest dialog shows exactly that message.
        MainScreenService.waitFor(() -> {
            Dialog alert = ShadowDialog.getLatestDialog();
            TextView message = alert == null ? null : alert.findViewById(android.R.id.message);
            return message != null && refused.equals(message.getText().toString());
        }, "not refused: " + main.server.accidents().received());
    }

    @Test
    public void aPictureThatIsNoLocalFileFailsItsUpload() throws Exception {
        // A one-element array lets the callback store the error, since a lambda or anonymous class
        // can only capture effectively final locals.
        SDGResponseError[] failed = {null};
        new ReportAccidentRepository(String.valueOf(SERVICE_TYPE.SERVICE_ID_REPORT_ACCIDENT.getValue()))
                .uploadAttachment(Uri.parse("content://media/external/images/media/7"), new SDGResponseCallback<FileUploadResponse>() {
                    @Override
                    public void onResponse(SDGResponse<FileUploadResponse> response) {
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        failed[0] = error;
                    }
                });
        // Passes as soon as any failure is reported.
        MainScreenService.waitFor(() -> failed[0] != null, "the upload neither sent nor failed");
    }
}

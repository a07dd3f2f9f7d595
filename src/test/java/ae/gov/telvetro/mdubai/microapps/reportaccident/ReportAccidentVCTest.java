package ae.gov.telvetro.mdubai.microapps.reportaccident;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.internal.StandInMap;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * Report an accident opened from the main screen for a signed-in customer: the place taken from
 * the device's position, the history of the customer's reports listed (latest first) from the
 * replacement server and one shown with its vehicles; a place outside Dubai and Hatta is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportAccidentVCTest {

    private MainScreenService main;

    @Before
    public void start() throws Exception {
        DeviceStart.installProviders();
        main = new MainScreenService();
        JsonObject tokens = main.server.passwordSignIn("test.user@example.ae", "Passw0rd!");
        MpaySessionManager.Companion.getInstance().setJwtToken(tokens.get("id_token").getAsString());
        MpaySessionManager.Companion.getInstance().setNetworkToken(tokens.get("access_token").getAsString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stop() {
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
        main.stop();
    }

    private static void placeDeviceAt(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView recycler, int position) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 1000, 2000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theHistoryOfReportsIsListedAndOneIsShown() throws Exception {
        placeDeviceAt(25.1140, 55.2010);
        ReportAccidentVC report = main.open(SERVICE_TYPE.SERVICE_ID_REPORT_ACCIDENT, ReportAccidentVC.class);
        report.onOptionsItemSelected(new RoboMenuItem(R.id.first));

        AccidentHistoryVC history = main.shown(AccidentHistoryVC.class);
        RecyclerView list = history.getView().findViewById(R.id.recyclerView);
        MainScreenService.waitFor(() -> list.getAdapter().getItemCount() == 2, "history not listed: " + main.server.received());
        assertEquals("Ref. No. ACC-2026-0587", text(row(list, 0), R.id.textViewReference));
        assertEquals("Hatta, Dubai", text(row(list, 0), R.id.textViewLocationName));
        assertEquals("Under process", text(row(list, 0), R.id.textViewStatus));
        assertEquals("Ref. No. ACC-2026-0412", text(row(list, 1), R.id.textViewReference));
        assertEquals("03 Nov 2026", text(row(list, 1), R.id.textViewdate));

        row(list, 1).performClick();
        AccidentHistoryDetailVC detail = main.shown(AccidentHistoryDetailVC.class);
        View screen = detail.getView();
        assertEquals("Al Barsha 1, Dubai", text(screen, R.id.textViewLocationName));
        assertEquals("Report issued", text(screen, R.id.textViewStatus));
        android.view.ViewGroup vehicles = screen.findViewById(R.id.layoutVehicles);
        assertEquals(2, vehicles.getChildCount());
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
        View sheet = report.getView().findViewById(R.id.bottomSheetLayout);
        sheet.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull("no alert", alert);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.report_accident_region_msg),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }
}

package ae.gov.telvetro.mdubai.myaccount.dashboard2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.microapps.journey.dynamicui.DynamicUIVC;
import ae.gov.telvetro.utils.EVENT_ACTION;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The dashboard's driving tile offers the user's car whose registration is due to renew (the
 * test user's "My car", registered until 31 Dec 2026): a tap opens the vehicle registration
 * journey on the renewal's sequence, with the car's chassis as its user action, from the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class CarRenewalTileTest {

    @Rule
    public final DashboardTile tile = new DashboardTile(EVENT_ACTION.EVENT_TILE_DRIVING);

    @Test
    public void theCarRenewalRowOpensTheVehicleRegistrationJourney() throws Exception {
        MDubaiTabActivity activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        View screen = DashboardTile.dashboard(activity);
        MainScreenService.waitFor(() -> carRow(screen) != null, "car renewal row not shown");

        DashboardTile.tap(carRow(screen));
        shadowOf(Looper.getMainLooper()).idle();
        MainScreenService.waitFor(() -> tile.main.server.journeys().openedWith("vehicle_registration") != null, "journey not opened");

        // The journey screen shown at the end is the one asserted: it is looked up again on each try.
        MainScreenService.waitFor(() -> {
            Fragment shown = MainScreenService.find(activity.getSupportFragmentManager(), DynamicUIVC.class);
            return shown != null && MainScreenService.withText(shown.getView(), "Renew the registration of chassis 4T1B11HK0LU000002") != null;
        }, "renewal sequence not shown");
        DynamicUIVC journey = (DynamicUIVC) MainScreenService.find(activity.getSupportFragmentManager(), DynamicUIVC.class);
        assertEquals(SERVICE_TYPE.SERVICE_ID_VEHICLE_REGISTRATION.getValue(), journey.getArguments().getInt("SERVICE_ID"));
        JsonObject params = tile.main.server.journeys().openedWith("vehicle_registration");
        assertEquals("4T1B11HK0LU000002", params.get("userAction").getAsString());
        assertEquals("true", params.get("fromDashboard").getAsString());
    }

    /** The car's row of the driving tile, or null. */
    private static View carRow(View screen) {
        return DashboardTile.row(screen, "Driving", "My car");
    }
}

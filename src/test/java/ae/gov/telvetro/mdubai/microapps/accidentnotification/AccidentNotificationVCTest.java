/*
 * Drives the accident screen under Robolectric. Setup starts the stub server, loads the initial
 * config, grants location permission and places the device. open then builds the tab activity,
 * asks ServicesManager for the service, and polls with await and find until the screen and its
 * StandInMap exist. The map tests read markers, icons and the info window from StandInMap and the
 * camera from the screen's GoogleMap, then toggle the recent-only switch and read the markers
 * again. Every wait idles the main looper so that posted work and callbacks run, and the recent
 * rule is also checked directly through the view model's isRecent.
 */
package ae.gov.telvetro.mdubai.microapps.accidentnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.microapps.accidentnotification.model.AccidentNotificationResponseModel.AccidentModel;
import ae.gov.telvetro.mdubai.microapps.accidentnotification.viewmodel.AccidentNotificationViewModel;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.Manifest;
import android.os.Looper;
import android.view.Menu;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.internal.StandInMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The accident map opened from the main screen through ServicesManager, with the location
 * permission granted and the device in Dubai Marina: the map (the Play services stand-in) starts on
 * the centre of Dubai and moves to the device, and the screen puts one marker per accident of the
 * police feed of the stub server, coloured by severity.
 */
@RunWith(RobolectricTestRunner.class)
public class AccidentNotificationVCTest {

    /**
     * The camera target is compared with this exact value, which shows the map has left its
     * starting centre and moved to the device.
     */
    private static final LatLng MARINA = new LatLng(25.0805, 55.1403);

    private StubServer server;

    @Before
    public void start() throws Exception {
        // Permissions are granted and the device placed before any test opens the screen, so the
        // screen already holds location permission when it asks where the device is.
        server = MainScreenService.serve();
        Config.getInstance().loadInitialData(RuntimeEnvironment.getApplication(), null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainScreenService.placeDeviceAt(MARINA.latitude, MARINA.longitude);
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    private AccidentNotificationVC open() throws InterruptedException {
        // setup() takes the activity through create, start and resume, and idling the looper runs
        // whatever it posted before the service is opened.
        MDubaiTabActivity activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_ACCIDENT_NOTIFICATION, activity, "test");
        // The lambda can capture only effectively final locals, so it stores the found screen
        // through this one-element array.
        AccidentNotificationVC[] screen = new AccidentNotificationVC[1];
        // await returns silently when it times out, so the assertNotNull below is what turns a
        // missing screen into a failure.
        await(() -> (screen[0] = find(activity.getSupportFragmentManager())) != null && StandInMap.in(screen[0].getView()) != null);
        assertNotNull("accident map not shown", screen[0]);
        return screen[0];
    }

    @Test
    public void centresOnTheDeviceAndShowsTheReportedAccidentsColouredBySeverity() throws Exception {
        AccidentNotificationVC screen = open();
        StandInMap map = StandInMap.in(screen.getView());
        // Markers are added only after the feed response arrives, so the test waits for all three
        // before reading any of them.
        await(() -> map.items(Marker.class).size() == 3);

        // The message lists every request received, so a failure shows what was actually called.
        assertTrue(server.received().toString(), server.received().contains("GET /secure/dubaipolice/accident/5.0.0/accidents?lang=en"));
        assertEquals(MARINA, screen.getGoogleMap().getCameraPosition().target);
        assertEquals(10f, screen.getGoogleMap().getCameraPosition().zoom, 0f);
        List<Marker> markers = map.items(Marker.class);
        // Marker order follows the feed order, and icons go red, orange, yellow down the list.
        assertEquals(new LatLng(25.1972, 55.2744), markers.get(0).getPosition());
        assertEquals(R.drawable.icon_accident_red, map.iconOf(markers.get(0)));
        assertEquals(R.drawable.icon_accident_orange, map.iconOf(markers.get(1)));
        assertEquals(R.drawable.icon_accident_yellow, map.iconOf(markers.get(2)));
        assertEquals(new LatLng(25.0657, 55.3817), markers.get(2).getPosition());

        // A tap on a marker opens its info window with that accident and centres the map on it.
        map.click(markers.get(1));
        // Idling runs the click handling before the info window and the camera are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(markers.get(1).isInfoWindowShown());
        assertEquals("Medium accident - Al Khail Road", ((TextView) map.infoWindow().findViewById(R.id.textView_title)).getText().toString());
        assertEquals(new LatLng(25.1605, 55.2557), screen.getGoogleMap().getCameraPosition().target);

        // Recent only: the accident reported 150 minutes ago goes, the other two are drawn again.
        ((CompoundButton) screen.getView().findViewById(R.id.switch_show_recent_accident)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Switching recent-only on redraws the markers, so the list is read again from the map.
        markers = map.items(Marker.class);
        assertEquals(2, markers.size());
        assertEquals(R.drawable.icon_accident_red, map.iconOf(markers.get(0)));
        assertEquals(R.drawable.icon_accident_orange, map.iconOf(markers.get(1)));
    }

    @Test
    public void settingsShowsTheRecentOnlySwitchThatLeavesTheRecentAccidents() throws Exception {
        AccidentNotificationVC screen = open();
        StandInMap map = StandInMap.in(screen.getView());
        await(() -> map.items(Marker.class).size() == 3);
        CompoundButton recent = screen.getView().findViewById(R.id.switch_show_recent_accident);
        // The switch starts hidden, and only the settings menu item reveals it.
        assertFalse(recent.isShown());

        Menu menu = ((Toolbar) screen.getActivity().findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.settings).isVisible() && menu.findItem(R.id.settings).isEnabled());
        // performIdentifierAction fires the item as a tap would.
        menu.performIdentifierAction(R.id.settings, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recent.isShown());
        // performClick flips the switch from off to on.
        recent.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The accidents reported 12 and 40 minutes ago stay; the one of 150 minutes ago goes.
        assertEquals(2, map.items(Marker.class).size());
        // After filtering, the second remaining marker sits where the medium accident was in the
        // tap test.
        assertEquals(new LatLng(25.1605, 55.2557), map.items(Marker.class).get(1).getPosition());
    }

    @Test
    public void anUnreachableFeedIsReportedAndLeavesTheMapEmpty() throws Exception {
        // With the server stopped before open, the feed request fails.
        server.stop();
        StandInMap map = StandInMap.in(open().getView());
        // The loading dialog shows first: wait for the alert that reports the failure.
        await(() -> screenText(R.string.err_no_internet_connection).equals(MainScreenService.dialogMessage()));

        // Repeated because await does not fail on timeout; this assertion reports a missing alert.
        assertEquals(screenText(R.string.err_no_internet_connection), MainScreenService.dialogMessage());
        assertTrue(map.items(Marker.class).isEmpty());
    }

    @Test
    public void recentMeansReportedWithinTheLastHour() {
        long now = System.currentTimeMillis();
        // A fixed now is passed in. 59 minutes ago is recent and 62 is not, while an unparsable
        // time or a null time counts as not recent rather than throwing.
        assertTrue(AccidentNotificationViewModel.Companion.isRecent(accident(now - 59 * 60_000L), now));
        assertFalse(AccidentNotificationViewModel.Companion.isRecent(accident(now - 62 * 60_000L), now));
        assertFalse(AccidentNotificationViewModel.Companion.isRecent(new AccidentModel("1", "Major", "yesterday", 25.0, 55.0), now));
        assertFalse(AccidentNotificationViewModel.Companion.isRecent(new AccidentModel("1", "Major", null, 25.0, 55.0), now));
    }

    private static AccidentModel accident(long time) {
        // The minute-precision pattern drops the seconds, which makes an accident look up to 59
        // seconds older. That is why the cases sit at 59 and 62 minutes, both clear of the hour.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Dubai"));
        return new AccidentModel("1", "Medium accident", format.format(new Date(time)), 25.0, 55.0);
    }

    private static String screenText(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 1000 times, 10 ms apart, for about ten seconds, idling the main looper
        // each round.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static AccidentNotificationVC find(FragmentManager manager) {
        // Searches depth-first through each fragment's child fragments and returns the first
        // visible AccidentNotificationVC, or null.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof AccidentNotificationVC && fragment.isVisible()) return (AccidentNotificationVC) fragment;
            AccidentNotificationVC inside = find(fragment.getChildFragmentManager());
            if (inside != null) return inside;
        }
        return null;
    }
}

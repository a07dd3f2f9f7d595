/*
 * Opens nearby-places services from the main screen with the device placed at a fixed position.
 * markedAround waits for markers to appear on the map, then checks the screen title and that the
 * camera's visible bounds hold both the expected centre and every marker. Two tests grant the
 * location permission first and expect places around the device, listed nearest first. The third
 * test does not grant it, and expects both the request and the view to centre on
 * SDGLocationManager's default location.
 */
package ae.gov.telvetro.mdubai.appbase.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.gov.telvetro.utils.SDGLocationManager;

import android.Manifest;
import android.widget.TextView;

import com.google.android.gms.maps.internal.StandInMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A nearby-places service (police stations, ATMs, fuel stations) opened from the main screen
 * through ServicesManager: the map titled with the service, its places around the device (or
 * Dubai, without the location permission) marked with their names and addresses, nearest first,
 * and the camera taking them all in.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneralNearByMapVCTest {

    /**
     * The device position for every test; it is also the centre expected in view whenever location
     * is permitted.
     */
    private static final LatLng AL_BARSHA = new LatLng(25.1140, 55.2020);

    private MainScreenService main;

    @Before
    public void start() throws Exception {
        main = new MainScreenService();
        // Set for all tests, including the one without the permission, which must ignore it.
        MainScreenService.placeDeviceAt(AL_BARSHA.latitude, AL_BARSHA.longitude);
    }

    @After
    public void stop() {
        main.stop();
    }

    /**
     * Grants both fine and coarse location on the application. It is called before the screen
     * opens, so the screen sees the permission on its first location check.
     */
    private static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The service's map once its places are marked, checked to take in the centre and every place. */
    private StandInMap markedAround(SERVICE_TYPE service, String title, LatLng centre) throws Exception {
        GeneralNearByMapVC screen = main.open(service, GeneralNearByMapVC.class);
        assertEquals(title, screen.getTitle());
        StandInMap map = StandInMap.in(screen.getView());
        // On timeout, the message lists the requests the server received.
        MainScreenService.waitFor(() -> !map.items(Marker.class).isEmpty(), "no places marked: " + main.server.received());
        // The bounds come from the camera's current projection, so they reflect the final camera
        // move.
        LatLngBounds shown = screen.getGoogleMap().getProjection().getVisibleRegion().latLngBounds;
        assertTrue("centre out of sight", shown.contains(centre));
        for (Marker marker : map.items(Marker.class)) assertTrue(marker.getTitle() + " out of sight", shown.contains(marker.getPosition()));
        return map;
    }

    private static List<String> titles(StandInMap map) {
        List<String> titles = new ArrayList<>();
        // Titles keep the order of the markers, which the tests expect to be nearest first.
        for (Marker marker : map.items(Marker.class)) titles.add(marker.getTitle());
        return titles;
    }

    @Test
    public void policeStationsAreMarkedAroundTheDeviceAndATappedOneShowsItsName() throws Exception {
        allowLocation();
        StandInMap map = markedAround(SERVICE_TYPE.SERVICE_ID_POLICE_STATIONS, "Police Stations", AL_BARSHA);
        // Nearest first from the Al Barsha position, as markers are listed in that order.
        assertEquals(List.of("Al Barsha Police Station", "Jebel Ali Police Station", "Bur Dubai Police Station",
                "Al Muraqqabat Police Station"), titles(map));
        Marker nearest = map.items(Marker.class).get(0);
        assertEquals("Umm Suqeim Street, Al Barsha 2", nearest.getSnippet());
        // A tap on a marker must open its info window.
        map.click(nearest);
        assertTrue(nearest.isInfoWindowShown());
    }

    @Test
    public void atmsShowTheServiceDescriptionAndTheirOwnPlaces() throws Exception {
        allowLocation();
        StandInMap map = markedAround(SERVICE_TYPE.SERVICE_ID_ATMS, "ATMs", AL_BARSHA);
        // The description comes from the bundled service record, not from the places response.
        assertEquals("City & Information",
                ((TextView) main.shown(GeneralNearByMapVC.class).getView().findViewById(R.id.textViewServiceDescription)).getText().toString());
        assertEquals("ATM Mall of the Emirates", titles(map).get(0));
        assertEquals(4, titles(map).size());
    }

    @Test
    public void withoutTheLocationPermissionThePlacesAreThoseAroundDubai() throws Exception {
        ae.gov.telvetro.utils.LatLng dubai = SDGLocationManager.getDefaultLocation();
        StandInMap map = markedAround(SERVICE_TYPE.SERVICE_ID_FUEL_LOCATOR, "Fuel Locator", new LatLng(dubai.getLatitude(), dubai.getLongitude()));
        // The query holds the default coordinates as Java formats doubles in string concatenation,
        // so they must match the request exactly.
        assertTrue(main.server.received().toString(), main.server.received().toString()
                .contains("places?latitude=" + dubai.getLatitude() + "&longitude=" + dubai.getLongitude()));
        assertEquals(4, titles(map).size());
    }
}

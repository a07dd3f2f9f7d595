package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static ae.gov.telvetro.mdubai.microapps.journey.dynamicui.DynamicUIVCTest.settle;
import static ae.gov.telvetro.mdubai.microapps.journey.dynamicui.DynamicUIVCTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.belvatro.journeyflow.business.JourneyBusiness;
import ae.gov.belvatro.journeyflow.component.map.MapFragment;
import ae.gov.belvatro.journeyflow.component.map_dm.utils.MapDMFragment;
import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.myaccount.dashboard.DashboardManager;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.gov.telvetro.utils.SDGLocationManager;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.internal.StandInMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;

/**
 * The journeys' maps of places, drawn from the replacement server's journeys, opened from the
 * main screen through ServicesManager: the site survey's address picker
 * (journeys/site_survey.json) lists the signed-in user's saved addresses (user data type 41), and
 * the one picked reaches the server with its point and the address's parts, a point in either of
 * its two zones (Al Barsha, Al Wasl) taken; the events journey
 * (journeys/events.json) shows the server's events (events.json) around the map's point on its
 * map, those of a category chosen, and the one tapped and chosen reaches the server; the city site
 * journey (journeys/city_site.json) shows the owner's lands on Dubai Municipality's map
 * (dm_lands.json) and the land confirmed on its sheet reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyMapsAndEventsTest {

    private static final String EVENTS = "POST /secure/sdg/paperless/5.0.0/api/events";

    private MainScreenService main;
    private MDubaiTabActivity activity;

    @Before
    public void start() throws Exception {
        DeviceStart.installProviders();
        DashboardManager.deleteManager();
        main = new MainScreenService();
        activity = main.activity;
    }

    @After
    public void stop() {
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
        DashboardManager.deleteManager();
        SDGLocationManager.setSavedLocationFromUserData(null);
        SDGLocationManager.setSavedLocationAddressList(new ArrayList<>());
        main.stop();
    }

    @Test
    public void aSavedAddressPickedOnTheAddressPickerReachesTheServer() throws Exception {
        signIn();
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_SITE_SURVEY, activity, "test");
        waitFor(() -> find("Which site do we survey?") != null, "first screen not shown: " + main.server.received());
        click("Select address");
        waitFor(() -> find("Home address") != null, "saved addresses not listed");
        assertNotNull(find("Villa 12, Al Wasl, Dubai"));
        click("Home address");
        MapFragment map = shown(MapFragment.class);
        waitFor(() -> map.getGoogleMap() != null
                && Math.abs(map.getGoogleMap().getCameraPosition().target.latitude - 25.1972) < 1e-4, "map not moved to the address");
        // Where the map stops on the address, its label shows and the address at that point is asked.
        waitFor(() -> find("Home address") != null, "address's label not shown");
        waitFor(() -> main.server.received().stream().anyMatch(r -> r.contains("geocode/json?latlng=25.1972")),
                "no address asked where the map stopped: " + main.server.received());
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            settle();
        }
        assertNotNull(find("Dubai"));
        click("Survey this site");

        waitFor(() -> find("Your survey is booked") != null, "next screen not shown: " + main.server.received());
        // The saved address's parts go with the place picked ("latitude;longitude;address"), read as its address.
        assertEquals("We survey the site at Dubai (Home in Al Wasl).", textStartingWith(activity.getWindow().getDecorView(), "We survey "));
    }

    @Test
    public void theDevicesPlaceIsTheSiteBooked() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainScreenService.placeDeviceAt(25.1181, 55.2006);
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_SITE_SURVEY, activity, "test");
        // The device's place, known before the map is ready, is where the map goes once it is.
        waitFor(() -> main.server.received().stream().anyMatch(r -> r.contains("geocode/json?latlng=25.118")),
                "no address asked where the device is: " + main.server.received());
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            settle();
        }
        // Al Barsha is in the first of the picker's two zones, not in the second.
        assertTrue(find("Survey this site").isEnabled());
        click("Survey this site");

        waitFor(() -> find("Your survey is booked") != null, "next screen not shown: " + main.server.received());
        // No saved address: the place alone, by its address.
        assertEquals("We survey the site at 1 Sheikh Zayed Road, Al Barsha 1, Dubai.", textStartingWith(activity.getWindow().getDecorView(), "We survey "));
    }

    @Test
    public void aHandlersFaultIsNoFailureOfTheCallAndAFailureCarriesItsException() throws Exception {
        String events = main.server.url + "/secure/sdg/paperless/5.0.0/api/events";
        AtomicReference<SDGResponseError> failed = new AtomicReference<>();
        SDGResponseCallback<JsonElement> faulty = new SDGResponseCallback<JsonElement>() {
            @Override
            public void onResponse(SDGResponse<JsonElement> response) {
                throw new IllegalStateException("the handler's fault");
            }

            @Override
            public void onFailure(SDGResponseError error) {
                failed.set(error);
            }
        };
        new JourneyBusiness(events, null).getListData(events, false, new HashMap<>(), new HashMap<>(), faulty);
        assertThrows(IllegalStateException.class, () -> waitFor(() -> failed.get() != null, "no answer"));
        assertNull(failed.get());

        // The component posts a failure's exception to its bus: a failed call carries one.
        String none = main.server.url + "/secure/sdg/paperless/5.0.0/api/none";
        new JourneyBusiness(none, null).getListData(none, false, new HashMap<>(), new HashMap<>(), faulty);
        waitFor(() -> failed.get() != null, "no failure");
        assertNotNull(failed.get().getBaseException());
    }

    @Test
    public void anEventChosenOnTheEventsMapReachesTheServer() throws Exception {
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_EVENTS, activity, "test");
        MapFragment map = shown(MapFragment.class);
        waitFor(() -> map.getGoogleMap() != null && main.server.received().contains(EVENTS), "events not asked: " + main.server.received());
        // Where the map stops, the events within its visible radius: two of the server's four.
        map.getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.2250, 55.2880), 12f));
        StandInMap pins = StandInMap.in(map.getView());
        waitFor(() -> pins.items(Marker.class).size() == 2, "events not on the map: " + main.server.received());
        // A category chosen: only its events.
        click("Sports");
        waitFor(() -> pins.items(Marker.class).size() == 1, "events not filtered: " + main.server.received());
        Marker marathon = pins.items(Marker.class).get(0);
        assertEquals(25.2560, marathon.getPosition().latitude, 1e-6);
        pins.click(marathon);
        settle();
        waitFor(() -> find("Creek Marathon") != null, "event not shown");
        assertNotNull(find("Al Seef, Bur Dubai"));
        // The event's card taken: its button's value goes to the journey.
        ((View) find("Creek Marathon").getParent()).performClick();
        settle();

        waitFor(() -> find("We booked your place at event EV-102.") != null, "event not sent: " + main.server.received());
    }

    @Test
    public void aLandChosenOnTheDMMapReachesTheServer() throws Exception {
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_CITY_SITE, activity, "test");
        MapDMFragment map = shown(MapDMFragment.class);
        // The owner's lands on the map, asked with the map services' token.
        waitFor(() -> map.getView() != null && StandInMap.in(map.getView()) != null
                && StandInMap.in(map.getView()).items(Marker.class).size() == 2, "lands not on the map: " + main.server.received());
        StandInMap lands = StandInMap.in(map.getView());
        Marker barsha = null;
        for (Marker marker : lands.items(Marker.class)) {
            if ("345-0781".equals(marker.getTitle())) barsha = marker;
        }
        assertNotNull(barsha);
        lands.click(barsha);
        settle();
        // The land's sheet: its plot number, plot area and area.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), "land's sheet not shown");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> DynamicUIVCTest.find(sheet, "Al Barsha South") != null, "land not on the sheet");
        assertNotNull(DynamicUIVCTest.find(sheet, "1,200 sq m"));
        assertNotNull(DynamicUIVCTest.find(sheet, "345-0781"));
        DynamicUIVCTest.find(sheet, "Select this land").performClick();
        settle();

        waitFor(() -> find("Your land is chosen") != null, "land not sent: " + main.server.received());
        assertEquals("The site is on plot 345-0781 in Al Barsha South.", textStartingWith(activity.getWindow().getDecorView(), "The site is on "));
    }

    /** Signs in, and starts the main screen again for the user, as after sign-in: it takes the user's addresses. */
    private void signIn() throws Exception {
        MainScreenService.signIn(main.server, RuntimeEnvironment.getApplication());
        DashboardManager.deleteManager();
        activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        waitFor(() -> !SDGLocationManager.getSavedLocationAddressList().isEmpty(), "addresses not taken: " + main.server.received());
    }

    private <T extends Fragment> T shown(Class<T> type) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        waitFor(() -> (found[0] = MainScreenService.find(activity.getSupportFragmentManager(), type)) != null, type.getSimpleName() + " not shown");
        return type.cast(found[0]);
    }

    private static String textStartingWith(View view, String start) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) return ((TextView) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String found = textStartingWith(((ViewGroup) view).getChildAt(i), start);
            if (found != null) return found;
        }
        return null;
    }

    private void click(String text) {
        View button = find(text);
        assertNotNull(text, button);
        button.performClick();
        settle();
    }

    private View find(String text) {
        return DynamicUIVCTest.find(activity.getWindow().getDecorView(), text);
    }
}

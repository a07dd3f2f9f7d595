/*
 * Setup starts a stub server and grants both location permissions. openAt places the device,
 * pushes MosqueMapVCV2 onto a themed activity and returns the fragment. listPage waits for the
 * pager adapter and the view of its first page, then checks that page 0 is a MapSearchResultsVCV2
 * list and page 1 a MosquesMapViewFragment. Tests then read the request the server recorded, the
 * laid-out rows, the markers of the StandInMap on the map page, or the alert text. await only
 * polls the main looper and never asserts.
 */
package ae.gov.telvetro.mdubai.microapps.mosque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.maps.MapSearchResultsVCV2;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.internal.StandInMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Nearby mosques opened as the app opens a service screen (pushed in a NavigationBaseFragment),
 * with the location permission granted and the device at a known position: the screen asks the
 * stub mosque locator for the mosques near it and lists them nearest first on its list page; its map
 * page (on the Play services stand-in) shows them as markers.
 */
@RunWith(RobolectricTestRunner.class)
public class MosqueMapVCV2Test {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    /**
     * The position is set before the screen is pushed, and the locator request then carries
     * exactly these coordinates.
     */
    private MosqueMapVCV2 openAt(double latitude, double longitude) {
        MainScreenService.placeDeviceAt(latitude, longitude);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        NavigationBaseFragment navigation = MainScreenService.push(activity, MosqueMapVCV2.class, null);
        assertTrue(navigation.getLastFragment() instanceof MosqueMapVCV2);
        return (MosqueMapVCV2) navigation.getLastFragment();
    }

    /** The list page, once the pager has its pages. */
    private static View listPage(MosqueMapVCV2 screen) throws InterruptedException {
        ViewPager pager = screen.getView().findViewById(R.id.viewPager);
        // Waits for page 0's view as well as the adapter, since reading a page's view before the
        // page is created yields null.
        await(() -> pager.getAdapter() != null && ((GenericPagerAdapter) pager.getAdapter()).getFragments().get(0).getView() != null);
        // await does not assert, so this line gives the failure message if the adapter never
        // appears.
        assertNotNull("no mosques shown", pager.getAdapter());
        MapSearchResultsVCV2 list = (MapSearchResultsVCV2) ((GenericPagerAdapter) pager.getAdapter()).getFragments().get(0);
        assertTrue(((GenericPagerAdapter) pager.getAdapter()).getFragments().get(1) instanceof MosquesMapViewFragment);
        return list.getView();
    }

    @Test
    public void listsTheMosquesNearTheUserNearestFirst() throws Exception {
        MosqueMapVCV2 screen = openAt(25.1972, 55.2744);
        View list = listPage(screen);

        // The coordinates go into the query as given, with four decimals each.
        assertTrue(server.received().toString(),
                server.received().contains("GET /secure/iacad/mosquelocator/5.0.0/mosques?latitude=25.1972&longitude=55.2744"));
        TabLayout tabs = screen.getView().findViewById(R.id.tabLayout);
        assertEquals("List", tabs.getTabAt(0).getText().toString());
        assertEquals("Map", tabs.getTabAt(1).getText().toString());

        RecyclerView rows = list.findViewById(R.id.recyclerViewResults);
        // Laying out at 1080x1920 creates the row views the loop reads; a RecyclerView that has
        // not been laid out has no children.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Within 10 km of Downtown: the four nearest of the locator's mosques; Al Barsha, the Marina
        // and Hatta are further.
        List<String> shown = new ArrayList<>();
        // Only laid-out children are read, so this relies on all four expected rows fitting in the
        // given height.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            shown.add(text(row, R.id.textPlaceName) + " | " + text(row, R.id.textPlaceAddress) + " | " + text(row, R.id.textPlaceDistance));
        }
        assertEquals(List.of(
                "Al Farooq Omar Bin Al Khattab Mosque | Al Safa | 4.1 km",
                "Jumeirah Mosque | Jumeirah 1 | 4.2 km",
                "Grand Mosque | Bur Dubai | 7.7 km",
                "Khalifa Al Tajer Mosque | Deira | 9.2 km"), shown);
        assertEquals(View.GONE, list.findViewById(R.id.textNoResults).getVisibility());
    }

    @Test
    public void theMapPageShowsTheMosquesAsMarkersAroundTheUser() throws Exception {
        MosqueMapVCV2 screen = openAt(25.1972, 55.2744);
        listPage(screen);
        Fragment page = ((GenericPagerAdapter) ((ViewPager) screen.getView().findViewById(R.id.viewPager)).getAdapter()).getFragments().get(1);
        // The map page's view, its map and its markers can appear after the list, so each is
        // checked for null or emptiness before the next is read.
        await(() -> page.getView() != null && StandInMap.in(page.getView()) != null
                && !StandInMap.in(page.getView()).items(Marker.class).isEmpty());

        StandInMap map = StandInMap.in(page.getView());
        // The camera is centred on the device position given to openAt.
        assertEquals(new LatLng(25.1972, 55.2744), ((MosquesMapViewFragment) page).getGoogleMap().getCameraPosition().target);
        List<String> shown = new ArrayList<>();
        // Markers are read in the order the map holds them, which the assertion expects to match
        // the list's nearest-first order.
        for (Marker marker : map.items(Marker.class)) shown.add(marker.getTitle() + " | " + marker.getSnippet());
        assertEquals(List.of(
                "Al Farooq Omar Bin Al Khattab Mosque | Al Safa",
                "Jumeirah Mosque | Jumeirah 1",
                "Grand Mosque | Bur Dubai",
                "Khalifa Al Tajer Mosque | Deira"), shown);
    }

    @Test
    public void farFromAnyMosqueTheListSaysSo() throws Exception {
        // Abu Dhabi: no mosque of the locator lies within 10 km.
        View list = listPage(openAt(24.4539, 54.3773));

        assertEquals(View.VISIBLE, list.findViewById(R.id.textNoResults).getVisibility());
        assertEquals("No places were found near you.", text(list, R.id.textNoResults));
        // With nothing in range the adapter is empty and the no-results text shows in its place.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerViewResults)).getAdapter().getItemCount());
    }

    @Test
    public void aNewPositionReplacesTheMosquesListed() throws Exception {
        MosqueMapVCV2 screen = openAt(25.1972, 55.2744);
        listPage(screen);
        ViewPager pager = screen.getView().findViewById(R.id.viewPager);
        // Keeps the first adapter so the wait below can tell when the screen has set a new one for
        // the new position.
        Object first = pager.getAdapter();
        MainScreenService.placeDeviceAt(24.4539, 54.3773);
        // Calls requestUserLocation directly so the screen reads the position again, now the far
        // one placed just before.
        screen.requestUserLocation();
        await(() -> pager.getAdapter() != first);

        // The new list page, with the mosques near the new position (none), is the one shown.
        View list = listPage(screen);
        assertNotNull("the earlier list page is shown", list);
        assertEquals(View.VISIBLE, list.findViewById(R.id.textNoResults).getVisibility());
    }

    @Test
    public void anUnreachableLocatorIsReportedInAnAlert() throws Exception {
        // Stopping the server before opening makes the locator request fail.
        server.stop();
        MosqueMapVCV2 screen = openAt(25.1972, 55.2744);
        // A loading dialog may show first: wait for the alert that reports the failure.
        String expected = RuntimeEnvironment.getApplication().getString(R.string.err_no_internet_connection);
        // The message is compared with the app's own no-connection string resource, so the test
        // does not depend on its wording.
        await(() -> expected.equals(MainScreenService.dialogMessage()));

        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.err_no_internet_connection),
                text(alert.findViewById(android.R.id.content), android.R.id.message));
        // When the request fails no pager adapter is set, so neither the list page nor the map
        // page is created.
        assertEquals(null, ((ViewPager) screen.getView().findViewById(R.id.viewPager)).getAdapter());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Ends without an assertion; callers follow with their own checks, such as the assertNotNull
     * in listPage.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

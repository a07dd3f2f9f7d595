/*
 * Drives the flight information screen in Robolectric against a local stub server, and checks both
 * what the screen requests and what it shows. start() gives each test a fresh server and a bare
 * activity. openDepartures() pushes the screen, waits for the departures list and lays it out so
 * its rows exist; the tests then read those rows back as text. The navigation field is set by
 * openDepartures() and read by tab() and the tests, so that call must come first. await() polls a
 * condition while draining the main looper, and stop() logs out and stops the server after each
 * test.
 */
package ae.gov.telvetro.mdubai.microapps.flightinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.microapps.flightinfo.fragment.FlightListFragment;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Flight information, the screen that ServicesManager maps the service to, opened as the app
 * opens a service screen: the departures tab asks the airport service for the day's departures
 * and lists them by time; a tapped flight shows its details; a search that matches nothing shows
 * the empty message.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightInfoVCTest {

    /**
     * A fresh stub server for each test; its received() list of request lines is what the tests
     * compare the screen's calls against.
     */
    private StubServer server;
    /**
     * Set only by openDepartures(), so it is null until that call; tab() and the tests reach the
     * pushed screen through it.
     */
    private NavigationBaseFragment navigation;
    private AppCompatActivity activity;

    @Before
    public void start() throws Exception {
        DeviceStart.installProviders();
        server = MainScreenService.serve();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    @After
    public void stop() {
        // Logging out after each test keeps the sign-in from the watch-list test out of the next
        // test.
        AppUtils.logout(activity, null);
        MainScreenService.stop(server);
    }

    /** The departures tab's list, once its rows are shown. */
    private RecyclerView openDepartures() throws Exception {
        // Checks first that the service id resolves to this class, so the test opens the screen
        // the app itself would open for that service.
        assertEquals(FlightInfoVC.class, ServicesManager.getFragmentByServiceId(SERVICE_TYPE.SERVICE_ID_FLIGHT_INFO.getValue()));
        navigation = MainScreenService.push(activity, FlightInfoVC.class, null);
        View screen = navigation.getLastFragment().getView();
        // Waits until the list view exists and its adapter holds at least one row; because &&
        // short-circuits, the adapter is only read after the view lookup is non-null.
        await(() -> screen.findViewById(R.id.fight_list_recycler_view) != null
                && ((RecyclerView) screen.findViewById(R.id.fight_list_recycler_view)).getAdapter().getItemCount() > 0);
        RecyclerView rows = screen.findViewById(R.id.fight_list_recycler_view);
        // The list is measured and laid out at exactly 1080 by 1920 pixels so that it creates its
        // row views; the tests read and click those child views, not adapter items.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    @Test
    public void listsTheDaysDeparturesAndShowsAFlightsDetails() throws Exception {
        RecyclerView rows = openDepartures();
        // An English locale keeps the date digits ASCII so they match the request; the expected
        // query spans the whole day, 00:00:00 to 23:59:59, with each colon URL-encoded as %3A.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        assertTrue(server.received().toString(), server.received().contains("GET /secure/dac/flightinfo/5.0.0/departuresdatetimerange?startDateTime="
                + today + "T00%3A00%3A00&endDateTime=" + today + "T23%3A59%3A59"));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Each row becomes "number time route", e.g. "EK 1 07:45 To London Heathrow", so the
            // whole list compares as one ordered list.
            shown.add(text(row, R.id.text_view_flight_number) + " " + text(row, R.id.text_view_flight_time) + " " + text(row, R.id.text_view_flight_source_destination));
        }
        // Departures only (no arrival of the timetable), by time.
        assertEquals(List.of("EK 1 07:45 To London Heathrow", "FZ 431 10:20 To Kathmandu", "EK 203 14:30 To New York JFK",
                "QR 1019 21:05 To Doha"), shown);

        // Index 2 is the third row, EK 203; idling the main looper lets the click's fragment push
        // happen before the type check.
        rows.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(navigation.getLastFragment() instanceof FlightInfoDetailsVC);
        // The details screen asks for the flight's status by number, with the space in "EK 203"
        // encoded as %20.
        await(() -> server.received().contains("GET /secure/dac/flightinfo/5.0.0/flightstatusbynumber?flightNumber=EK%20203"));
        ViewGroup details = navigation.getLastFragment().getView().findViewById(R.id.layout_details);
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < details.getChildCount(); i++) {
            // Each child of the details layout is a label and value pair, read as "label: value".
            cells.add(text(details.getChildAt(i), R.id.text_view_label) + ": " + text(details.getChildAt(i), R.id.text_view_value));
        }
        assertEquals(List.of("Departs: 14:30", "Terminal: T3", "Gate / Belt: A7", "Airline: Emirates", "Flight number: EK 203"), cells);
        assertEquals("To New York JFK", text(navigation.getLastFragment().getView(), R.id.text_view_route));
    }

    @Test
    public void aSearchThatMatchesNoFlightShowsTheEmptyMessage() throws Exception {
        RecyclerView rows = openDepartures();
        View screen = navigation.getLastFragment().getView();
        ((EditText) screen.findViewById(R.id.flight_no_text)).setText("emirates");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.flight_no_text)).setText("ZZ 999");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty_title).getVisibility());
        assertEquals("No flights found", text(screen, R.id.tv_empty_title));
        assertEquals(View.GONE, rows.getVisibility());
    }

    @Test
    public void aWatchedFlightIsSavedAndListedOnTheWatchList() throws Exception {
        // Signs in before opening the screen; only this signed-in test asserts that the watch-list
        // icon is visible.
        MainScreenService.signIn(server, activity);
        RecyclerView rows = openDepartures();
        View row = rows.getChildAt(2);
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_add_to_watchlist).getVisibility());
        row.findViewById(R.id.img_add_to_watchlist).performClick();
        // Waits first for the save to reach the user-data service, then for the departures tab's
        // third item to carry its watch-list model.
        await(() -> server.received().contains("POST /secure/dsg/userdata/5.0.0/userdata"));
        await(() -> ((FlightListFragment) tab(0)).adapter.getMList().get(2).getWatchListModel() != null);

        ((ViewPager) navigation.getLastFragment().getView().findViewById(R.id.viewPager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // tab(2) can be null while that page's fragment has no view yet, so the null check comes
        // before the cast.
        await(() -> tab(2) != null && ((FlightListFragment) tab(2)).adapter.getItemCount() == 1);
        assertTrue(server.received().contains("GET /secure/dac/flightinfo/5.0.0/flightstatusbynumber?flightNumber=EK%20203"));
        assertEquals("EK 203", ((FlightListFragment) tab(2)).adapter.getMList().get(0).getFlightNumber());
    }

    /** The flight list of that type among the screen's tabs. */
    private Fragment tab(int type) {
        // Returns the first child fragment of the shown screen that is a FlightListFragment of the
        // given type and already has a view. Fragments without a view are skipped, and null comes
        // back when none matches.
        for (Fragment f : navigation.getLastFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof FlightListFragment && ((FlightListFragment) f).getFlightType() == type && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Tries up to 1000 times, 10 ms apart, about ten seconds in all, and idles the main looper
        // each time so that work posted to it gets handled.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more, so a condition that is still false after the last try fails the test.
        assertTrue(done.getAsBoolean());
    }
}

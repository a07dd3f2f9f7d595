/*
 * Each test starts a stub server, loads the app config from it, waits until that config enables
 * the pay-all tile, and then signs out so the test begins as a guest. Tests that need a user call
 * `signIn`, which keeps the bearer token for direct HTTP reads and writes against the server.
 * `open` builds a new tab activity and places a `NavigationBaseFragment` with `MyDashboardVC2` at
 * its root, and it replaces the `activity` and `navigation` fields each time. The lookup helpers
 * read tiles from the dashboard recycler, and each tile's rows from the first child of its
 * component holder. `settle` and `await` drive the main looper until a condition holds.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.controllers.DashboardSettingsVC;
import ae.gov.telvetro.mdubai.appbase.BaseViewModel;
import ae.gov.telvetro.mdubai.microapps.flightinfo.FlightInfoDetailsVC;
import ae.gov.telvetro.mdubai.microapps.vaccination2.fragments.ChildVaccinationFragment;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WIDGETS;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.DashboardHelper;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.business.DashboardTileBusiness;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.data.DashboardViewModel;
import ae.gov.telvetro.mdubai.myaccount.editdashboard.EditDashboardFragment;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.EVENT_ACTION;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The dashboard tab as the main screen opens it (the root of a NavigationBaseFragment in the tab
 * activity): a signed-in user gets the tiles that the config offers, each loaded from the
 * dashboard service from the state of the screens they open, and can turn one off in the editor,
 * which saves the settings; a guest gets the prayer times tile; cancelling an appointment goes to
 * the server and reloads its tile.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDashboardVC2Test {

    /**
     * Started fresh before each test and stopped after it, so served state such as saved settings
     * or children does not carry from one test to the next.
     */
    private StubServer server;
    private MDubaiTabActivity activity;
    /**
     * Holds the dashboard and every screen pushed over it; `getLastFragment` is the screen
     * currently shown.
     */
    private NavigationBaseFragment navigation;

    @Before
    public void start() throws Exception {
        // Providers are installed before anything else starts.
        DeviceStart.installProviders();
        server = MainScreenService.serve();
        // The main screen's happiness meter reads the provider id (a hidden constant, empty in this
        // tree) once per process: given as the happiness tests give it, whichever test loads it first.
        MDubaiUrls.HAPPINESS_SP_ID = "DSG";
        // The config is read from the stub server; the test then polls until the pay-all tile
        // action is enabled, so no dashboard is built before the served config is in place.
        Config.getInstance().loadInitialData(RuntimeEnvironment.getApplication(), null);
        await(() -> Config.isActionEnabled(EVENT_ACTION.EVENT_TILE_PAY_ALL));
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
    }

    @After
    public void stop() {
        // Signed out again, so that the next test starts as a guest, as a new install does.
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
        // Stopped after the logout, so the sign-out still runs while the server is up.
        MainScreenService.stop(server);
    }

    @Test
    public void signedInUserSeesTheOfferedTilesInOrderAndTurnsOneOffInTheEditor() throws Exception {
        signIn();
        View screen = open();
        // Tiles load one by one, so the test polls until all five are laid out; on timeout, the
        // message shows the titles seen.
        await(() -> tileTitles(screen).size() == 5, () -> tileTitles(screen));

        // Nothing paid yet: the payment history has no row and is not shown; nor are travel (no
        // flight watched) and health (no child).
        assertEquals(List.of("Offers", "Payments due", "Driving", "Prayer times", "Appointments"), tileTitles(screen));
        View payAll = tile(screen, "Payments due");
        // The linked accounts with a due, as the bills screens show them, under their total.
        assertEquals("AED 471.25", text(payAll, R.id.textViewDetail));
        // Row titles come from the tile's first component, in display order.
        assertEquals(List.of("DEWA", "du postpaid"), rowTitles(payAll));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textViewEdit).getVisibility());
        // The pay-all tile is fetched from the dashboard tiles service with `lang=en`.
        assertTrue(server.received().contains("GET /secure/sdg/brinorio/paperless/5.0.0/api/dashboard/tiles/WIDGET_PAY_ALL?lang=en"));

        // The edit link pushes the dashboard editor onto the navigation stack.
        screen.findViewById(R.id.textViewEdit).performClick();
        settle();
        UIBaseFragment edit = navigation.getLastFragment();
        assertTrue(edit instanceof EditDashboardFragment);
        RecyclerView rows = edit.getView().findViewById(R.id.recyclerView);
        // The recycler has no child views until it is measured and laid out, so `row` would find
        // nothing without this step.
        layout(rows);
        View driving = row(rows, "Driving");
        ((SwitchCompat) driving.findViewById(R.id.switchEnabled)).setChecked(false);
        // The editor is popped by hand only when its `onBackPressed` returns true; the dashboard
        // then reloads without the driving tile.
        if (edit.onBackPressed()) {
            navigation.popFragment();
        }
        await(() -> tileTitles(screen).size() == 4, () -> tileTitles(screen));
        // Back on the dashboard, its own title over it again.
        assertEquals("Dashboard", ((TextView) activity.findViewById(R.id.txtToolbarTitle)).getText().toString());

        assertEquals(List.of("Offers", "Payments due", "Prayer times", "Appointments"), tileTitles(screen));
        // Saving the settings is asynchronous: the test waits for the POST to user data before
        // reading the settings back.
        await(() -> server.received().stream().anyMatch(r -> r.startsWith("POST /secure/dsg/userdata/5.0.0/userdata")), server::received);
        // Reads the saved dashboard settings (user data type 16) with the user's token, then takes
        // the body of the first entry returned.
        String saved = MainScreenService.http(server, "GET", "/secure/dsg/userdata/5.0.0/userdata?type=16", token, null, null);
        JsonObject body = JsonParser.parseString(saved).getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("body");
        // Starts true, so a saved list with no widget 12 entry still fails the `assertFalse`
        // below; the widget 12 entry is the one read as driving's.
        boolean drivingEnabled = true;
        for (var widget : body.getAsJsonArray("widgets")) {
            // If several entries carry widget ID 12, the last one decides the result.
            if (widget.getAsJsonObject().get("widgetID").getAsInt() == 12) {
                drivingEnabled = widget.getAsJsonObject().get("enabled").getAsBoolean();
            }
        }
        assertFalse(drivingEnabled);
    }

    @Test
    public void aWidgetTurnedOffInTheSettingsStaysOffAfterARestart() throws Exception {
        signIn();
        View screen = open();
        await(() -> tileTitles(screen).size() == 5, () -> tileTitles(screen));
        // The dashboard's menu item with this ID opens the settings screen in place of the editor.
        navigation.getLastFragment().onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(ae.gov.telvetro.R.id.text));
        settle();
        UIBaseFragment settings = navigation.getLastFragment();
        assertTrue(settings instanceof DashboardSettingsVC);
        android.widget.ListView rows = settings.getView().findViewById(R.id.listViewSettings);
        // Like the recycler, the list view builds its rows only once it is measured and laid out.
        layout(rows);
        View driving = null;
        // Keeps the last row titled "Driving"; if there is none, `driving` stays null.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("Driving".equals(text(rows.getChildAt(i), R.id.textViewTitle))) driving = rows.getChildAt(i);
        }
        assertTrue(((android.widget.Switch) driving.findViewById(R.id.switch_view)).isChecked());
        ((android.widget.Switch) driving.findViewById(R.id.switch_view)).setChecked(false);
        // Unlike the editor, the settings screen saves as soon as the switch changes, with no back
        // navigation.
        await(() -> server.received().stream().anyMatch(r -> r.startsWith("POST /secure/dsg/userdata/5.0.0/userdata")), server::received);

        // A new activity and navigation stand in for a restart; the dashboard must read the saved
        // settings back from the server.
        View restarted = open();
        await(() -> tileTitles(restarted).size() == 4, () -> tileTitles(restarted));
        assertEquals(List.of("Offers", "Payments due", "Prayer times", "Appointments"), tileTitles(restarted));
    }

    @Test
    public void aGuestGetsThePrayerTimesTileWithTodaysTimesFromTheServer() throws Exception {
        // No `signIn`, so the dashboard is opened as the guest left by the setup's logout.
        View screen = open();
        // Polls until the single tile exists and its six rows are filled in; on timeout, the
        // message shows the titles and every request the server received.
        await(() -> tileTitles(screen).size() == 1 && rowTitles(tile(screen, tileTitles(screen).get(0))).size() == 6, () -> tileTitles(screen) + " " + server.received());

        View prayer = tile(screen, tileTitles(screen).get(0));
        assertEquals(List.of("Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha"), rowTitles(prayer));
        // The time that the prayer times service gives for today.
        String today = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        // The prayer times service is asked for today, formatted `MM/dd/yyyy` in the device time
        // zone, without a token, so the test compares against the same data the tile got.
        String times = MainScreenService.http(server, "GET", "/secure/iacad/prayertime/1.0.0/prayertimes?fromDate=" + today + "&toDate=" + today, null, null, null);
        String fajr = JsonParser.parseString(times).getAsJsonObject().getAsJsonArray("Pray").get(0).getAsJsonObject().get("Fajr").getAsString();
        // The row shows only the first five characters of the served time.
        assertEquals(fajr.substring(0, 5), text(rowView(prayer, "Fajr"), R.id.textViewValue));
        // The guest's tile is still fetched from the dashboard tiles service.
        assertTrue(server.received().contains("GET /secure/sdg/brinorio/paperless/5.0.0/api/dashboard/tiles/WIDGET_PRAYER_TIMINGS?lang=en"));
    }

    @Test
    public void aWatchedFlightOfTheTravelTileOpensItsDetails() throws Exception {
        View screen = open();
        // The flight is scheduled at 14:30 local time today and sent in UTC. For example, on a
        // UTC+4 device it is sent as 10:30Z; the details must show 14:30, so the screen converts
        // back to local time.
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 14);
        at.set(Calendar.MINUTE, 30);
        at.set(Calendar.SECOND, 0);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        Component row = new Gson().fromJson("{\"dataType\": \"FLIGHT_DETAILS\", \"data\": {\"type\": \"Departure\", \"flightInfo\": "
                + "{\"scheduled\": \"" + utc.format(at.getTime()) + "\", \"flightNumber\": \"EK 203\", \"origin3\": \"DXB\", "
                + "\"destination3\": \"JFK\", \"destinationName\": \"New York JFK\", \"airlineName\": \"Emirates\", \"terminal\": 3}}}",
                Component.class);
        // The view model comes from the activity's provider with the no-argument factory, so the
        // helper works on the activity-scoped `DashboardViewModel` rather than a private one.
        DashboardViewModel viewModel = new ViewModelProvider(activity, new BaseViewModel.BaseNoArgsViewModelFactory()).get(DashboardViewModel.class);
        // Calls the row click directly with a hand-built flight row, without going through the
        // travel tile.
        new DashboardHelper(activity, viewModel, new DashboardTileBusiness()).onRowClick(WIDGETS.WIDGET_TRAVEL, row);
        await(() -> navigation.getLastFragment() instanceof FlightInfoDetailsVC);

        View details = navigation.getLastFragment().getView();
        assertEquals("EK 203", text(details, R.id.text_view_flight_number));
        assertEquals("To New York JFK", text(details, R.id.text_view_route));
        // The detail cells come in a fixed order: the first is the departure time and the third is
        // the gate.
        ViewGroup cells = details.findViewById(R.id.layout_details);
        assertEquals("Departs", text(cells.getChildAt(0), R.id.text_view_label));
        assertEquals("14:30", text(cells.getChildAt(0), R.id.text_view_value));
        // The flight number is URL-encoded, with its space sent as `%20`.
        await(() -> server.received().contains("GET /secure/dac/flightinfo/5.0.0/flightstatusbynumber?flightNumber=EK%20203"));
        // The service's flight of that day replaces it: its gate is known.
        await(() -> "A7".equals(text(((ViewGroup) details.findViewById(R.id.layout_details)).getChildAt(2), R.id.text_view_value)));
    }

    @Test
    public void aChildOfTheHealthTileShowsItsScheduleFromTheBirthDateAndAVaccineIsMarkedGiven() throws Exception {
        signIn();
        open();
        // `born` is one month before now; the same `Calendar` is moved forward later to give the
        // due date.
        Calendar born = Calendar.getInstance();
        born.add(Calendar.MONTH, -1);
        String birth = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(born.getTime());
        // The child has one recorded vaccination, vaccine "1", dated on the birth date, and its ID
        // 7 is reused below as the parent of the saved vaccinations.
        Component row = new Gson().fromJson("{\"dataType\": \"CHILD_VACCINATION_PLAN\", \"data\": {\"childId\": 7, \"childModel\": "
                + "{\"name\": \"sara\", \"date_of_birth\": \"" + birth + "\", \"gender\": \"F\"}, \"vaccinationModelList\": "
                + "[{\"vaccineID\": \"1\", \"vaccinationId\": 70, \"vaccinationDate\": \"" + birth + "\"}]}}", Component.class);
        DashboardViewModel viewModel = new ViewModelProvider(activity, new BaseViewModel.BaseNoArgsViewModelFactory()).get(DashboardViewModel.class);
        new DashboardHelper(activity, viewModel, new DashboardTileBusiness()).onRowClick(WIDGETS.WIDGET_HEALTH, row);
        await(() -> navigation.getLastFragment() instanceof ChildVaccinationFragment);

        View plan = navigation.getLastFragment().getView();
        // The child's name is stored as "sara" but shown capitalised.
        assertEquals("Sara", text(plan, R.id.text_view_child_name));
        SimpleDateFormat day = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
        // The birth date plus two months, which comes to one month from today.
        born.add(Calendar.MONTH, 2);
        // Given at birth, the first is done; the second is due two months after the birth.
        assertEquals("Next vaccination on " + day.format(born.getTime()) + "\nHexavalent Vaccine (DTap, Hib, Hep.B, IPV)",
                text(plan, R.id.text_view_next_due));
        ViewGroup rows = plan.findViewById(R.id.layout_vaccinations);
        // The plan lists seven vaccinations, one row each.
        assertEquals(7, rows.getChildCount());
        assertTrue(((TextView) rows.getChildAt(0)).getText().toString().startsWith("BCG & Hep.B\nGiven on"));

        // On the plan screen, a tap marks the vaccination as given without asking for a date,
        // unlike the health tile's row.
        rows.getChildAt(1).performClick();
        await(() -> ((TextView) rows.getChildAt(1)).getText().toString().startsWith("Hexavalent Vaccine (DTap, Hib, Hep.B, IPV)\nGiven on"));
        assertTrue(text(plan, R.id.text_view_next_due).endsWith("\nPentavalent Vaccine (DPT, Hib, Hep.B) OPV, Pneumococcal"));
        // Vaccinations are stored as user data type 5 under the child's ID; the newly given one
        // must appear as vaccine "2".
        String saved = MainScreenService.http(server, "GET", "/secure/dsg/userdata/5.0.0/userdata?type=5&parentId=7", token, null, null);
        assertTrue(saved, saved.contains("\"vaccineID\":\"2\""));
    }

    @Test
    public void cancellingAnAppointmentAsksTheServerAndReloadsItsTile() throws Exception {
        signIn();
        View screen = open();
        await(() -> tileTitles(screen).size() == 5, () -> tileTitles(screen));
        View appointments = tile(screen, "Appointments");
        assertEquals(List.of("Eye test", "Medical fitness test"), rowTitles(appointments));

        rowView(appointments, "Eye test").performClick();
        // Read right after the click, with no settling, so the confirmation dialog must appear
        // synchronously.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Cancel your appointment: Eye test?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The tile is looked up again on each try because its reload replaces the view.
        await(() -> rowTitles(tile(screen, "Appointments")).equals(List.of("Medical fitness test")));

        assertTrue(server.received().contains("POST /secure/sdg/brinorio/paperless/5.0.0/api/dashboard/tiles/WIDGET_FUTURE_APPOINTMENTS/cancel?lang=en"));
    }

    @Test
    public void savedSettingsGiveTheOrderAndChoicesOfTheOfferedTilesOnly() throws Exception {
        // The settings are posted before `open`, so the dashboard's first load already uses them.
        signIn();
        // Saved earlier: history first, then offers, then pay-all; appointments off; the residency
        // tile, which is not offered to a user who did not come through UAE PASS, on.
        String widgets = "[{\"widgetID\":11,\"sortOrder\":1,\"enabled\":true},{\"widgetID\":15,\"sortOrder\":2,\"enabled\":true},"
                + "{\"widgetID\":1,\"sortOrder\":3,\"enabled\":true},{\"widgetID\":16,\"sortOrder\":4,\"enabled\":false},"
                + "{\"widgetID\":17,\"sortOrder\":5,\"enabled\":true}]";
        post("/secure/dsg/userdata/5.0.0/userdata", "{\"objectTypeId\":16,\"enName\":\"Dashboard Settings\",\"arName\":\"Dashboard Settings\","
                + "\"body\":{\"widgets\":" + widgets + ",\"isAnimated\":false,\"isDefaultScreen\":true,\"platform\":\"android\"}}");

        View screen = open();
        // Four tiles: appointments is off, the residency tile is not offered, and the payment
        // history has no row.
        await(() -> tileTitles(screen).size() == 4, () -> tileTitles(screen));

        // The payment history has no row (nothing paid) and is not shown; the tiles not saved come
        // at their default places (driving's is pay-all's saved one: those two in the order they load).
        assertEquals("Offers", tileTitles(screen).get(0));
        // `containsAll` is used because driving and pay-all share a place and appear in load
        // order.
        assertTrue(tileTitles(screen).containsAll(List.of("Payments due", "Driving", "Prayer times")));
        // Tiles that are switched off or not offered must not even be requested from the tiles
        // service.
        assertFalse(server.received().stream().anyMatch(r -> r.contains("WIDGET_RESIDENCY") || r.contains("WIDGET_FUTURE_APPOINTMENTS")));
    }

    /**
     * Set by `signIn` and null for a guest; every direct HTTP call in the tests passes it as the
     * bearer token.
     */
    private String token;

    private View open() {
        activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        navigation = NavigationBaseFragment.newInstance(MyDashboardVC2.class);
        // `commitNow` attaches the navigation at once; `settle` then lets its root dashboard be
        // created and start loading.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, navigation).commitNow();
        settle();
        assertTrue(navigation.getLastFragment() instanceof MyDashboardVC2);
        return navigation.getLastFragment().getView();
    }

    /** Tile views of the dashboard's recycler, by their title. */
    private static List<String> tileTitles(View screen) {
        // Only tiles attached to the recycler are counted, so a tile laid out below the 1920-pixel
        // height would be missed.
        List<String> titles = new ArrayList<>();
        RecyclerView tiles = screen.findViewById(R.id.dashboardRecyclerView);
        // The screen is laid out first so that tiles delivered since the last call become child
        // views.
        layout(screen);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            titles.add(text(tiles.getChildAt(i), R.id.textViewTitle));
        }
        return titles;
    }

    private static View tile(View screen, String title) {
        // This does no layout of its own; it relies on an earlier `tileTitles` call having
        // attached the tiles.
        RecyclerView tiles = screen.findViewById(R.id.dashboardRecyclerView);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (title.equals(text(tiles.getChildAt(i), R.id.textViewTitle))) return tiles.getChildAt(i);
        }
        throw new AssertionError("No tile " + title);
    }

    /**
     * The first child of the component holder is the group of rows. If the holder has no child,
     * `rows` is null and the list is empty.
     */
    private static List<String> rowTitles(View tile) {
        List<String> titles = new ArrayList<>();
        ViewGroup holder = tile.findViewById(R.id.componentHolder);
        ViewGroup rows = (ViewGroup) holder.getChildAt(0);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            titles.add(text(rows.getChildAt(i), R.id.textViewTitle));
        }
        return titles;
    }

    private static View rowView(View tile, String title) {
        // Unlike `rowTitles`, this does not check for an empty holder; it fails if the tile has no
        // rows group.
        ViewGroup rows = (ViewGroup) ((ViewGroup) tile.findViewById(R.id.componentHolder)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (title.equals(text(rows.getChildAt(i), R.id.textViewTitle))) return rows.getChildAt(i);
        }
        throw new AssertionError("No row " + title);
    }

    private static View row(RecyclerView rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (title.equals(text(rows.getChildAt(i), R.id.textViewTitle))) return rows.getChildAt(i);
        }
        throw new AssertionError("No editor row " + title);
    }

    /**
     * Throws if the view has no child with that ID or the child is not a `TextView`.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void layout(View view) {
        // A fixed 1080 by 1920 pixel size, exact in both directions, so that lists and recyclers
        // create their rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void settle() {
        // Each of the ten rounds advances the main looper by 20 ms and sleeps 10 ms of real time,
        // so the stub server's threads can answer. Together, one call covers 200 ms of looper
        // time.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void await(BooleanSupplier done) {
        await(done, () -> "");
    }

    private static void await(BooleanSupplier done, java.util.function.Supplier<Object> state) {
        // At most 300 rounds of `settle`: about 60 s of looper time and at least 3 s of real sleep
        // before giving up.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            settle();
        }
        // The condition is checked once more, so a result reached in the final round still passes;
        // the state supplier is called only to build the failure message.
        assertTrue("timed out; " + state.get(), done.getAsBoolean());
    }

    private void signIn() throws Exception {
        // Signs the app in on the stub server and keeps the returned token for direct requests.
        token = MainScreenService.signIn(server, RuntimeEnvironment.getApplication());
    }

    private void post(String path, String json) throws Exception {
        // Posts JSON as UTF-8 under the user's token; before `signIn`, the token is null.
        MainScreenService.http(server, "POST", path, token, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }
}

/*
 * Exercises the older dashboard end to end under Robolectric against a stub server whose data is a
 * temporary copy with extra actions switched on. Each test starts from start(), which prepares
 * that copy, adds an expiring car, clears the dashboard manager and signs in; stop() undoes all of
 * it in reverse. The tests then open the main screen through open(), wait for widgets to load
 * asynchronously, and read titles and values through the small view helpers at the end. Data moves
 * from the copied JSON files, through the stub server, into the widgets, and persisted choices
 * travel back as user data posts.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Action;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.microapps.ejari.model.EjariUserDataModel;
import ae.gov.telvetro.mdubai.microapps.mycar.business.MyCarLogicLayer;
import ae.gov.telvetro.mdubai.mpay.business.SubscriptionsLogicLayer;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.detailview.DetailView;
import ae.gov.telvetro.mdubai.myaccount.dashboard.DashboardManager;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.controllers.DashboardSettingsVC;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.DashboardSettings;
import ae.gov.telvetro.mpay.model.subscription.CustomerServiceClaim;
import ae.gov.telvetro.mpay.model.subscription.Subscription;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.EVENT_ACTION;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonArray;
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
import org.robolectric.fakes.RoboMenuItem;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

/**
 * The older dashboard (MyDashboardVC), which the main screen's dashboard tab shows when the
 * server's config turns it on: the widgets that the config offers, filled from their services, and
 * a widget turned off in the settings stays off after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDashboardVCTest {

    /** The old dashboard, and its pay all, expired items, expiring soon, Salik, payments and appointments widgets. */
    private static final EVENT_ACTION[] ACTIONS = {EVENT_ACTION.EVENT_SHOW_OLD_DASHBOARD, EVENT_ACTION.EVENT_DASHBOARD_WIDGET_PAY_ALL,
            EVENT_ACTION.EVENT_DASHBOARD_WIDGET_EXPIRED, EVENT_ACTION.EVENT_DASHBOARD_WIDGET_EXPIRING_SOON, EVENT_ACTION.EVENT_DASHBOARD_WIDGET_SALIK,
            EVENT_ACTION.EVENT_DASHBOARD_WIDGET_TRANSACTION};

    /**
     * Temporary copy of the stub server's data, made per test and deleted in stop().
     */
    private Path data;
    /**
     * Owns the stub server the app talks to; tests read its received requests to check which calls
     * the dashboard made.
     */
    private MainScreenService main;
    /**
     * Replaced on every open(), so fragment lookups always search the most recently built
     * activity.
     */
    private MDubaiTabActivity activity;

    @Before
    public void start() throws Exception {
        DeviceStart.installProviders();
        // The copy must exist and the system property must be set before the MainScreenService
        // below is created, since that server reads its data when it starts.
        data = dataWithActions(ACTIONS);
        // A car registered on traffic file 10091991 whose registration ends in ten days.
        JsonObject vehicles = JsonParser.parseString(new String(Files.readAllBytes(data.resolve("vehicles.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // The first stored vehicle is deep-copied so the new car keeps all its other fields while
        // plate and expiry change, leaving the original entry untouched.
        JsonObject car = vehicles.getAsJsonArray("vehicles").get(0).getAsJsonObject().deepCopy();
        car.addProperty("plateNo", "30303");
        car.addProperty("plateCode", "B");
        // LocalDate prints as yyyy-MM-dd, so the value becomes an ISO timestamp at midnight ten
        // days ahead, which keeps the car inside the expiring-soon window whenever the test runs.
        car.addProperty("regExpiryDate", java.time.LocalDate.now().plusDays(10) + "T00:00:00.000Z");
        vehicles.getAsJsonArray("vehicles").add(car);
        Files.write(data.resolve("vehicles.json"), vehicles.toString().getBytes(StandardCharsets.UTF_8));
        // Drops any dashboard manager left by an earlier test so the widgets are rebuilt from this
        // test's config.
        DashboardManager.deleteManager();
        main = new MainScreenService();
        signIn(main);
    }

    @After
    public void stop() throws Exception {
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
        // The settings flag is static and outlives the test, so it is set back to true for
        // whatever runs next in the same JVM.
        DashboardSettings.isVersion2 = true;
        // Cleared again so the next test does not inherit widgets loaded in this one.
        DashboardManager.deleteManager();
        NotificationManger.getInstance(null).clear();
        main.stop();
        // The data directory is removed only after the server has stopped using it.
        dropData(data, ACTIONS);
    }

    /**
     * The replacement server's data, copied, with a config that also turns these actions on; the
     * server that starts next reads it.
     */
    static Path dataWithActions(EVENT_ACTION... turnedOn) throws Exception {
        // Each call gets its own directory, so concurrent or repeated runs never share edits.
        Path data = Files.createTempDirectory("stubdata");
        Path from = Paths.get("stubs/server/data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Files.walk visits a directory before its contents, so copying a directory entry
                // creates it empty before its files are copied in; the root itself is skipped
                // because the target already exists.
                if (!file.equals(from)) Files.copy(file, data.resolve(from.relativize(file).toString()));
            }
        }
        JsonObject lookups = JsonParser.parseString(new String(Files.readAllBytes(data.resolve("lookups.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // Every config entry whose data holds an actions array gets the same entries appended;
        // entries without data or without actions are left as they are.
        for (var config : lookups.getAsJsonArray("configs")) {
            JsonObject configData = config.getAsJsonObject().getAsJsonObject("data");
            if (configData != null && configData.has("actions")) {
                JsonArray actions = configData.getAsJsonArray("actions");
                for (EVENT_ACTION action : turnedOn) {
                    JsonObject on = new JsonObject();
                    // Each appended action carries its numeric ID and enum name, is enabled, and
                    // has state and message ID zero.
                    on.addProperty("actionID", action.getValue());
                    on.addProperty("actionName", action.name());
                    on.addProperty("enable", true);
                    on.addProperty("state", 0);
                    on.addProperty("messageId", 0);
                    actions.add(on);
                }
            }
        }
        Files.write(data.resolve("lookups.json"), lookups.toString().getBytes(StandardCharsets.UTF_8));
        // The stub server finds its data through this system property, so whichever server starts
        // next uses the edited copy.
        System.setProperty("stubserver.data", data.toString());
        return data;
    }

    /** Drops the copied data, and the actions it turned on, which the config keeps in memory. */
    static void dropData(Path data, EVENT_ACTION... turnedOn) throws Exception {
        for (EVENT_ACTION action : turnedOn) {
            // Config holds actions in memory after loading, so clearing the files alone would
            // leave them switched on; each one found is disabled, and one not loaded is skipped.
            Action kept = Config.getActionForID(action);
            if (kept != null) kept.setEnable(false);
        }
        System.clearProperty("stubserver.data");
        try (Stream<Path> files = Files.walk(data)) {
            // Reverse order puts a path after its parent, so reversing deletes children first; a
            // file in the directory sorts above the directory, so it goes before the directory
            // that holds it.
            List<Path> all = files.sorted(java.util.Comparator.reverseOrder()).collect(java.util.stream.Collectors.toList());
            for (Path file : all) Files.delete(file);
        }
    }

    @Test
    public void theWidgetsOfferedShowWhatTheirServicesAnswer() throws Exception {
        // An Ejari contract that the user keeps, which ended on 31 May 2026 (ejari.json).
        UserData<EjariUserDataModel> contract = new UserData<>(18);
        // The contract number set here is the key the detail list row is found by further down.
        contract.setBody(new EjariUserDataModel("Old flat", "0120230000555", "", ""));
        // A successful keep returns an Integer, so any other result means the contract was not
        // stored.
        assertTrue("contract not saved", MainScreenService.keep(contract) instanceof Integer);
        MyDashboardVC dashboard = open();
        // Widgets are added asynchronously, so the assertions wait until all six offered by the
        // config are on the board.
        MainScreenService.waitFor(() -> titles(dashboard).size() == 6, "widgets not shown");

        // Order is by position on the board, as titles() sorts it, not by the order the views were
        // added.
        assertEquals(List.of("Total payments", "Expired items", "Expiring soon", "Payments", "Appointments", "Salik"), titles(dashboard));
        View expired = widget(dashboard, "Expired items");
        // A widget's content view becomes visible only once its service has answered, so the
        // values are read after that.
        MainScreenService.waitFor(() -> expired.findViewById(R.id.content_view).getVisibility() == View.VISIBLE, "expired items not loaded");
        assertEquals("1", text(expired, R.id.txtViewSubVal));
        assertEquals("Ejari contract", text(expired, R.id.txtViewName));
        expired.performClick();
        // Running the main looper lets the click's fragment transaction run before the detail view
        // is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        MainScreenService.waitFor(() -> MainScreenService.find(activity.getSupportFragmentManager(), DetailView.class) != null, "details not opened");
        ListView details = MainScreenService.find(activity.getSupportFragmentManager(), DetailView.class).getView().findViewById(R.id.listViewDetails);
        assertNotNull(row(details, "0120230000555"));
        // Expects the contract end date from the stub data, shown as day, month name and year.
        assertEquals("31 May 2026", text(row(details, "0120230000555"), R.id.txtViewSubVal));

        View payAll = widget(dashboard, "Total payments");
        MainScreenService.waitFor(() -> payAll.findViewById(R.id.content_view).getVisibility() == View.VISIBLE, "pay all not loaded");
        // The linked accounts' dues in bills.json: DEWA 350.75 and 0, du 120.50.
        assertEquals("AED 471.25", text(payAll, R.id.txtViewSubVal));
        assertEquals("due on 2 accounts", text(payAll, R.id.txtViewName));
        View payments = widget(dashboard, "Payments");
        MainScreenService.waitFor(() -> payments.findViewById(R.id.content_view).getVisibility() == View.VISIBLE, "payments not loaded");
        assertEquals("No payments yet", text(payments, R.id.txtViewNoItems));
        // Confirms the dashboard asked the server for user data of type 16.
        assertTrue(main.server.received().stream().anyMatch(r -> r.startsWith("GET /secure/dsg/userdata/5.0.0/userdata?type=16")));
    }

    @Test
    public void aWidgetTurnedOffInTheSettingsStaysOffAfterARestart() throws Exception {
        MyDashboardVC dashboard = open();
        MainScreenService.waitFor(() -> titles(dashboard).size() == 6, "widgets not shown");
        // Selecting this menu item is expected to open the dashboard settings page, which the wait
        // below confirms.
        dashboard.onOptionsItemSelected(new RoboMenuItem(ae.gov.telvetro.R.id.text));
        MainScreenService.waitFor(() -> MainScreenService.find(activity.getSupportFragmentManager(), DashboardSettingsVC.class) != null,
                "settings not opened");
        DashboardSettingsVC settings = (DashboardSettingsVC) MainScreenService.find(activity.getSupportFragmentManager(), DashboardSettingsVC.class);
        ListView rows = settings.getView().findViewById(R.id.listViewSettings);
        MainScreenService.waitFor(() -> row(rows, "Payments") != null, "settings not shown");
        Switch payments = row(rows, "Payments").findViewById(R.id.switch_view);
        assertTrue(payments.isChecked());
        // Unchecking the switch should save the settings to the server as user data, so the test
        // waits for that post before restarting.
        payments.setChecked(false);
        MainScreenService.waitFor(() -> main.server.received().stream().anyMatch(r -> r.startsWith("POST /secure/dsg/userdata/5.0.0/userdata")),
                "settings not saved");

        // A fresh activity stands in for a restart: the only state carried over is what the server
        // and app kept.
        MyDashboardVC restarted = open();
        // Five widgets are expected, the six offered minus the one switched off.
        MainScreenService.waitFor(() -> titles(restarted).size() == 5, "widgets not shown after the restart");
        assertEquals(List.of("Total payments", "Expired items", "Expiring soon", "Appointments", "Salik"), titles(restarted));
        assertFalse(titles(restarted).contains("Payments"));
    }

    @Test
    public void aVerifiedCarWhoseRegistrationEndsSoonShowsAsExpiring() throws Exception {
        // As My car keeps it: the vehicle saved (plate, traffic file) and its plate linked to DP fines.
        Vehicle vehicle = new Vehicle();
        vehicle.setPlateNumber("30303");
        vehicle.setPlateCode("B");
        vehicle.setCategory("1");
        vehicle.setEmirate("DXB");
        vehicle.setTrafficFileNumber("10091991");
        // The callback fills this reference from another thread, so an AtomicReference carries the
        // answer back to the waiting test.
        AtomicReference<Object> saved = new AtomicReference<>();
        new MyCarLogicLayer(RuntimeEnvironment.getApplication(), "").addUpdateVehicleToUserData(vehicle, answer(saved));
        MainScreenService.waitFor(() -> saved.get() != null, "vehicle not saved");
        Subscription subscription = new Subscription();
        subscription.setServiceCode("DPFINE");
        subscription.setAccountNickName("Family car");
        List<CustomerServiceClaim> claims = new ArrayList<>();
        // Each pair is a claim name and its value, turned into one claim below.
        String[][] values = {{"plateNumber", "30303"}, {"plateCode", "80"}, {"plateSource", "DXB"}, {"plateCategory", "1"}};
        for (String[] value : values) {
            CustomerServiceClaim claim = new CustomerServiceClaim();
            claim.setName(value[0]);
            claim.setValue(value[1]);
            claims.add(claim);
        }
        subscription.setCustomerClaimsList(claims);
        AtomicReference<Object> linked = new AtomicReference<>();
        new SubscriptionsLogicLayer("").subscribe(subscription, "", answer(linked));
        MainScreenService.waitFor(() -> linked.get() != null, "plate not linked");
        // answer() stores the response body on success and the error on failure, so comparing with
        // TRUE tells a real link apart from an error.
        assertEquals(Boolean.TRUE, linked.get());

        MyDashboardVC dashboard = open();
        MainScreenService.waitFor(() -> titles(dashboard).size() == 6, "widgets not shown");
        View expiring = widget(dashboard, "Expiring soon");
        MainScreenService.waitFor(() -> expiring.findViewById(R.id.content_view).getVisibility() == View.VISIBLE, "expiring items not loaded");
        // The single expiring item is expected to be the car whose registration start() moved ten
        // days ahead.
        assertEquals("1", text(expiring, R.id.txtViewSubVal));
        assertEquals("Car registration", text(expiring, R.id.txtViewName));
        expiring.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainScreenService.waitFor(() -> MainScreenService.find(activity.getSupportFragmentManager(), DetailView.class) != null, "details not opened");
        ListView details = MainScreenService.find(activity.getSupportFragmentManager(), DetailView.class).getView().findViewById(R.id.listViewDetails);
        // Detail rows are titled by the linked subscription's nickname, not by the plate.
        assertNotNull(row(details, "Family car"));
    }

    @Test
    public void aLinkedSalikAccountShowsItsBalance() throws Exception {
        Subscription subscription = new Subscription();
        subscription.setServiceCode("RTASALIK");
        subscription.setAccountNickName("My Salik");
        CustomerServiceClaim claim = new CustomerServiceClaim();
        claim.setName("salikAccountNumber");
        claim.setValue("12345678");
        subscription.setCustomerClaimsList(List.of(claim));
        AtomicReference<Object> linked = new AtomicReference<>();
        new SubscriptionsLogicLayer("").subscribe(subscription, "", answer(linked));
        MainScreenService.waitFor(() -> linked.get() != null, "account not linked");
        assertEquals(Boolean.TRUE, linked.get());

        MyDashboardVC dashboard = open();
        MainScreenService.waitFor(() -> titles(dashboard).size() == 6, "widgets not shown");
        View salik = widget(dashboard, "Salik");
        MainScreenService.waitFor(() -> salik.findViewById(R.id.content_view).getVisibility() == View.VISIBLE, "salik not loaded");
        // The stub server's answer for this account gives a zero balance, shown with the currency
        // prefix and two decimals.
        assertEquals("AED 0.00", text(salik, R.id.txtViewSubVal));
        assertEquals("My Salik", text(salik, R.id.txtViewName));
        // Confirms the balance came from the payment accounts request for the RTA entity.
        assertTrue(main.server.received().stream().anyMatch(r -> r.startsWith("GET /secure/dsg/mpaysubscription/5.0.0/payment/accounts?entityId=RTA")));
    }

    /**
     * Either outcome sets the reference, so a waitFor on it ends on success or on failure; callers
     * tell the two apart by type.
     */
    private static <T> SDGResponseCallback<T> answer(AtomicReference<Object> answer) {
        return new SDGResponseCallback<T>() {
            @Override
            public void onResponse(SDGResponse<T> response) {
                answer.set(response.body());
            }

            @Override
            public void onFailure(SDGResponseError error) {
                answer.set(error);
            }
        };
    }

    /** The main screen as the signed-in user reaches it, on its dashboard tab. */
    private MyDashboardVC open() throws InterruptedException {
        // setup() runs the activity through create, start and resume before it is used.
        activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Switching tabs posts the fragment change, so the looper is idled afterward before the
        // dashboard fragment is looked for.
        activity.findViewById(R.id.navigation_dashboard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainScreenService.waitFor(() -> MainScreenService.find(activity.getSupportFragmentManager(), MyDashboardVC.class) != null,
                "old dashboard not shown");
        return (MyDashboardVC) MainScreenService.find(activity.getSupportFragmentManager(), MyDashboardVC.class);
    }

    /** Signs the test user in as the app does with a saved refresh token. */
    static void signIn(MainScreenService main) throws Exception {
        MainScreenService.signIn(main.server, RuntimeEnvironment.getApplication());
    }

    /** The widgets' titles, in their order on the dashboard (by row, then from the left). */
    private static List<String> titles(MyDashboardVC dashboard) {
        // Widgets are placed by translation rather than by layout order, so the sort by Y then X
        // gives reading order; two widgets at the same Y with X 0 and 540 list the left one first.
        ViewGroup board = dashboard.getView().findViewById(R.id.dashboardView);
        List<View> widgets = new ArrayList<>();
        for (int i = 0; i < board.getChildCount(); i++) widgets.add(board.getChildAt(i));
        widgets.sort((a, b) -> a.getTranslationY() != b.getTranslationY() ? Float.compare(a.getTranslationY(), b.getTranslationY())
                : Float.compare(a.getTranslationX(), b.getTranslationX()));
        List<String> titles = new ArrayList<>();
        // text() fails the test if a widget has no title view.
        for (View widget : widgets) titles.add(text(widget, R.id.txtWidgetTitle));
        return titles;
    }

    /**
     * Returns the first widget whose title matches, and fails the test if none does.
     */
    private static View widget(MyDashboardVC dashboard, String title) {
        ViewGroup board = dashboard.getView().findViewById(R.id.dashboardView);
        for (int i = 0; i < board.getChildCount(); i++) {
            if (title.equals(text(board.getChildAt(i), R.id.txtWidgetTitle))) return board.getChildAt(i);
        }
        throw new AssertionError("No widget " + title);
    }

    private static View row(ListView rows, String title) {
        // A ListView creates its child rows only during layout, so it is measured and laid out at
        // a fixed screen size first; rows beyond that height are never searched.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.textViewTitle);
            // Settings rows and detail rows title themselves with different view IDs, so the
            // second is tried when the first is absent.
            if (name == null) name = rows.getChildAt(i).findViewById(R.id.txtViewName);
            if (title.equals(name.getText().toString())) return rows.getChildAt(i);
        }
        // Returning null rather than failing lets callers use this inside waitFor until the row
        // appears.
        return null;
    }

    private static String text(View view, int id) {
        TextView text = view.findViewById(id);
        assertNotNull(text);
        return text.getText().toString();
    }
}

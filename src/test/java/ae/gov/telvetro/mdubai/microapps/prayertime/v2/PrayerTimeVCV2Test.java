/*
 * Robolectric tests of the prayer times screen against the stub server. open pushes the screen
 * into a NavigationBaseFragment on a themed plain activity, and the reminders test uses it too.
 * The tests compare the rows with the day's entry read straight from the service, drive the view
 * model to a later day, stop the server to get the failure alert, and open the service from the
 * main screen to find the reminders bell on the toolbar. await polls while draining the main
 * looper and does not assert when it times out.
 */
package ae.gov.telvetro.mdubai.microapps.prayertime.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.ActionMenuItemView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdemex.mdubai.R;
import com.ixdemex.mdubai.databinding.LayoutIconText2Binding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The prayer times screen opened as the app opens a service screen (pushed in a
 * NavigationBaseFragment): it shows the day's times that the prayer times service gives for Dubai.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerTimeVCV2Test {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    /**
     * Asserts the pushed fragment is on top before casting, so a wrong screen fails here rather
     * than with a ClassCastException.
     */
    static PrayerTimeVCV2 open() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        NavigationBaseFragment navigation = MainScreenService.push(activity, PrayerTimeVCV2.class, null);
        assertTrue(navigation.getLastFragment() instanceof PrayerTimeVCV2);
        return (PrayerTimeVCV2) navigation.getLastFragment();
    }

    /** The service's entry for the day, asked for directly. */
    private JsonObject serviceDay(Calendar day) throws Exception {
        String date = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(day.getTime());
        try (InputStream in = new URL(server.url + "/secure/iacad/prayertime/1.0.0/prayertimes?fromDate=" + date + "&toDate=" + date).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("Pray").get(0).getAsJsonObject();
        }
    }

    /** "17:05:00" as the screen writes it: "05:05" and "PM". */
    private static String[] clock(String time) throws Exception {
        java.util.Date at = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).parse(time);
        return new String[]{new SimpleDateFormat("hh:mm", Locale.ENGLISH).format(at), new SimpleDateFormat("a", Locale.ENGLISH).format(at)};
    }

    /**
     * A row shows the prayer's name in textViewDesc, its clock time in textViewTitle and AM or PM
     * in textViewAux.
     */
    private static void assertRow(LayoutIconText2Binding row, String name, String time) throws Exception {
        assertEquals(name, row.textViewDesc.getText().toString());
        assertEquals(clock(time)[0], row.textViewTitle.getText().toString());
        assertEquals(clock(time)[1], row.textViewAux.getText().toString());
    }

    @Test
    public void showsTodaysTimesOfDubaiFromTheService() throws Exception {
        PrayerTimeVCV2 screen = open();
        // The main container becomes visible once the times are shown; if the wait runs out, the
        // assertions below report it.
        await(() -> screen.binding.mainContainer.getVisibility() == View.VISIBLE);

        // Confirms that the screen itself asked the stub for prayer times, whatever dates it sent.
        assertTrue(server.received().toString(), server.received().stream().anyMatch(r -> r.startsWith("GET /secure/iacad/prayertime/1.0.0/prayertimes?fromDate=")));
        JsonObject today = serviceDay(Calendar.getInstance());
        assertEquals("Today", screen.binding.headerViewTimings.textViewValue.getText().toString());
        assertRow(screen.binding.llPrayerTimings.layoutIconTextFajr, "Fajr", today.get("Fajr").getAsString());
        assertRow(screen.binding.llPrayerTimings.layoutIconTextSunrise, "Sunrise", today.get("Shorooq").getAsString());
        assertRow(screen.binding.llPrayerTimings.layoutIconTextDhuhar, "Dhuhr", today.get("Duhr").getAsString());
        assertRow(screen.binding.llPrayerTimings.layoutIconTextAsar, "Asr", today.get("Asr").getAsString());
        assertRow(screen.binding.llPrayerTimings.layoutIconTextMaghrib, "Maghrib", today.get("Maghrib").getAsString());
        assertRow(screen.binding.llPrayerTimings.layoutIconTextIshaa, "Isha", today.get("Isha").getAsString());

        // The next prayer panel: the prayer in Dubai, and its countdown (or the time since it began).
        assertEquals("NEXT PRAYER", screen.binding.headerViewNextPrayer.textViewTitle.getText().toString());
        assertEquals("Dubai", screen.binding.llNextPrayer.layoutIconText2.textViewDesc.getText().toString());
        // Sunrise is not among the candidates for the next prayer.
        assertTrue(java.util.List.of("Fajr", "Dhuhr", "Asr", "Maghrib", "Isha")
                .contains(screen.binding.llNextPrayer.layoutIconText2.textViewTitle.getText().toString()));
        String remain = screen.binding.llNextPrayer.layoutText2Progressbar.textViewRemain.getText().toString();
        // Either a countdown such as "in 01:02:03" or, once the prayer has begun, a phrase such as
        // "started 4 min ago".
        assertTrue(remain, remain.matches("in \\d\\d:\\d\\d:\\d\\d|started \\d+ min ago"));
    }

    @Test
    public void aPickedDayShowsItsOwnTimesUnderItsDate() throws Exception {
        PrayerTimeVCV2 screen = open();
        await(() -> screen.binding.mainContainer.getVisibility() == View.VISIBLE);
        Calendar day = Calendar.getInstance();
        // Adding 20 days lets Calendar carry the date over into the next month or year when
        // needed.
        day.add(Calendar.DAY_OF_MONTH, 20);

        // Drives the view model directly with the day's year, month and day-of-month fields, as
        // Calendar gives them.
        screen.viewModel.fetchPrayerTimes(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        String header = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(day.getTime());
        // The header gives a picked day as a two-digit day, the full English month name and a
        // four-digit year instead of "Today".
        await(() -> header.equals(screen.binding.headerViewTimings.textViewValue.getText().toString()));

        assertEquals(header, screen.binding.headerViewTimings.textViewValue.getText().toString());
        JsonObject picked = serviceDay(day);
        assertRow(screen.binding.llPrayerTimings.layoutIconTextFajr, "Fajr", picked.get("Fajr").getAsString());
        assertRow(screen.binding.llPrayerTimings.layoutIconTextIshaa, "Isha", picked.get("Isha").getAsString());
    }

    @Test
    public void anUnreachableServiceIsReportedInAnAlert() throws Exception {
        // With the server stopped before the screen opens, its first fetch fails.
        server.stop();
        PrayerTimeVCV2 screen = open();
        // A loading dialog may show first: wait for the alert that reports the failure.
        String expected = RuntimeEnvironment.getApplication().getString(R.string.err_no_internet_connection);
        await(() -> expected.equals(MainScreenService.dialogMessage()));

        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.err_no_internet_connection),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The times stay hidden after the failure.
        assertEquals(View.GONE, screen.binding.mainContainer.getVisibility());
    }

    @Test
    public void theRemindersBellShowsOnTheToolbar() throws Exception {
        MDubaiUrls.HAPPINESS_SP_ID = "DSG";
        MDubaiTabActivity main = MainScreenService.mainScreen();
        // Opening through ServicesManager on the real tab activity places the screen's menu on
        // that activity's toolbar.
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_PRAYER_MOSQUE, main, "test");
        // Not in the overflow menu: the bell's own button, on the toolbar.
        View decor = main.getWindow().getDecorView();
        MainScreenService.waitFor(() -> bell(decor) != null, "the bell is not on the toolbar");
    }

    /**
     * Depth-first search of the view tree for a toolbar action view whose item has the library's
     * R.id.text id; it returns the first match, or null if there is none.
     */
    private static View bell(View view) {
        if (view instanceof ActionMenuItemView && ((ActionMenuItemView) view).getItemData().getItemId() == ae.gov.telvetro.R.id.text) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = bell(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Package-visible so the reminders test can use it. It polls up to 1000 times, 10 ms apart,
     * draining the main looper on each pass, and returns without failing when the time runs out.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

/*
 * Robolectric tests of the older prayer times screen, pushed into a NavigationBaseFragment on a
 * themed plain activity while the stub server runs. One test checks the six list rows against the
 * same day's entry that it asks the server for directly. The other test shifts the default time
 * zone to local midnight and watches the JVM's timer threads. It expects one to appear while the
 * screen counts down and the set to return to its earlier state once the screen is removed. Both
 * tests poll with await, which drains the main looper between tries.
 */
package ae.gov.telvetro.mdubai.microapps.prayertime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The older prayer times screen, opened as the app opens a service screen (in a
 * NavigationBaseFragment): it lists the day's six times of Dubai that the prayer times service
 * gives, under the city's name.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerTimeVCTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    @Test
    public void listsTheDaysTimesOfDubai() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        NavigationBaseFragment navigation = MainScreenService.push(activity, PrayerTimeVC.class, null);
        View screen = navigation.getLastFragment().getView();
        ListView list = screen.findViewById(R.id.listView);
        // The list fills asynchronously, so the test waits until the adapter holds all six rows.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);

        // Uses the same MM/dd/yyyy form and the same query as the screen, so both sides read the
        // same day's entry, which is the first element of "Pray".
        String date = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(new Date());
        JsonObject today;
        try (InputStream in = new URL(server.url + "/secure/iacad/prayertime/1.0.0/prayertimes?fromDate=" + date + "&toDate=" + date).openStream()) {
            today = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("Pray").get(0).getAsJsonObject();
        }
        List<String> expected = new ArrayList<>();
        // Index i pairs each name shown on screen with its key in the service's JSON; for example
        // "Shorooq" is shown as "Sunrise" and "Duhr" as "Dhuhr".
        String[] names = {"Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha"};
        String[] keys = {"Fajr", "Shorooq", "Duhr", "Asr", "Maghrib", "Isha"};
        for (int i = 0; i < 6; i++) {
            Date at = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).parse(today.get(keys[i]).getAsString());
            // Converts the service's 24-hour time to the screen's 12-hour form: "17:05:00" becomes
            // "05:05 PM".
            expected.add(names[i] + " " + new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(at));
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // A null convertView makes the adapter inflate a fresh row for each position.
            View row = list.getAdapter().getView(i, null, list);
            shown.add(((TextView) row.findViewById(R.id.textViewName)).getText() + " " + ((TextView) row.findViewById(R.id.textViewTime)).getText());
        }
        assertEquals(expected, shown);
        assertEquals("Dubai", ((TextView) screen.findViewById(R.id.tv_city_name)).getText().toString());
    }

    @Test
    public void theNextPrayersCountdownStopsWhenTheScreenIsLeft() throws Exception {
        // Midnight on the device, so that the day's prayers are all still to come and the next one's page counts down.
        TimeZone zone = TimeZone.getDefault();
        // This is the current UTC hour, since epoch milliseconds count from UTC midnight.
        long hour = TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis()) % 24;
        // The offset (36 - hour) % 24 - 12 lies between -12 and +11 and puts local time at hour 0.
        // For UTC hour 10 it gives 26 % 24 - 12 = -10 ("GMT-10:00"), and for hour 20 it gives 4
        // ("GMT+04:00"). Minutes are left as they are.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+03d:00", (36 - hour) % 24 - 12)));
        // Takes a snapshot of the timer threads before the screen opens, so that later comparisons
        // see only the threads the screen adds.
        Set<Thread> before = countdowns();
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            activity.setTheme(R.style.AppTheme);
            NavigationBaseFragment navigation = MainScreenService.push(activity, PrayerTimeVC.class, null);
            ListView list = navigation.getLastFragment().getView().findViewById(R.id.listView);
            await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
            // A new timer thread means the next prayer's countdown has started.
            await(() -> !countdowns().equals(before));

            // commitNow removes the navigation fragment synchronously, tearing the screen down
            // before the wait below.
            activity.getSupportFragmentManager().beginTransaction().remove(navigation).commitNow();
            await(() -> countdowns().equals(before));
        } finally {
            // Restored in finally so that later tests in the same JVM do not run in the shifted
            // zone.
            TimeZone.setDefault(zone);
        }
    }

    /** The countdowns' timer threads running. */
    private static Set<Thread> countdowns() {
        Set<Thread> timers = new HashSet<>();
        // java.util.Timer names its threads "Timer-" followed by a number, so this picks out live
        // Timer threads from any source, not only the screen's.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-") && thread.isAlive()) timers.add(thread);
        }
        return timers;
    }

    /**
     * Polls up to 1000 times with 10 ms sleeps (about 10 seconds), draining the main looper on
     * each pass so posted UI work can run. The final assertion makes a timeout fail the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}

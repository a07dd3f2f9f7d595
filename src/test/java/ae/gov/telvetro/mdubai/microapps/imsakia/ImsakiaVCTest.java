/*
 * Opens the Imsakia screen in Robolectric against the stub server and compares what it shows with
 * the timetable the same server returns. start() and stop() give each test a fresh server, and
 * open() builds a new activity, pushes the screen and returns its view. timetable() fetches the
 * server's JSON directly. expected() turns one day of it into the rows the list should show, and
 * rows() lays the list out and reads its rows, so the two compare as string lists. await() drains
 * the main looper while it polls but does not fail on its own, so the callers assert after it.
 */
package ae.gov.telvetro.mdubai.microapps.imsakia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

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

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The Imsakia opened as the app opens a service screen (pushed in a NavigationBaseFragment): it
 * shows the Ramadan timetable that the prayer times service gives, a day at a time, and the coming
 * Imsak or Iftar.
 */
@RunWith(RobolectricTestRunner.class)
public class ImsakiaVCTest {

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
     * Each call builds its own activity and sets the theme after setup; the pushed fragment is
     * checked to be the Imsakia screen before its view is returned.
     */
    private static View open() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        NavigationBaseFragment navigation = MainScreenService.push(activity, ImsakiaVC.class, null);
        assertTrue(navigation.getLastFragment() instanceof ImsakiaVC);
        return navigation.getLastFragment().getView();
    }

    private JsonObject timetable() throws Exception {
        // Reads the same imsakia response the screen receives, straight from the stub server, and
        // keeps only imsakTimingsMap, whose keys are day numbers as strings starting at "1".
        try (InputStream in = new URL(server.url + "/secure/iacad/prayertime/1.0.0/imsakia").openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("imsakTimingsMap");
        }
    }

    /** The rows as "name time am/pm". */
    private static List<String> rows(View screen) {
        RecyclerView list = screen.findViewById(R.id.rv_imsakia_timing);
        // Measured and laid out at 1080 by 3000 pixels so that all seven rows become child views
        // before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.tv_prayer_time_label) + " " + text(row, R.id.tv_prayer_time) + " " + text(row, R.id.tv_prayer_time_am_pm));
        }
        return rows;
    }

    private static List<String> expected(JsonObject day) {
        JsonObject t = day.getAsJsonObject("prayerTime");
        List<String> rows = new ArrayList<>();
        // Pairs each row label with its timetable key, in the order the list shows them. The
        // timetable's time string carries the am/pm part, so "Imsak 05:04 AM" built here matches a
        // row whose time and am/pm views read "05:04" and "AM".
        String[][] names = {{"Imsak", "imsak"}, {"Fajr", "fajr"}, {"Sunrise", "shorooq"}, {"Dhuhr", "dohur"}, {"Asr", "asr"}, {"Maghrib", "maghrib"}, {"Isha", "isha"}};
        for (String[] n : names) {
            rows.add(n[0] + " " + t.get(n[1]).getAsString());
        }
        return rows;
    }

    @Test
    public void showsTheDaysTimesOfTheTimetableAndAnotherDayWhenPicked() throws Exception {
        View screen = open();
        Spinner days = screen.findViewById(R.id.spinner_date);
        // Waits until the day spinner holds at least 29 entries and the list has rows.
        await(() -> days.getAdapter() != null && days.getAdapter().getCount() >= 29 && !rows(screen).isEmpty());

        assertTrue(server.received().toString(), server.received().contains("GET /secure/iacad/prayertime/1.0.0/imsakia"));
        JsonObject timetable = timetable();
        // There is one spinner entry per timetable day, and the first is labelled "Ramadan 1".
        assertEquals(timetable.size(), days.getAdapter().getCount());
        assertEquals("Ramadan 1", days.getAdapter().getItem(0));
        // Spinner positions start at 0 and timetable keys at 1, so position 0 is day "1".
        int shown = days.getSelectedItemPosition() + 1;
        assertEquals(expected(timetable.getAsJsonObject(String.valueOf(shown))), rows(screen));

        // The coming Imsak or Iftar, with the time left to it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cv_time_remaining).getVisibility());
        // This label is read from the screen as a whole and must be Imsak or Maghrib; which one it
        // is depends on the clock when the test runs.
        String label = text(screen, R.id.tv_prayer_time_label);
        assertTrue(label, label.equals("Imsak") || label.equals("Maghrib"));
        assertTrue(text(screen, R.id.tv_time_remaining_label).startsWith("Time remaining for "));

        // Picks a day other than the one shown: day 6 if day 5 is shown, otherwise day 5.
        // setSelection takes the zero-based position, so day 5 is position 4.
        int other = shown == 5 ? 6 : 5;
        days.setSelection(other - 1);
        // await() returns quietly when it runs out of tries, so the assertion after it is what
        // fails the test on a mismatch.
        await(() -> rows(screen).equals(expected(timetable.getAsJsonObject(String.valueOf(other)))));
        assertEquals(expected(timetable.getAsJsonObject(String.valueOf(other))), rows(screen));
    }

    @Test
    public void anUnreachableServiceIsReportedInAnAlert() throws Exception {
        // Stopping the server before the screen opens makes the screen's timetable request fail.
        server.stop();
        open();
        // A loading dialog may show first: wait for the alert that reports the failure.
        String expected = RuntimeEnvironment.getApplication().getString(R.string.err_no_internet_connection);
        // Polls until the dialog message is the no-connection text, passing over any loading
        // dialog shown first.
        await(() -> expected.equals(MainScreenService.dialogMessage()));

        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        // The alert's message is the framework's android.R.id.message view inside its content
        // view.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.err_no_internet_connection),
                text(alert.findViewById(android.R.id.content), android.R.id.message));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Tries up to 1000 times, 10 ms apart, about ten seconds, idling the main looper between
        // tries.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

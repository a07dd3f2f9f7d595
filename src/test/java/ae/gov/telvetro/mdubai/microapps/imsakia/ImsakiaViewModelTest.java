/*
 * Checks ImsakiaViewModel.upcomingPrayer on a fixed two-day timetable parsed by Gson, at clock
 * times built by at(). upcoming() flattens the result to one string of type, date, time and Hijri
 * label, or null when nothing comes, so each test is a single comparison.
 */
package ae.gov.telvetro.mdubai.microapps.imsakia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ae.gov.telvetro.mdubai.microapps.imsakia.model.ImsakPrayerResponseModel;
import ae.gov.telvetro.mdubai.microapps.imsakia.model.ImsakUpcomingPrayerModel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

/**
 * The coming Imsak or Iftar of the timetable: a passed one stays shown for an hour, then the next
 * one is; after the month's last Iftar there is none.
 */
@RunWith(RobolectricTestRunner.class)
public class ImsakiaViewModelTest {

    /**
     * The map lists day 2 before day 1, yet the first result below is day 1, so the choice does
     * not follow the JSON's key order.
     */
    private static final ImsakPrayerResponseModel TIMETABLE = new Gson().fromJson("{\"imsakTimingsMap\": {"
            + "\"2\": {\"date\": {\"gregorianDate\": \"12 March 2024\", \"hijriDay\": 2, \"hijriDateEnglish\": \"2 Ramadan 1445\"},"
            + " \"prayerTime\": {\"imsak\": \"05:03 AM\", \"fajr\": \"05:13 AM\", \"maghrib\": \"06:27 PM\"}},"
            + "\"1\": {\"date\": {\"gregorianDate\": \"11 March 2024\", \"hijriDay\": 1, \"hijriDateEnglish\": \"1 Ramadan 1445\"},"
            + " \"prayerTime\": {\"imsak\": \"05:04 AM\", \"fajr\": \"05:14 AM\", \"maghrib\": \"06:26 PM\"}}}}",
            ImsakPrayerResponseModel.class);

    private static Date at(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // clear() resets every field, so seconds and milliseconds are zero and each time is exact
        // to the minute in the default time zone.
        c.clear();
        c.set(2024, Calendar.MARCH, day, hour, minute);
        return c.getTime();
    }

    private static String upcoming(Date now) {
        ImsakUpcomingPrayerModel p = ImsakiaViewModel.upcomingPrayer(TIMETABLE, now);
        return p == null ? null : p.getPrayerTimeType() + " " + p.getGregorianDate() + " " + p.getPrayerTime() + " " + p.getHijriDateEnglish();
    }

    @Test
    public void beforeRamadanTheFirstImsakComes() {
        assertEquals("IMSAK 11 Mar 2024 05:04 AM 1 Ramadan 1445", upcoming(at(1, 12, 0)));
    }

    @Test
    public void afterImsakTheDaysIftarComesAndStaysForAnHourAfterItsTime() {
        // 06:00 is 56 minutes after the 05:04 Imsak, still within the hour, so Imsak stays. At
        // 06:05 it is 61 minutes past, so the day's Iftar at 06:26 PM comes.
        assertEquals("IMSAK 11 Mar 2024 05:04 AM 1 Ramadan 1445", upcoming(at(11, 6, 0)));
        assertEquals("MAGRIB 11 Mar 2024 06:26 PM 1 Ramadan 1445", upcoming(at(11, 6, 5)));
        // 19:20 is 54 minutes after the 18:26 Iftar, so Iftar stays. At 19:27 it is 61 minutes
        // past, so the next day's 05:03 AM Imsak comes.
        assertEquals("MAGRIB 11 Mar 2024 06:26 PM 1 Ramadan 1445", upcoming(at(11, 19, 20)));
        assertEquals("IMSAK 12 Mar 2024 05:03 AM 2 Ramadan 1445", upcoming(at(11, 19, 27)));
    }

    @Test
    public void afterTheLastIftarNothingComes() {
        // 20:00 is 93 minutes after the last day's 18:27 Iftar, and no later day exists, so the
        // result is null.
        assertNull(upcoming(at(12, 20, 0)));
    }
}

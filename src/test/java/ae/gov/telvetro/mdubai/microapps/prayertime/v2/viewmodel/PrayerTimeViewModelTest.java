/*
 * Checks how PrayerTimeViewModel.nextPrayer, given a list of days' prayer times and a moment,
 * returns a pair holding the last prayer that has come (first) and the next one to come (second).
 * Days are built by a helper that fixes the sunrise time. Moments are built by another helper with
 * their seconds cleared. Each result is compared as a "name@day-of-month time" string.
 */
package ae.gov.telvetro.mdubai.microapps.prayertime.v2.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ae.gov.telvetro.mdubai.microapps.prayertime.v2.PRAYERS;
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.model.NextPrayerInfo;
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.model.PrayerTimes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

import kotlin.Pair;

/**
 * Which prayer is next, and which came last: sunrise is not one, and after Isha the next is the
 * following day's Fajr.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerTimeViewModelTest {

    /**
     * Builds one day's times: the date gets a midnight time of day appended, and sunrise is always
     * 06:28:00, so each test can place a moment just after it.
     */
    private static PrayerTimes day(String date, String fajr, String duhr, String asr, String maghrib, String isha) {
        PrayerTimes day = new PrayerTimes();
        day.setDate(date + " 00:00:00");
        day.setFajr(fajr);
        day.setShorooq("06:28:00");
        day.setDuhr(duhr);
        day.setAsr(asr);
        day.setMaghrib(maghrib);
        day.setIsha(isha);
        return day;
    }

    /**
     * The later day is listed first, so the tests also cover days that are not given in date
     * order; Fajr differs by one minute between the two days, which shows which day an answer came
     * from.
     */
    private static final List<PrayerTimes> DAYS = List.of(
            day("03/16/2024", "05:10:00", "12:28:00", "15:53:00", "18:28:00", "19:45:00"),
            day("03/15/2024", "05:11:00", "12:28:00", "15:53:00", "18:28:00", "19:45:00"));

    /**
     * clear() zeroes every field first, so seconds and milliseconds are zero and a moment such as
     * 12:28 equals a prayer time exactly.
     */
    private static Calendar at(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.MARCH, day, hour, minute);
        return c;
    }

    private static String text(NextPrayerInfo info) {
        return info == null ? null : info.getName() + "@" + info.getDateTime().get(Calendar.DAY_OF_MONTH) + " " + info.getTime();
    }

    @Test
    public void atMiddayTheNextIsAsrAndTheLastDhuhr() {
        // At 13:00 Duhr (12:28) has passed and Asr (15:53) has not, so first is Duhr and second is
        // Asr, both on the same day.
        Pair<NextPrayerInfo, NextPrayerInfo> p = PrayerTimeViewModel.nextPrayer(DAYS, at(15, 13, 0));
        assertEquals(PRAYERS.ASR.getPrayerName() + "@15 15:53:00", text(p.getSecond()));
        assertEquals(PRAYERS.DUHUR.getPrayerName() + "@15 12:28:00", text(p.getFirst()));
        assertEquals(PRAYERS.ASR.getIcon(), (int) p.getSecond().getIcon());
    }

    @Test
    public void sunriseIsSkippedAndAPrayerAtThisVeryMinuteIsTheLast() {
        // At 06:30 sunrise (06:28) has passed but is not a prayer, so the next prayer is Duhr, not
        // sunrise.
        Pair<NextPrayerInfo, NextPrayerInfo> p = PrayerTimeViewModel.nextPrayer(DAYS, at(15, 6, 30));
        assertEquals(PRAYERS.DUHUR.getPrayerName() + "@15 12:28:00", text(p.getSecond()));
        // At exactly 12:28 Duhr already counts as the last prayer, not as the next one.
        p = PrayerTimeViewModel.nextPrayer(DAYS, at(15, 12, 28));
        assertEquals(PRAYERS.DUHUR.getPrayerName() + "@15 12:28:00", text(p.getFirst()));
        assertEquals(PRAYERS.ASR.getPrayerName() + "@15 15:53:00", text(p.getSecond()));
    }

    @Test
    public void afterIshaTheNextIsTomorrowsFajr() {
        Pair<NextPrayerInfo, NextPrayerInfo> p = PrayerTimeViewModel.nextPrayer(DAYS, at(15, 22, 0));
        assertEquals(PRAYERS.FAJR.getPrayerName() + "@16 05:10:00", text(p.getSecond()));
        assertEquals(PRAYERS.ISHA.getPrayerName() + "@15 19:45:00", text(p.getFirst()));
    }

    @Test
    public void beforeTheFirstDaysFajrThereIsNoLastAndAfterTheLastIshaNoNext() {
        // At 04:00 on the earlier day no listed prayer has passed, so first is null while second
        // is that day's Fajr at 05:11.
        Pair<NextPrayerInfo, NextPrayerInfo> p = PrayerTimeViewModel.nextPrayer(DAYS, at(15, 4, 0));
        assertNull(p.getFirst());
        assertEquals(PRAYERS.FAJR.getPrayerName() + "@15 05:11:00", text(p.getSecond()));
        // At 21:00 on the later day its Isha (19:45) has passed and no following day is listed, so
        // the whole pair is null, not just its second half.
        assertNull(PrayerTimeViewModel.nextPrayer(DAYS, at(16, 21, 0)));
    }
}

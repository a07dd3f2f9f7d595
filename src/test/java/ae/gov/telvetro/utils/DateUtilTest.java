/*
 * Checks DateUtil's difference in minutes and its countdown formatting.
 */
package ae.gov.telvetro.utils;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void differencesDoNotDependOnTheOrderOfTheDates() {
        Date earlier = new Date(0);
        // The dates are 25 minutes 30 seconds apart. The difference is truncated to 25 and is the
        // same in either order.
        Date later = new Date(25 * 60 * 1000 + 30 * 1000);
        assertEquals(25, DateUtil.getTimeDifferenceInMinutes(earlier, later));
        assertEquals(25, DateUtil.getTimeDifferenceInMinutes(later, earlier));
    }

    @Test
    public void countdownSecondsShowAsMinutesAndSeconds() {
        // 125 seconds gives 2 minutes and 5 seconds, both zero-padded to two digits. The second
        // argument is null here.
        assertEquals("02:05", DateUtil.getTimeStringFromMins(125, null));
    }
}

package ae.gov.telvetro.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date parsing, formatting and differences. Patterns use English names and digits unless a locale
 * is given.
 */
public class DateUtil {

    /**
     * Parses the text with the pattern, or returns null if it is null or doesn't match.
     */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(Date date, String pattern) {
        return formatDate(date, pattern, Locale.ENGLISH);
    }

    /**
     * Formats the date with the pattern in the locale; a null date gives null.
     */
    public static String formatDate(Date date, String pattern, Locale locale) {
        return date == null ? null : new SimpleDateFormat(pattern, locale).format(date);
    }

    /**
     * The same day at 00:00:00.000.
     */
    public static Date getHoursMinSecAsZeroWithDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The time between the two dates, whichever comes first, in milliseconds.
     */
    public static long getTimeDifferenceInMilliSeconds(Date first, Date second) {
        return Math.abs(first.getTime() - second.getTime());
    }

    /**
     * The time between the two dates in whole minutes.
     */
    public static long getTimeDifferenceInMinutes(Date first, Date second) {
        return TimeUnit.MILLISECONDS.toMinutes(getTimeDifferenceInMilliSeconds(first, second));
    }

    /**
     * A count of seconds as minutes and seconds, "mm:ss" (125 gives "02:05").
     */
    public static String getTimeStringFromMins(long seconds, Context context) {
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }
}

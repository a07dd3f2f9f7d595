package ae.gov.telvetro.mdubai.microapps.prayertime.v2.utils

import java.util.Calendar
import java.util.Date

/**
 * Day arithmetic of the prayer screens: prayer times are kept and compared by day, at midnight.
 */
object PrayerUtils {

    /**
     * The same day at 00:00:00.000.
     */
    @JvmStatic
    fun resetDateHMS(date: Date?): Date = resetCalendarHMS(date).time

    @JvmStatic
    fun resetCalendarHMS(date: Date?): Calendar {
        val cal = Calendar.getInstance()
        cal.time = date ?: Date()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal
    }

    /**
     * True when both fall on the same day.
     */
    @JvmStatic
    fun compareDates(first: Calendar, second: Calendar): Boolean =
        first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
                first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
}

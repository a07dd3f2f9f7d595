/*
 * Holds one day's prayer schedule, with times as strings read by Gson, and turns them into
 * Calendar values for that day when needed. The first read of currntDate parses the date string
 * into currentDate and then builds the prayer Calendars from it. Later reads reuse those values.
 * Gson skips the @Transient fields, so only that getter fills them. city picks the Arabic or
 * English name.
 */
package ae.gov.telvetro.mdubai.microapps.prayertime.v2.model

import ae.gov.telvetro.mdubai.microapps.prayertime.v2.utils.PrayerUtils
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.Utils
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class PrayerTimes(
    var id: Int,
    @SerializedName("Asr")
    var asr: String = "",
    @SerializedName("City")
    var cityAr: String = "",
    @SerializedName("CityE")
    var cityE: String = "",
    var cityId: Int = 0,
    @SerializedName("Duhr")
    var duhr: String = "",
    @SerializedName("Fajr")
    var fajr: String = "",
    @SerializedName("HDate")
    var hDate: String = "",
    @SerializedName("HDay")
    var hDay: String = "",
    @SerializedName("HMonth")
    var hMonth: String = "",
    @SerializedName("HMonthE")
    var hMonthE: String = "",
    @SerializedName("HYear")
    var hYear: String = "",
    @SerializedName("Isha")
    var isha: String = "",
    @SerializedName("Maghrib")
    var maghrib: String = "",
    @SerializedName("Shorooq")
    var shorooq: String = "",
    @SerializedName("Date")
    var date: String = "",
    var currentDate: Date,
    @Transient
    var nextPrayerUIInfo: NextPrayerInfo?,
    @Transient
    var prevPrayerUIInfo: NextPrayerInfo?,
    @Transient
    var timeAsr: Calendar?,
    @Transient
    var timeDhuhr: Calendar?,
    @Transient
    var timeFajr: Calendar?,
    @Transient
    var timeMaghrib: Calendar?,
    @Transient
    var timeIsha: Calendar?
) {
    /**
     * The transient fields start as null, so the first currntDate read runs the parsing.
     */
    constructor() : this(0, "", "", "", 1, "", "", "", "", "", "", "", "", "", "", "", Date(), null, null, null, null, null, null, null)

    /**
     * Builds the day prefix as month/day/year with no zero padding, such as 3/5/2024, and appends
     * each time string, such as 12:15:00. Shorooq is not converted.
     */
    private fun parseDates() {
        val cal = Calendar.getInstance()
        cal.time = currentDate
        val curDate = "${cal[Calendar.MONTH] + 1}/${cal[Calendar.DAY_OF_MONTH]}/${cal[Calendar.YEAR]}"
        timeAsr = Calendar.getInstance()
        timeAsr?.time = Utils.parseDate(curDate + " " + asr, "MM/dd/yyyy kk:mm:ss")
        timeDhuhr = Calendar.getInstance()
        timeDhuhr?.time = Utils.parseDate(curDate + " " + duhr, "MM/dd/yyyy kk:mm:ss")
        timeFajr = Calendar.getInstance()
        timeFajr?.time = Utils.parseDate(curDate + " " + fajr, "MM/dd/yyyy kk:mm:ss")
        timeMaghrib = Calendar.getInstance()
        timeMaghrib?.time = Utils.parseDate(curDate + " " + maghrib, "MM/dd/yyyy kk:mm:ss")
        timeIsha = Calendar.getInstance()
        timeIsha?.time = Utils.parseDate(curDate + " " + isha, "MM/dd/yyyy kk:mm:ss")
    }

    val currntDate: Calendar
        get() {
        // Parsing runs only while timeAsr is null, so the later reads return the stored values.
        if(timeAsr==null){
            // the date may come with or without a time part
            currentDate = try {
                PrayerUtils.resetDateHMS(SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH).parse(date))
            } catch (e: Exception) {
                // Handles date strings without a time part, such as 03/05/2024. If this parse also
                // fails, the exception leaves the getter.
                PrayerUtils.resetDateHMS(SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).parse(date))
            }
            parseDates()
        }
        return PrayerUtils.resetCalendarHMS(currentDate)
        }



    val city: String
        get() {
        // Uses the current app language on every read, so the result follows language changes.
        if(LocalizationUtility.isArabic())
            return cityAr
        return cityE

        }
}

/*
 * Lists the five daily prayers, pairing each one with a string key, a numeric id, an icon drawable
 * and a name string.
 */
package ae.gov.telvetro.mdubai.microapps.prayertime.v2

import com.ixdemex.mdubai.R

enum class PRAYERS(val key: String, val id: Int, val icon: Int, val prayerName: Int) {
    FAJR("FAJR", 1, R.drawable.ic_prayer_timing_fajr, R.string.fajar),
    DUHUR("DUHUR", 2, R.drawable.ic_prayer_timing_duhur, R.string.duhr),
    ASR("ASR", 3, R.drawable.ic_prayer_timing_asr, R.string.asr),
    MAGHRIB("MAGHRIB", 4, R.drawable.ic_prayer_timing_maghrib, R.string.maghrib),
    ISHA("ISHA", 5, R.drawable.ic_prayer_timing_isha, R.string.isha)
}

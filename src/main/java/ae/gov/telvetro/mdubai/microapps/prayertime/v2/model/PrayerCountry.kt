/*
 * Gson maps a country's JSON keys Name, NameE and Pray onto two name strings and a PrayerTimes
 * list.
 */
package ae.gov.telvetro.mdubai.microapps.prayertime.v2.model

import com.google.gson.annotations.SerializedName

data class PrayerCountry(
    @SerializedName("Name")
    val name: String,
    @SerializedName("NameE")
    val nameE: String,
    @SerializedName("Pray")
    val pray: List<PrayerTimes>
)

/*
 * Holds one zone's paid parking hours as Gson-mapped strings, with the days they apply to given in
 * English and in Arabic.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.zones

import com.google.gson.annotations.SerializedName

data class PaidParkingTimings(
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("daysEn")
    val daysEn: String,
    @SerializedName("daysAr")
    val daysAr: String
)

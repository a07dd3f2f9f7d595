/*
 * Describes one parking zone's attributes, read from JSON by Gson, plus a distance that code can
 * fill in afterwards.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.zones

import com.google.gson.annotations.SerializedName

/**
 * Only distance is mutable and lacks a SerializedName annotation; it starts at 0 when the object
 * is built in Kotlin.
 */
data class Attributes(
    @SerializedName("objectId") val objectId: Int,
    @SerializedName("zoneNo") val zoneNo: String,
    @SerializedName("areaEn") val areaEn: String,
    @SerializedName("areaAr") val areaAr: String,
    @SerializedName("communityNo") val communityNo: Int,
    @SerializedName("lastUpdatedDate") val lastUpdatedDate: Long,
    @SerializedName("paidParkingTimings") val paidParkingTimings: PaidParkingTimings,
    var distance: Float = 0f
)

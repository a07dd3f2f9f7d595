/*
 * Bundles the parameters of a nearest-zone query, which Gson writes under the annotated keys.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.zones

import com.google.gson.annotations.SerializedName

/**
 * The geometry property is a preformatted String rather than a structured point, and distance is
 * an Int, so no fractional distance can be sent.
 */
data class GetNearestParkingZoneRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("geometry")
    val geometry: String,
    @SerializedName("geometryType")
    val geometryType: String,
    @SerializedName("inSR")
    val inSR: Int,
    @SerializedName("spatialRel")
    val spatialRel: String,
    @SerializedName("distance")
    val distance: Int,
    @SerializedName("units")
    val units: String,
    @SerializedName("outFields")
    val outFields: String,
    @SerializedName("outSR")
    val outSR: Int,
    @SerializedName("f")
    val f: String
)

/*
 * Holds polygon outlines as rings, where each ring is a list of points and each point is a list of
 * Doubles.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.zones

import com.google.gson.annotations.SerializedName

data class Geometry(
    @SerializedName("rings")
    val rings: List<List<List<Double>>>
)

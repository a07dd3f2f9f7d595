/*
 * Gson model for a spatial reference, holding its wkid and latestWkid integers.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.zones

import com.google.gson.annotations.SerializedName

data class SpatialReference(
    @SerializedName("wkid")
    val wkid: Int,
    @SerializedName("latestWkid")
    val latestWkid: Int
)

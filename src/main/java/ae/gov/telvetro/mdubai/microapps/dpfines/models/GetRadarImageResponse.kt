/*
 * Gson-mapped response carrying a single non-null radarImage string.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.models

import com.google.gson.annotations.SerializedName

data class GetRadarImageResponse(
    @SerializedName("radarImage")
    val radarImage: String
)

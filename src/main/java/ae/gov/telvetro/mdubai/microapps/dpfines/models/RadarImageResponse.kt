/*
 * Top-level radar image reply; Gson maps its single getRadarImageResponse key to a
 * GetRadarImageResponse.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.models

import com.google.gson.annotations.SerializedName

data class RadarImageResponse(
    @SerializedName("getRadarImageResponse")
    val getRadarImageResponse: GetRadarImageResponse
)

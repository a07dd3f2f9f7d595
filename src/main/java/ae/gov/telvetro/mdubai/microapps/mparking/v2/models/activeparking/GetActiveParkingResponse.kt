/*
 * Top-level JSON envelope that Gson fills from the active-parking reply's
 * getAllChannelActiveVPResponse object.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.activeparking

import com.google.gson.annotations.SerializedName

data class GetActiveParkingResponse(
    @SerializedName("getAllChannelActiveVPResponse")
    val getAllChannelActiveVPResponse: GetAllChannelActiveVPResponse
)

/*
 * Wraps the active-parking query so Gson serializes it under the getAllChannelActiveVP JSON key.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.activeparking

import com.google.gson.annotations.SerializedName

data class GetActiveParkingRequest(
    @SerializedName("getAllChannelActiveVP")
    val getAllChannelActiveVP: GetAllChannelActiveVP
)

/*
 * Gson maps the reply's "return" array into returnValue, since return is a Kotlin keyword.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.activeparking

import com.google.gson.annotations.SerializedName

data class GetAllChannelActiveVPResponse(
    @SerializedName("return")
    val returnValue: List<Return>
)

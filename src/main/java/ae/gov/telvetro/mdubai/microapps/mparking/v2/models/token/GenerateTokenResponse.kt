/*
 * Holds the token reply as Gson reads it, with expires kept as a Long and ssl as a Boolean.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.token

import com.google.gson.annotations.SerializedName

data class GenerateTokenResponse(
    @SerializedName("token") val token: String,
    @SerializedName("expires") val expires: Long,
    @SerializedName("ssl") val ssl: Boolean
)

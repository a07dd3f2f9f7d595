/*
 * Holds the credentials and client details sent to request a token, with Gson mapping each field
 * to the JSON key named in its annotation.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.token

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null and has no default, so each value must be supplied when building the
 * request.
 */
data class GenerateTokenRequest(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("ip") val ip: String,
    @SerializedName("client") val client: String,
    @SerializedName("referer") val referer: String,
    @SerializedName("expiration") val expiration: Int,
    @SerializedName("f") val f: String
)

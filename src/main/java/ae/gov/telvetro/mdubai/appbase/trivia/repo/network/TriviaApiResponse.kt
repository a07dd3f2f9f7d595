/*
 * Holds the challenge reply, which Gson fills by the SerializedName keys. Every field is nullable,
 * so callers must handle null despite the declared defaults.
 */
package ae.gov.telvetro.mdubai.appbase.trivia.repo.network

import com.google.gson.annotations.SerializedName

data class TriviaApiResponse(
    @SerializedName("userAllowed") val userAllowed: Boolean? = false,
    @SerializedName("timestamp") val timestamp: Long? = 0,
    @SerializedName("errorCode") val errorCode: String? = "",
    @SerializedName("errorEn") val errorEn: String? = "",
    @SerializedName("errorAr") val errorAr: String? = "",
    @SerializedName("titleAr") val titleAr: String? = "",
    @SerializedName("titleEn") val titleEn:String? = "")

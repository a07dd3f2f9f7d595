/*
 * Holds the fields of a guest parking transaction, which Gson writes under the JSON keys named in
 * each SerializedName annotation.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.payment

import com.google.gson.annotations.SerializedName

/**
 * All eleven properties are non-null without defaults, so callers must supply each one; renaming a
 * property leaves its JSON key unchanged.
 */
data class InitiateGuestUserTxn(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("pwd")
    val pwd: String,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("plateNo")
    val plateNo: String,
    @SerializedName("plateSourceId")
    val plateSourceId: Int,
    @SerializedName("plateTypeId")
    val plateTypeId: Int,
    @SerializedName("plateColorId")
    val plateColorId: Int,
    @SerializedName("zoneNo")
    val zoneNo: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("reqSrcId")
    val reqSrcId: Int

)

/*
 * Gson request body asking for transaction history by userId, pwd, msisdn, a startDate/endDate
 * range, reqSrcId and a list of plates.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.history

import com.google.gson.annotations.SerializedName

/**
 * plateDetailsList starts as an empty list, so plates can be added without a null check.
 */
data class GetTxnHistory(
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("pwd")
    var pwd: String? = null,
    @SerializedName("plateDetailsList")
    var plateDetailsList: ArrayList<PlateDetailsList> = ArrayList(),
    @SerializedName("msisdn")
    var msisdn: String? = null,
    @SerializedName("startDate")
    var startDate: String? = null,
    @SerializedName("endDate")
    var endDate: String? = null,
    @SerializedName("reqSrcId")
    var reqSrcId: Int? = null
)

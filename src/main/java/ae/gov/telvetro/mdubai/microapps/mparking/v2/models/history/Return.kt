/*
 * Result body holding a status code, its description and the TxnHistoryList entries, with
 * txnHistoryList starting empty rather than null.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.history

import com.google.gson.annotations.SerializedName

data class Return(
    @SerializedName("statusCode")
    var statusCode: Int? = null,
    @SerializedName("statusDesc")
    var statusDesc: String? = null,
    @SerializedName("txnHistoryList")
    var txnHistoryList: ArrayList<TxnHistoryList> = ArrayList()
)

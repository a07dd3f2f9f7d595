/*
 * Outer response wrapper that Gson fills from the getTxnHistoryResponse key, defaulting to an
 * empty GetTxnHistoryResponse.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.history

import com.google.gson.annotations.SerializedName

data class HistoryResponse(
    @SerializedName("getTxnHistoryResponse")
    var getTxnHistoryResponse: GetTxnHistoryResponse? = GetTxnHistoryResponse()
)

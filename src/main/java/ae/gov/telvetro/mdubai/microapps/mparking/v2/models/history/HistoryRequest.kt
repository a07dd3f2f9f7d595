/*
 * Wraps GetTxnHistory under the getTxnHistory JSON key, starting with an empty instance.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.history

import com.google.gson.annotations.SerializedName

data class HistoryRequest(
    @SerializedName("getTxnHistory")
    var getTxnHistory: GetTxnHistory? = GetTxnHistory()
)

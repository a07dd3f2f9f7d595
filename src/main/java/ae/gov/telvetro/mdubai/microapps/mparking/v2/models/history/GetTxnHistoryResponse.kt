/*
 * Gson reads the JSON object under the key "return" into returnObj.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.history

import com.google.gson.annotations.SerializedName

data class GetTxnHistoryResponse(
    @SerializedName("return")
    var returnObj: Return? = Return()
)

/*
 * Middle response layer: Gson reads InitiateGuestUserTxnReturn from the initiateGuestUserTxnReturn
 * key.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.payment

import com.google.gson.annotations.SerializedName

data class InitiateGuestUserTxnResponse(
    @SerializedName("initiateGuestUserTxnReturn")
    val initiateGuestUserTxnReturn: InitiateGuestUserTxnReturn
)

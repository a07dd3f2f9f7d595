/*
 * Outer response layer: Gson reads the nested response from the initiateGuestUserTxnResponse key.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.payment

import com.google.gson.annotations.SerializedName

data class InitiateGuestUserTxnBaseResponse(
    @SerializedName("initiateGuestUserTxnResponse")
    val initiateGuestUserTxnResponse: InitiateGuestUserTxnResponse
)

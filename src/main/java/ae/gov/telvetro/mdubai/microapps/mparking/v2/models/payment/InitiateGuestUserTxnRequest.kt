/*
 * Nests InitiateGuestUserTxn under the initiateGuestUserTxn JSON key as the outer request object.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.payment

import com.google.gson.annotations.SerializedName

data class InitiateGuestUserTxnRequest(
    @SerializedName("initiateGuestUserTxn")
    val initiateGuestUserTxn: InitiateGuestUserTxn
)

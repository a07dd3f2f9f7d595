/*
 * Holds the innermost result of the guest transaction response, read by Gson from each annotated
 * key.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.payment

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a key absent from the JSON leaves an Int or Long at 0, a
 * Boolean false and a String null despite its non-null type.
 */
data class InitiateGuestUserTxnReturn(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("expiryTime")
    val expiryTime: Long,
    @SerializedName("holiday")
    val holiday: Boolean,
    @SerializedName("parkingDuration")
    val parkingDuration: Int,
    @SerializedName("paymentId")
    val paymentId: Int,
    @SerializedName("startTime")
    val startTime: Long,
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("statusDesc")
    val statusDesc: String,
    @SerializedName("totalDuration")
    val totalDuration: Int,
    @SerializedName("txnId")
    val txnId: String,
    @SerializedName("vpId")
    val vpId: Int
)

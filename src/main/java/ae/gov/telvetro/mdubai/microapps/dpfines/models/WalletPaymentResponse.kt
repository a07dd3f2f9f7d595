/*
 * Holds the JSON reply from starting a wallet payment. Gson fills each field by its serialized
 * name, and every field is a nullable String, so a key missing from the reply leaves that field
 * null.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.models

import com.google.gson.annotations.SerializedName

data class WalletPaymentResponse(

    @SerializedName("inquiryLogId")

    val inquiryLogId: String?,
    @SerializedName("fineNumber")
    val fineNumber: String?,
    @SerializedName("mobileNo")
    val mobileNo: String?,
    @SerializedName("fineTotalAmount")
    val fineTotalAmount: String?,
    @SerializedName("isDetailScreen")
    val isDetailScreen: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("transactionId")
    val transactionId: String?
)

package ae.gov.telvetro.mpay.model.paymentoptions

import com.google.gson.annotations.SerializedName

/**
 * This class represents the models of PaymentOption
 */
data class PaymentOption (
    @SerializedName("id") var id: Int,
    @SerializedName("type") var type: Int,
    @SerializedName("nameEn") var nameEn: String,
    @SerializedName("nameAr") var nameAr: String,
    @SerializedName("regOTPRequired") var regOTPRequired: Boolean,
    @SerializedName("payOTPRequired") var payOTPRequired: Boolean,
    @SerializedName("maximumAmount") var maximumAmount: Double,
    @SerializedName("maximumNoTransactions") var maximumNoTransactions: Int,
    @SerializedName("logoName") var logoName: String,
    @SerializedName("code") var paymentCode: PaymentCode
)

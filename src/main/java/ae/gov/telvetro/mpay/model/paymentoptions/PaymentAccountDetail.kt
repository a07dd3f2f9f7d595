package ae.gov.telvetro.mpay.model.paymentoptions

import com.google.gson.annotations.SerializedName

/**
 * This class represents the models of PaymentAccountDetail
 */
data class PaymentAccountDetail(
    @SerializedName("fieldName") var fieldName: String,
    @SerializedName("fieldValue") var fieldValue: String
)

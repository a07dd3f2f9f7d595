package ae.gov.telvetro.mpay.model.paymentoptions

import com.google.gson.annotations.SerializedName

/**
 * This class represents the models of PaymentAccountDetail
 */
data class PaymentAccountDetail(
    @SerializedName("fieldName") var fieldName: String,
    @SerializedName("fieldValue") var fieldValue: String
) {
    /**
     * The detail's name (e.g. "creditCardNumber", "type", "walletId"), as fieldName.
     */
    val key: String
        get() = fieldName

    /**
     * The detail's value, as fieldValue.
     */
    val value: String
        get() = fieldValue
}

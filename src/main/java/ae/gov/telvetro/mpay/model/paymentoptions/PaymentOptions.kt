package ae.gov.telvetro.mpay.model.paymentoptions

import com.google.gson.annotations.SerializedName

/**
 * This class represents the models of PaymentOptions
 */
data class PaymentOptions (
    @SerializedName("defaultOption") var defaultOption: Boolean,
    @SerializedName("paymentOption") var paymentOption: PaymentOption,
    @SerializedName("paymentAccounts") var paymentAccounts: ArrayList<PaymentAccounts>
) {
    /**
     * The option's accounts, as paymentAccounts.
     */
    val accounts: ArrayList<PaymentAccounts>
        get() = paymentAccounts
}

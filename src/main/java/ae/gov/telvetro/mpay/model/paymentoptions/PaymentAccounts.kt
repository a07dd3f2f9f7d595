package ae.gov.telvetro.mpay.model.paymentoptions

import com.google.gson.annotations.SerializedName

/**
 * This class represents the models of PaymentAccounts
 */
data class PaymentAccounts (
    @SerializedName("id") var id: Int,
    @SerializedName("paymentOptionId") var paymentOptionId: Int,
    @SerializedName("nickname") var nickname: String,
    @SerializedName("defaultAccount") var defaultAccount: Boolean,
    @SerializedName("accountDetails") var accountDetails: ArrayList<PaymentAccountDetail> = arrayListOf(),
    @SerializedName("balance") var balance: Double
) {
    /**
     * Whether this is the customer's default account, as defaultAccount.
     */
    val isDefault: Boolean
        get() = defaultAccount

    /**
     * The account's details, as accountDetails.
     */
    val details: ArrayList<PaymentAccountDetail>
        get() = accountDetails
}

package ae.belvatro.librarypayment.payment.interfaces

import ae.gov.telvetro.mpay.model.paymentoptions.WalletStatus
import ae.belvatro.librarypayment.mwallet.model.TransactionInputModel
import ae.belvatro.librarypayment.mwallet.response.TransactionResponse

import androidx.fragment.app.Fragment

/**
 * What the OTP step needs from the screen that started it: the account or batch that the OTP
 * confirms and in which mode ("account" when a wallet account is added, "transaction" when a
 * payment is confirmed), or, for an mWallet transaction (empty account and batch), the request to
 * verify or resend with; where to show the OTP screen; and who hears the outcome.
 */
interface IOTPActions {

    val accountId: Any?
        get() = ""

    val batchId: String
        get() = ""

    val verificationMode: String
        get() = "account"

    /**
     * The transaction to send: with the OTP when isOtpRequest, else for a new OTP. Null when the
     * OTP does not confirm an mWallet transaction.
     */
    fun getWalletOTPRequest(isOtpRequest: Boolean, otp: String): TransactionInputModel? = null

    fun onOTPCompletion(response: TransactionResponse?, status: WalletStatus)

    fun pushFragment(fragment: Fragment)
}

package ae.belvatro.librarypayment.payment.interfaces

import java.io.Serializable

/**
 * Given by the caller of the payment screens (it travels in their arguments, hence Serializable):
 * starts the OTP step of a wallet payment or of a wallet account being added, for the account
 * (or payment batch) given, and reports its outcome to the listener.
 */
fun interface IOTP : Serializable {
    fun initiateOTP(accountId: String, isWalletId: Boolean, userName: String, listener: IOTPActions)
}

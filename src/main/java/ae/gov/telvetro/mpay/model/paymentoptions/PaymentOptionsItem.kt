/*
 * Holds one payment option as immutable values: English and Arabic names, amount and transaction
 * limits, and OTP flags for registration and payment.
 */
package ae.gov.telvetro.mpay.model.paymentoptions

data class PaymentOptionsItem(
    val code: String,
    val id: Int,
    val logoName: String,
    val maximumAmount: Double,
    val maximumNoTransactions: Int,
    val nameAr: String,
    val nameEn: String,
    val payOTPRequired: Boolean,
    val regOTPRequired: Boolean,
    val type: Int
)

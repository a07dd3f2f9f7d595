package ae.gov.telvetro.mpay.model.payment

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Status of a payment, keyed by its numeric value.
 *
 * 1 - SUCCESS
 * 2 - FAILED
 * 3 - PENDING OTP
 * */
enum class AccountPaymentStatus(val value: Int): Serializable {
    /**
     * Gson reads and writes this string, not the constant name; keep it equal to value.
     */
    @SerializedName("1")
    SUCCESS(1),
    @SerializedName("2")
    FAILED(2),
    @SerializedName("3")
    PENDING_OTP(3)
}

package ae.gov.telvetro.mpay.model.paymentoptions

import com.google.gson.annotations.SerializedName

/**
 * This class represents the models of PaymentCode
 */
enum class PaymentCode{
    /**
     * These annotations keep wire names fixed if constants are renamed; Gson yields null for
     * unknown codes.
     */
    @SerializedName("APPLE_PAY")
    APPLE_PAY,
    @SerializedName("CREDIT_CARD")
    CREDIT_CARD,
    @SerializedName("NOQODI")
    NOQODI
}

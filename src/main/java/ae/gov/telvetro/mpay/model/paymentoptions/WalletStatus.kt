/*
 * Lists the wallet status codes a response can carry, so code can compare constants instead of raw
 * numeric strings.
 */
package ae.gov.telvetro.mpay.model.paymentoptions

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class WalletStatus : Serializable {

    @SerializedName("7000001")
    ADD_ACCOUNT_PENDING_OTP,
    @SerializedName("7000002")
    ADD_ACCOUNT_SUCCESS,
    @SerializedName("7000003")
    ADD_ACCOUNT_FAILURE,
    @SerializedName("6000001")
    VERIFIED,
    @SerializedName("6000002")
    INVALID_OTP,
    @SerializedName("6000003")
    VERIFICATION_FAILED,
    @SerializedName("5000001")
    OTP_SENT_SUCCESSFULLY,
    @SerializedName("5000002")
    OTP_RESEND_FAILURE

}

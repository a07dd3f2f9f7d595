/*
 * Lists the OTP process kinds. Each constant carries its numeric code twice: as the string Gson
 * maps through @SerializedName, and as value for use in code. CustomerStatus parcels these
 * constants by name, not by value.
 */
package ae.gov.telvetro.mpay.model.registration

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class OTPProcessType(val value: Int) : Serializable {

    @SerializedName("5001")
    CUSTOMER_PROFILE_ACTIVATION(5001),
    @SerializedName("5002")
    FORGOT_CUSTOMER_PASSWORD(5002),
    @SerializedName("5003")
    CUSTOMER_PROFILE_STATUS(5003),
    @SerializedName("5004")
    CUSTOMER_LOGIN(5004),
    @SerializedName("5005")
    CUSTOMER_NEW_REGISTRATION(5005),
    @SerializedName("5006")
    CHANGE_CUSTOMER_EMAIL(5006),
    @SerializedName("5007")
    CHANGE_CUSTOMER_MOBILE(5007),
    @SerializedName("5008")
    UPDATE_CUSTOMER_MOBILE_2FA(5008),
    @SerializedName("5009")
    DEACTIVATE_PROFILE(5009)

}

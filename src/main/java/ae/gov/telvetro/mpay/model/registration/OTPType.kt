/*
 * Names the OTP delivery channel; Gson maps its string codes, and value holds the same number as
 * an Int.
 */
package ae.gov.telvetro.mpay.model.registration

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class OTPType(val value: Int) : Serializable {

    @SerializedName("1001")
    EMAIL(1001),
    @SerializedName("1002")
    PHONE(1002),
    @SerializedName("1003")
    COMMON_EMAIL_PHONE(1003)

}

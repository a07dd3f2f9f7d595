/*
 * Lists the login outcomes, each pairing a string status code from "0" to "11" with a readable
 * description, and makes them parcelable. Only the constant's name goes into the Parcel, and
 * createFromParcel turns it back into the constant with valueOf.
 */
package ae.gov.telvetro.mpay.model.login

import android.os.Parcel
import android.os.Parcelable

enum class LoginAuthenticationStatus(val statusCode: String, val statusDesc: String) : Parcelable {

    /**
     * Codes are strings, so a lookup must compare text: "10" matches EXPIRED_OTP, but the number
     * 10 is not equal to any code.
     */
    SUCCESS(statusCode = "0", statusDesc = "Success"),
    PENDING_OTP(statusCode = "1", statusDesc = "Pending OTP"),
    INVALID_USERNAME_PASSWORD(statusCode = "2", statusDesc = "Invalid username / password"),
    INVALID_REQUEST(statusCode = "3", statusDesc = "Invalid Request"),
    INVALID_OTP(statusCode = "4", statusDesc = "Invalid OTP"),
    MAX_RESEND_REACHED(statusCode = "5", statusDesc = "Maximum resend reached"),
    MAX_RETRY_REACHED(statusCode = "6", statusDesc = "Maximum retry reached"),
    INTERNAL_SYSTEM_ERRROR(statusCode = "7", statusDesc = "Internal system error"),
    INVALID_ACCESS_TOKEN(statusCode = "8", statusDesc = "Invalid access token"),
    INVALID_DEVICE(statusCode = "9", statusDesc = "Invalid Device"),
    EXPIRED_OTP(statusCode = "10", statusDesc = "Expired OTP"),
    INVALID_OTP_TYPE(statusCode = "11", statusDesc = "Invalid OTP Type");


    /**
     * Writing the name rather than the ordinal keeps parcels valid when constants are reordered,
     * but renaming a constant stops a parcel written under the old name from being read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginAuthenticationStatus> {
        override fun createFromParcel(parcel: Parcel): LoginAuthenticationStatus {
            // valueOf throws IllegalArgumentException for a name that matches no constant, and !!
            // throws if the string read is null.
            return LoginAuthenticationStatus.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LoginAuthenticationStatus?> {
            return arrayOfNulls(size)
        }
    }


}

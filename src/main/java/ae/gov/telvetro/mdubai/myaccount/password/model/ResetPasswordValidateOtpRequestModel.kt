/*
 * Holds the fields sent with an OTP check: the otp text, two nullable Int codes, a process token,
 * the customer's mobile and email, and a device signature. Gson uses the SerializedName keys for
 * JSON. The Parcelable methods write and read the same fields in one fixed order.
 */
package ae.gov.telvetro.mdubai.myaccount.password.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResetPasswordValidateOtpRequestModel(
    @SerializedName("otp")
    var otp: String?,
    @SerializedName("otpProcessTypeId")
    var otpProcessTypeId: Int?,
    @SerializedName("otpTypeId")
    var otpTypeId: Int?,
    @SerializedName("processToken")
    var processToken: String?,
    @SerializedName("customerMobile")
    var customerMobile: String?,
    @SerializedName("customerEmail")
    var customerEmail: String?,
    @SerializedName("deviceSignature")
    var deviceSignature: String?
) : Parcelable {

    /**
     * Each nullable Int takes a flag and then maybe a value. With otpProcessTypeId null and
     * otpTypeId 1, the ints read are 0, then 1, 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(otp)
        // The two Int blocks must stay in this order, because the constructor reads
        // otpProcessTypeId first.
        if (otpProcessTypeId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(otpProcessTypeId!!)
        }
        if (otpTypeId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(otpTypeId!!)
        }
        parcel.writeString(processToken)
        parcel.writeString(customerMobile)
        parcel.writeString(customerEmail)
        parcel.writeString(deviceSignature)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResetPasswordValidateOtpRequestModel> {
        override fun createFromParcel(parcel: Parcel): ResetPasswordValidateOtpRequestModel {
            return ResetPasswordValidateOtpRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<ResetPasswordValidateOtpRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}

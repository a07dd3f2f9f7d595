/*
 * Holds the fields sent to set a new password: the two password entries, a process token, the
 * customer's mobile and email, an OTP type code and a device signature. Gson maps each property to
 * the JSON key named in its SerializedName annotation. Parcelable lets the object travel inside a
 * Bundle or Intent. writeToParcel and the Parcel constructor must handle the fields in exactly the
 * same order, or values land in the wrong properties.
 */
package ae.gov.telvetro.mdubai.myaccount.password.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConfirmResetPasswordRequestModel(
    @SerializedName("newPassword")
    var newPassword: String?,
    @SerializedName("confirmPassword")
    var confirmPassword: String?,
    @SerializedName("processToken")
    var processToken: String?,
    @SerializedName("customerMobile")
    var customerMobile: String?,
    @SerializedName("customerEmail")
    var customerEmail: String?,
    @SerializedName("otpTypeId")
    var otpTypeId: Int?,
    @SerializedName("deviceSignature")
    var deviceSignature: String?
) : Parcelable {

    /**
     * Kotlin evaluates arguments left to right, so the null flag for otpTypeId is read before its
     * value, matching the order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(newPassword)
        parcel.writeString(confirmPassword)
        parcel.writeString(processToken)
        parcel.writeString(customerMobile)
        parcel.writeString(customerEmail)
        if (otpTypeId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(otpTypeId!!)
        }
        parcel.writeString(deviceSignature)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfirmResetPasswordRequestModel> {
        override fun createFromParcel(parcel: Parcel): ConfirmResetPasswordRequestModel {
            return ConfirmResetPasswordRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<ConfirmResetPasswordRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries the customer's mobile, email, an OTP type code and a device signature, with Gson JSON
 * keys and Parcelable support. Unlike the other models here, it is an open class rather than a
 * data class, so it gets no generated equals, hashCode or copy.
 */
package ae.gov.telvetro.mdubai.myaccount.password.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ResetPasswordRequestModel(
    @SerializedName("customerMobile")
    var customerMobile: String?,
    @SerializedName("customerEmail")
    var customerEmail: String?,
    @SerializedName("otpTypeId")
    var otpTypeId: Int?,
    @SerializedName("deviceSignature")
    var deviceSignature: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * A nullable Int is written as a flag followed by the value: otpTypeId 2 gives the ints 1, 2,
     * while null gives a lone 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    companion object CREATOR : Parcelable.Creator<ResetPasswordRequestModel> {
        override fun createFromParcel(parcel: Parcel): ResetPasswordRequestModel {
            return ResetPasswordRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<ResetPasswordRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries processToken, otpExpiryMin and maskValue as Gson reads them from JSON, and can be passed
 * through a Parcel. The Parcel layout is a string, then a null flag with an optional int, then a
 * string.
 */
package ae.gov.telvetro.mdubai.myaccount.password.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponseModel(
    @SerializedName("processToken")
    var processToken: String?,
    @SerializedName("otpExpiryMin")
    var otpExpiryMin: Int?,
    @SerializedName("maskValue")
    var maskValue: String?
) : Parcelable {

    /**
     * If the flag int is 0, otpExpiryMin becomes null and no second int is read. Any other flag
     * makes the next int the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processToken)
        if (otpExpiryMin == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(otpExpiryMin!!)
        }
        parcel.writeString(maskValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResetPasswordResponseModel> {
        override fun createFromParcel(parcel: Parcel): ResetPasswordResponseModel {
            return ResetPasswordResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<ResetPasswordResponseModel?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds login authentication data exchanged as JSON, with Gson mapping each annotated key to its
 * property, and lets it be passed in an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * must handle all eight properties in the same order.
 */
package ae.gov.telvetro.mpay.model.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginAuthenticationModel (

    @SerializedName("mobileNumber")
    var mMobileNumber : String? ,

    @SerializedName("otpToken")
    var mOtpToken : String? ,

    @SerializedName("accessToken")
    var mAccessToken : String? ,

    @SerializedName("statusCode")
    var mStatusCode : String? ,

    @SerializedName("statusDesc")
    var mStatusDesc : String?,

    @SerializedName("userProfileActive")
    var mUserProfileActive: Boolean = false,

    @SerializedName("retryAfterMin")
    var mRetryAfterMin: String?,

    var deviceSignature: String


) : Parcelable {

    /**
     * Writes the properties in constructor order, and createFromParcel reads them back by
     * position, so adding or reordering a property means changing both sides together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mMobileNumber)
        parcel.writeString(mOtpToken)
        parcel.writeString(mAccessToken)
        parcel.writeString(mStatusCode)
        parcel.writeString(mStatusDesc)
        // The boolean is written as an int, true as 1 and false as 0, and the reader turns any
        // non-zero int back into true.
        parcel.writeInt(if (mUserProfileActive) 1 else 0)
        parcel.writeString(mRetryAfterMin)
        parcel.writeString(deviceSignature)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginAuthenticationModel> {
        override fun createFromParcel(parcel: Parcel): LoginAuthenticationModel {
            // Arguments follow the write order exactly; the last one, deviceSignature, is read
            // with !! because that property is a non-null String, so a null string there throws.
            return LoginAuthenticationModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LoginAuthenticationModel?> {
            return arrayOfNulls(size)
        }
    }

}

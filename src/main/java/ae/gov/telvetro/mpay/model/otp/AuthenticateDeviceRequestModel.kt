/*
 * Carries the device signature, user name and password for a device authentication request,
 * serialized by Gson under the annotated keys and passable in a Parcel. Every property defaults to
 * null, so a request can be built with only some fields set.
 */
package ae.gov.telvetro.mpay.model.otp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AuthenticateDeviceRequestModel (

        @SerializedName("deviceSignature")
        var mDeviceSignature: String? = null,

        @SerializedName("userName")
        var mUserName:String? = null,

        @SerializedName("password")
        var mPassword:String? = null

): Parcelable
{

    // This order must match the three readString calls in createFromParcel, and a null property is
    // written and read back as null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mDeviceSignature)
        parcel.writeString(mUserName)
        parcel.writeString(mPassword)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthenticateDeviceRequestModel> {
        override fun createFromParcel(parcel: Parcel): AuthenticateDeviceRequestModel {
            return AuthenticateDeviceRequestModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AuthenticateDeviceRequestModel?> {
            return arrayOfNulls(size)
        }
    }


}

package ae.gov.telvetro.mpay.model.otp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Otp request data parcelable.
 *
 * @property mOtp otp value
 * @property mOtpTypeId                     optional numeric id
 * @property mOtpProcessTypeId              optional numeric id
 * @property mDeviceSignature               optional device signature
 * @property mChangedDataValue              optional changed data value
 * @property mOtpType                       optional otp type
 * @property [mUserName] user name
 * @property [mOtpToken] otp token
 */
data class OtpRequestModel(
    @SerializedName("otp") var mOtp: String? = null,
    @SerializedName("otpTypeId") var mOtpTypeId: Int? = null,
    @SerializedName("otpProcessTypeId") var mOtpProcessTypeId: Int? = null,
    @SerializedName("deviceSignature") var mDeviceSignature: String? = null,
    @SerializedName("changedDataValue") var mChangedDataValue: String? = null,
    @SerializedName("otpType") var mOtpType: Int? = null,
    @SerializedName("otpToken") var mOtpToken: String? = null,
    @SerializedName("userName") var mUserName: String? = null
) : Parcelable {

    /**
     * Write to parcel. Nullable ints are preceded by a presence flag (0 = null, 1 = value follows).
     *
     * @param [parcel] The Parcel in which the object should be written.
     * @param [flags] Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in constructor order and createFromParcel reads them back in that
        // same sequence, so reordering or adding a field means changing both methods together.
        parcel.writeString(mOtp)
        // The presence flag goes before the value so the reader can tell null apart from any real
        // Int, including 0.
        parcel.writeInt(if (mOtpTypeId == null) 0 else 1)
        if (mOtpTypeId != null) {
            // The !! is needed because a var property cannot be smart-cast after the null check.
            parcel.writeInt(mOtpTypeId!!)
        }
        parcel.writeInt(if (mOtpProcessTypeId == null) 0 else 1)
        if (mOtpProcessTypeId != null) {
            parcel.writeInt(mOtpProcessTypeId!!)
        }
        parcel.writeString(mDeviceSignature)
        parcel.writeString(mChangedDataValue)
        parcel.writeInt(if (mOtpType == null) 0 else 1)
        if (mOtpType != null) {
            parcel.writeInt(mOtpType!!)
        }
        // The token is written before the user name to match the constructor order, even though
        // the KDoc lists them the other way round.
        parcel.writeString(mOtpToken)
        parcel.writeString(mUserName)

    }

    /**
     * Describe contents.
     *
     * @return 0
     */
    override fun describeContents(): Int {
        // No file descriptors are written, so the CONTENTS_FILE_DESCRIPTOR bit stays clear.
        return 0
    }

    /**
     * Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<OtpRequestModel> {
        /**
         * Create from parcel.
         *
         * @param [parcel] parcel object
         * @return [OtpRequestModel]
         */
        override fun createFromParcel(parcel: Parcel): OtpRequestModel {
            // Arguments are evaluated left to right, so each flag read runs before its value read.
            // When the flag is 0 the value read is skipped, matching a write that wrote no value.
            return OtpRequestModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * New array.
         *
         * @param [size] size of array
         * @return array of [OtpRequestModel]
         */
        override fun newArray(size: Int): Array<OtpRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}

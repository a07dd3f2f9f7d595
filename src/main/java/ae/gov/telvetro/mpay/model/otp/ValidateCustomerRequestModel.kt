package ae.gov.telvetro.mpay.model.otp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Request model for validating a customer.
 *
 * @property mProcessTypeId optional numeric id
 * @property mOtpTypeId     optional numeric id
 * @property mChangedDataValue optional changed data value
 * @property mDeviceSignature optional device signature value
 */
data class ValidateCustomerRequestModel(
    @SerializedName("processTypeId") var mProcessTypeId: Int? = null,
    @SerializedName("otpTypeId") var mOtpTypeId: Int? = null,
    @SerializedName("changedDataValue") var mChangedDataValue: String? = null,
    @SerializedName("deviceSignature") var mDeviceSignature: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        // No file descriptors are written.
        return 0
    }

    /**
     * Write to parcel. Nullable ints are preceded by a presence flag (0 = null, 1 = value follows).
     *
     * @param [parcel] The Parcel in which the object should be written.
     * @param [flags] Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is processTypeId, otpTypeId, changedDataValue, then deviceSignature.
        // createFromParcel reads in this exact sequence, so both methods must change together.
        parcel.writeInt(if (mProcessTypeId == null) 0 else 1)
        if (mProcessTypeId != null) {
            // A var property cannot be smart-cast, hence the !! after the null check.
            parcel.writeInt(mProcessTypeId!!)
        }
        parcel.writeInt(if (mOtpTypeId == null) 0 else 1)
        if (mOtpTypeId != null) {
            parcel.writeInt(mOtpTypeId!!)
        }
        parcel.writeString(mChangedDataValue)
        parcel.writeString(mDeviceSignature)
    }

    /**
     * Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<ValidateCustomerRequestModel> {
        /**
         * Create from parcel.
         *
         * @param [parcel] parcel object
         * @return [ValidateCustomerRequestModel]
         */
        override fun createFromParcel(parcel: Parcel): ValidateCustomerRequestModel {
            // Arguments are evaluated left to right, so each presence flag is read before its Int.
            // A 0 flag skips the value read, just as the write skipped it.
            return ValidateCustomerRequestModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * New array.
         *
         * @param [size] size of array
         * @return array of [ValidateCustomerRequestModel]
         */
        override fun newArray(size: Int): Array<ValidateCustomerRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}

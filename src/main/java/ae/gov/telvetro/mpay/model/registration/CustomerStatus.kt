/*
 * Holds a customer's verification and OTP state as Gson reads it from JSON, and makes it
 * Parcelable so it can travel in Android bundles and intents. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order and form. The two
 * nullable enums are written as a presence flag followed by the constant name, and the booleans as
 * 0 or 1 ints.
 */
package ae.gov.telvetro.mpay.model.registration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CustomerStatus(
    @SerializedName("otpExpiryMin")
    val otpExpiryMin: Int,
    @SerializedName("sentOTPProcessTypeId")
    val otpProcessTypeId: OTPProcessType?,
    @SerializedName("sentOTPTypeId")
    val otpTypeId: OTPType?,
    @SerializedName("maskValue")
    val maskValue: String?,
    @SerializedName("maskEmail")
    val maskEmail: String?,
    @SerializedName("maskMobile")
    val maskMobile: String?,
    @SerializedName("emailVerified")
    val emailVerified: Boolean,
    @SerializedName("mobileVerified")
    val mobileVerified: Boolean,
    @SerializedName("userProfileActive")
    val userProfileActive: Boolean,
    @SerializedName("newRegistration")
    val newRegistration: Boolean = false,
    @SerializedName("newOTPSent")
    val newOTPSent: Boolean = false,
    @SerializedName("customerUnregistered")
    val customerUnregistered: Boolean = false
) : Parcelable {
    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(otpExpiryMin)
        // A leading 0/1 flag marks whether the enum value is present
        if (otpProcessTypeId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The name is read back with valueOf, so it must match an OTPProcessType constant
            // exactly or unparcelling throws.
            out.writeString(otpProcessTypeId.name)
        }

        if (otpTypeId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(otpTypeId.name)
        }
        // Parcel.writeString records null itself, so these nullable strings need no presence flag.
        out.writeString(maskValue)
        out.writeString(maskEmail)
        out.writeString(maskMobile)
        // Each boolean becomes 1 for true or 0 for false, in constructor order; the reader treats
        // any nonzero value as true.
        out.writeInt(if (emailVerified) 1 else 0)
        out.writeInt(if (mobileVerified) 1 else 0)
        out.writeInt(if (userProfileActive) 1 else 0)
        out.writeInt(if (newRegistration) 1 else 0)
        out.writeInt(if (newOTPSent) 1 else 0)
        out.writeInt(if (customerUnregistered) 1 else 0)
    }

    class Creator : Parcelable.Creator<CustomerStatus> {
        /**
         * Arguments are evaluated left to right, matching the write order. For example, a flag of
         * 0 gives null and reads no string, while a flag of 1 reads the name next. A mismatch
         * would shift every later read.
         */
        override fun createFromParcel(parcel: Parcel): CustomerStatus {
            return CustomerStatus(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else OTPProcessType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else OTPType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, which the caller then
         * populates.
         */
        override fun newArray(size: Int): Array<CustomerStatus?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerStatus> = Creator()
    }

}

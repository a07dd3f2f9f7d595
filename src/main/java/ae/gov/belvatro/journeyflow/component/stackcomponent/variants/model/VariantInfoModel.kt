/*
 * Holds the variant id parsed from JSON and lets it travel inside a Bundle or Intent as a
 * Parcelable. The id is the only value written and read back, in the same order.
 */
package ae.gov.belvatro.journeyflow.component.stackcomponent.variants.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "vId" is bound to vid through the SerializedName annotation.
 */
data class VariantInfoModel(
    @SerializedName("vId")
    val vid: String
): Parcelable {

    /**
     * Writes only vid, so createFromParcel below must read exactly one string back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vid)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, which is the field that Parcelable unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<VariantInfoModel> {
        override fun createFromParcel(parcel: Parcel): VariantInfoModel {
            // The !! makes a null read throw. vid is a non-null String, so a parcel written by
            // writeToParcel always holds a value here.
            return VariantInfoModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VariantInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one named option with a string value and a selection flag, filled by Gson from the
 * SerializedName keys and passed between Android components as a Parcelable.
 */
package ae.gov.belvatro.journeyflow.component.amenity.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AmenityItem(
    @SerializedName("name") var name: String?,
    @SerializedName("value") var value: String?,
    @SerializedName("isSelected") var isSelected: Boolean
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        // The Boolean is stored as an int, and createFromParcel reads the fields in this same
        // order, treating any nonzero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmenityItem> {
        override fun createFromParcel(parcel: Parcel): AmenityItem {
            return AmenityItem(parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AmenityItem?> {
            return arrayOfNulls(size)
        }
    }
}

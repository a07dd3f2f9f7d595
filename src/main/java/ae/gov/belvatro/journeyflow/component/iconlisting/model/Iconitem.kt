/*
 * Describes one icon entry that Gson maps from JSON by field name and that can be flattened into
 * an Android Parcel. writeToParcel writes the eleven fields in declaration order, and the Parcel
 * constructor reads them by position in that same order. Any field that is added, removed or
 * reordered must therefore change in both places.
 */
package ae.gov.belvatro.journeyflow.component.iconlisting.model

import ae.gov.belvatro.journeyflow.model.ComponentText

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Iconitem(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("name")
    var name: String?,
    @SerializedName("value")
    var  value: String?,
    @SerializedName("requests")
    var requests: Int,
    @SerializedName("action")
    var action: Boolean,
    @SerializedName("icon")
    var icon: String,
    @SerializedName("backgroundColor")
    var backgroundColor: String?,
    @SerializedName("badgeColor")
    var badgeColor: String?,
    @SerializedName("tintColor")
    var tintColor: String?,
    @SerializedName("textAppearance")
    var textAppearance: String? = null,
    @SerializedName("titleOb")
    var titleObj: ComponentText? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as ComponentText?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeInt(requests)
        parcel.writeInt(if (action) 1 else 0)
        parcel.writeString(icon)
        parcel.writeString(backgroundColor)
        parcel.writeString(badgeColor)
        parcel.writeString(tintColor)
        parcel.writeString(textAppearance)
        // titleObj goes through Java serialization, and the nullable cast lets a null value pass,
        // matching the nullable cast on read.
        parcel.writeSerializable(titleObj as Serializable?)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Iconitem> {
        override fun createFromParcel(parcel: Parcel): Iconitem {
            return Iconitem(parcel)
        }

        override fun newArray(size: Int): Array<Iconitem?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a titled list of icon items that Gson parses from JSON and that can be passed through an
 * Android Parcel. Writing stores the title, then a presence flag, then the count and each item in
 * turn. The Parcel constructor reads back in that same order and hands each item to the item
 * creator, so both sides must change together.
 */
package ae.gov.belvatro.journeyflow.component.iconlisting.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IconListingModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("iconitems")
    val iconitems: ArrayList<Iconitem>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<Iconitem>(size)
            for (i in 0 until size) {
                list.add(Iconitem.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Presence flag, then size and items
        if (iconitems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconitems.size)
            for (iconitem in iconitems) {
                iconitem.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IconListingModel> {
        override fun createFromParcel(parcel: Parcel): IconListingModel {
            return IconListingModel(parcel)
        }

        override fun newArray(size: Int): Array<IconListingModel?> {
            return arrayOfNulls(size)
        }
    }
}

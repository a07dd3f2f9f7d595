/*
 * Describes an icon shown in a popup: Gson fills it from JSON, and it is passed between Android
 * components as a Parcelable. A Parcel has no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the nine fields in the same order. Strings are written
 * directly. Each nullable Int or Boolean is written as a presence flag first, then its value.
 */
package ae.gov.belvatro.journeyflow.customviews.popupui

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson matches these by their serialized keys, so iconUrl is read from the JSON key url. needsTint
 * and tintColor default to null when a constructor call leaves them out.
 */
data class PopupIcon(@SerializedName("icon")
                    var icon: String?,
                     @SerializedName("url")
                         var iconUrl: String?,
                     @SerializedName("iconWidth")
                         var iconWidth: Int?,
                     @SerializedName("iconHeight")
                         var iconHeight: Int?,
                     @SerializedName("shapeType")
                         var shapeType: String?,
                     @SerializedName("scale")
                         var scale: String?,
                     @SerializedName("base64")
                         var base64: String?,
                     @SerializedName("needsTint")
                         var needsTint: Boolean? = null,
                     @SerializedName("tintColor")
                         var tintColor: Int? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PopupIcon> {
        override fun createFromParcel(parcel: Parcel): PopupIcon {
            // Nullable values are stored as a presence flag followed by the value
            return PopupIcon(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0 )null  else  parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PopupIcon?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(iconUrl)
        // For example, an iconWidth of 48 writes 1 and then 48. A null iconWidth writes a single
        // 0, which createFromParcel reads back as null without reading a second int.
        if ( iconWidth == null) { parcel.writeInt(0) }else { parcel.writeInt(1); parcel.writeInt(iconWidth!!)  }
        if ( iconHeight  == null){ parcel.writeInt(0)} else {  parcel.writeInt(1); parcel.writeInt(iconHeight!!) }
        parcel.writeString(shapeType)
        parcel.writeString(scale)
        parcel.writeString(base64)
        // After its flag, needsTint is stored as 1 or 0, and the reader turns any nonzero value
        // back into true.
        if ( needsTint  == null){ parcel.writeInt(0)} else {  parcel.writeInt(1); parcel.writeInt(if (needsTint == true) {1 } else { 0 }) }
        if ( tintColor  == null){ parcel.writeInt(0)} else {  parcel.writeInt(1); parcel.writeInt(tintColor!!) }
    }

    override fun describeContents(): Int {
        return 0
    }
}

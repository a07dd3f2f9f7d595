/*
 * Describes one display cell: a time text, an optional prayer-time enum value and two optional Int
 * values, settable from JSON by Gson. Parceling writes time, then, for each nullable field, a
 * presence flag (1 or 0) followed by the value only when it is present.
 */
package ae.gov.telvetro.mdubai.microapps.imsakia.model

import ae.gov.telvetro.mdubai.microapps.prayertime.model.PrayerTime
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImsakPrayerTimingsCell(
    @SerializedName("time") var time: String? = null,
    @SerializedName("prayerTime") var prayerTime: PrayerTime.PRAYER_TIME? = null,
    @SerializedName("drawableId") var drawableId: Int? = null,
    @SerializedName("prayerName") var prayerName: Int? = null
) : Parcelable {
    /**
     * Reads mirror writeToParcel, and a 0 flag yields null without consuming a value. For example,
     * a cell with time "05:10" and only drawableId = 5 parcels as "05:10", 0, 1, 5, 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else PrayerTime.PRAYER_TIME.valueOf(parcel.readString()!!) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(time)
        // The enum is stored by its name and restored with valueOf, which throws if the name no
        // longer matches a constant.
        parcel.writeInt(prayerTime?.name?.let { 1 } ?: 0)
        prayerTime?.name?.let { parcel.writeString(it) }
        parcel.writeInt(drawableId?.let { 1 } ?: 0)
        drawableId?.let { parcel.writeInt(it) }
        parcel.writeInt(prayerName?.let { 1 } ?: 0)
        prayerName?.let { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImsakPrayerTimingsCell> {
        override fun createFromParcel(parcel: Parcel): ImsakPrayerTimingsCell {
            return ImsakPrayerTimingsCell(parcel)
        }

        override fun newArray(size: Int): Array<ImsakPrayerTimingsCell?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one selected day, filled by Gson or passed between Android components as a Parcelable. It
 * carries a Gregorian date text, a Hijri day number and a list of ImsakPrayerTimingsCell entries.
 * The nullable Int and the list are each preceded by a 1 or 0 flag so that null survives the round
 * trip. The constructor must read values in the same order writeToParcel writes them.
 */
package ae.gov.telvetro.mdubai.microapps.imsakia.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SelectedPrayerModel(

        @SerializedName("gregorianDate")
        var gregorianDate: String? = null,

        @SerializedName("hijriDay")
        var hijriDay: Int? = null,

        @SerializedName("prayerTimings")
        var prayerTimings: ArrayList<ImsakPrayerTimingsCell>? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if(parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            },
            if(parcel.readInt() != 0) {
                val size = parcel.readInt()
                val arrayList = ArrayList<ImsakPrayerTimingsCell>(size)
                repeat(size) {
                    arrayList.add(ImsakPrayerTimingsCell.CREATOR.createFromParcel(parcel))
                }
                arrayList
            } else {
                null
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gregorianDate)
        hijriDay?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        prayerTimings?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // Each cell writes itself inline, so it must read exactly what it writes, or every
            // later value is misaligned.
            repeat(it.size) {index ->
                it[index].writeToParcel(parcel, flags)
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedPrayerModel> = object : Parcelable.Creator<SelectedPrayerModel> {
            override fun createFromParcel(parcel: Parcel): SelectedPrayerModel {
                return SelectedPrayerModel(parcel)
            }

            override fun newArray(size: Int): Array<SelectedPrayerModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

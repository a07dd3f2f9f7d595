/*
 * Carries one upcoming prayer entry, which Gson can fill by the serialized names and Android can
 * pass as a Parcelable. It holds the Gregorian and Hijri date texts, the prayer kind, the time
 * text and a full Date. writeToParcel and the Parcel constructor must handle the six values in the
 * same order, and CREATOR builds instances through that constructor.
 */
package ae.gov.telvetro.mdubai.microapps.imsakia.model

import ae.gov.telvetro.mdubai.microapps.prayertime.model.PrayerTime.PRAYER_TIME
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ImsakUpcomingPrayerModel(

        @SerializedName("gregorianDate")
        var gregorianDate: String? = null,

        @SerializedName("hijriDateEnglish")
        var hijriDateEnglish: String? = null,

        @SerializedName("hijriDateArabic")
        var hijriDateArabic: String? = null,

        @SerializedName("prayerTimeType")
        var prayerTimeType: PRAYER_TIME? = null,

        @SerializedName("prayerTime")
        var prayerTime: String? = null,

        @SerializedName("prayerTimeWithDate")
        var prayerTimeWithDate: Date? = null

) : Parcelable {
    /**
     * Reads back in the order writeToParcel wrote: three strings, a flag with the enum name, the
     * time string, then the serialized Date.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() != 0) {
                // The enum is rebuilt from its name, so renaming a PRAYER_TIME constant breaks
                // parcels written under the old name.
                PRAYER_TIME.valueOf(parcel.readString()!!)
            } else {
                null
            },
            parcel.readString(),
            parcel.readSerializable() as Date?) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gregorianDate)
        parcel.writeString(hijriDateEnglish)
        parcel.writeString(hijriDateArabic)
        // A 1 or 0 flag comes before the name so that a null type reads back as null; for example,
        // null writes only a 0 and no string.
        prayerTimeType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(prayerTime)
        parcel.writeSerializable(prayerTimeWithDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImsakUpcomingPrayerModel> = object : Parcelable.Creator<ImsakUpcomingPrayerModel> {
            override fun createFromParcel(parcel: Parcel): ImsakUpcomingPrayerModel {
                return ImsakUpcomingPrayerModel(parcel)
            }

            override fun newArray(size: Int): Array<ImsakUpcomingPrayerModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Pairs a PrayerDate with a PrayerTime, filled from JSON by Gson through the serialized names and
 * passed between Android components as a Parcelable. Both fields are written as nested
 * parcelables, date first, and the Parcel constructor reads them back in that same order using
 * this class's class loader.
 */
package ae.gov.telvetro.mdubai.microapps.imsakia.model

import ae.gov.telvetro.mdubai.microapps.prayertime.model.PrayerDate
import ae.gov.telvetro.mdubai.microapps.prayertime.model.PrayerTime
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImsakPrayerTimeModel(
    @SerializedName("date") val date : PrayerDate,
    @SerializedName("prayerTime") val prayerTime : PrayerTime
) : Parcelable {
    /**
     * Each read uses !!, so a null written for either field makes unparceling throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<PrayerDate>(ImsakPrayerTimeModel::class.java.classLoader)!!,
        parcel.readParcelable<PrayerTime>(ImsakPrayerTimeModel::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(date, flags)
        parcel.writeParcelable(prayerTime, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImsakPrayerTimeModel> {
        override fun createFromParcel(parcel: Parcel): ImsakPrayerTimeModel {
            return ImsakPrayerTimeModel(parcel)
        }

        override fun newArray(size: Int): Array<ImsakPrayerTimeModel?> {
            return arrayOfNulls(size)
        }
    }
}

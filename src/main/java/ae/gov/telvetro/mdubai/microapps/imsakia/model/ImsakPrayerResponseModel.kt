/*
 * Holds a map of prayer-time entries keyed by string and looks an entry up either by key or by
 * matching a formatted Gregorian date against each entry's date. As a Parcelable, writeToParcel
 * stores the entry count, then each key followed by that value's own parcel data. The Parcel
 * constructor reads the same sequence back in the same order, so the two must change together.
 */
package ae.gov.telvetro.mdubai.microapps.imsakia.model

import ae.gov.telvetro.utils.DateUtil
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ImsakPrayerResponseModel(
    var imsakTimingsMap : HashMap<String, ImsakPrayerTimeModel>
) : Parcelable {
    fun getPrayerTimeModelForKey(key : String) : ImsakPrayerTimeModel? {
        if(imsakTimingsMap.containsKey(key)){
            return imsakTimingsMap[key]
        }
        return null
    }

    /**
     * Formats the date as day, full month name and four-digit year, then compares it
     * case-insensitively with each entry's gregorianDate. HashMap iteration order is unspecified,
     * so the fallback entry is whichever key the map yields first. An empty map makes first()
     * throw NoSuchElementException.
     */
    fun getPrayerTimeModelForGregorianDate(date : Date) : ImsakPrayerTimeModel? {
        val dateString = DateUtil.formatDate(date, "dd MMMM yyyy")
        for(entry in imsakTimingsMap){
            if(dateString.equals(entry.value.date.gregorianDate, ignoreCase = true)){
                return imsakTimingsMap[entry.key]
            }
        }

        // No entry matches the date, so fall back to the first one
        val firstKey=imsakTimingsMap.keys.first()
        return imsakTimingsMap[firstKey]
    }

    constructor(
        parcel: Parcel
    ) : this(
        parcel.readInt().let { size ->
            HashMap<String, ImsakPrayerTimeModel>(size).also {  map->
                repeat(size){
                    // Throws if a key was parceled as null.
                    val key = parcel.readString()!!
                    val value = ImsakPrayerTimeModel.CREATOR.createFromParcel(parcel)
                    map[key] = value
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also {
            it.writeInt(imsakTimingsMap.size)
            imsakTimingsMap.entries.forEach { entry ->
                it.writeString(entry.key)
                entry.value.writeToParcel(it, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImsakPrayerResponseModel> {
        override fun createFromParcel(parcel: Parcel): ImsakPrayerResponseModel {
            return ImsakPrayerResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<ImsakPrayerResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}

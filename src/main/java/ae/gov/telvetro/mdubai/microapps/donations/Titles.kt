package ae.gov.telvetro.mdubai.microapps.donations

import android.os.Parcel
import android.os.Parcelable

/**
 * What a charity's donation screen shows: its title, banner image (a drawable id), slogan,
 * campaign message, the subject line over its cause, and the label of the free amount.
 */
data class Titles(
    var title: String = "",
    var bannerImage: Int = 0,
    var slogan: String = "",
    var campaignMessage: String = "",
    var subjectMessage: String = "",
    var other: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(bannerImage)
        parcel.writeString(slogan)
        parcel.writeString(campaignMessage)
        parcel.writeString(subjectMessage)
        parcel.writeString(other)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Titles> {
        override fun createFromParcel(parcel: Parcel): Titles = Titles(
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        override fun newArray(size: Int): Array<Titles?> = arrayOfNulls(size)
    }
}

/*
 * Describes a watched flight by its number and scheduled value, both mapped by Gson. The id is
 * marked Transient, so Gson skips it, but it still goes into the parcel. Values are written as two
 * strings, then a presence int, then the id when it is present.
 */
package ae.gov.telvetro.mdubai.microapps.flightinfo.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WatchListModel(
        @SerializedName("flightNumber")
                    var flightNumber: String? = null,

        @SerializedName("scheduled")
                    var scheduled: String? = null,

        @Transient
                    var id : Int? = null
) : Parcelable {


    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(flightNumber)
            writeString(scheduled)
            // Presence flag, then the value
            val id = this@WatchListModel.id
            // A null id writes only 0, while id = 7 writes 1 then 7, so null stays distinct from
            // any number.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
        }
    }

    class Creator : Parcelable.Creator<WatchListModel> {
        /**
         * Kotlin evaluates arguments left to right, so the reads follow the write order:
         * flightNumber, scheduled, the flag, then the id only when the flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel) = WatchListModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt())

        override fun newArray(size: Int): Array<WatchListModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WatchListModel> = Creator()
    }
}

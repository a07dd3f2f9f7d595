/*
 * Holds the departures list that Gson fills from the "Departures24hrsDTRange" key, and lets it
 * travel through a Parcel. writeToParcel and the nested Creator share one layout: a presence int,
 * then a count, then each FlightInfo in list order. Each item is written and read through
 * FlightInfo's own Parcelable code.
 */
package ae.gov.telvetro.mdubai.microapps.flightinfo.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetDeparturesDateTimeRangeResponse(
        @SerializedName("Departures24hrsDTRange")
        var flights : List<FlightInfo>? = null
) : Parcelable{

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel exactly, or every later field is read from the
     * wrong offset.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence flag, then size and items
        val flights = this.flights
        // A null list writes only 0, while an empty list writes 1 then 0, so null and empty
        // survive the round trip as distinct values.
        if (flights == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(flights.size)
            for (info in flights) {
                info.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<GetDeparturesDateTimeRangeResponse> {
        override fun createFromParcel(parcel: Parcel): GetDeparturesDateTimeRangeResponse {
            val flights: ArrayList<FlightInfo>?
            if (parcel.readInt() == 0) {
                flights = null
            } else {
                val size = parcel.readInt()
                // The capacity comes from the written count, so the list does not grow while it is
                // filled.
                flights = ArrayList(size)
                for (i in 0 until size) {
                    // Items come back in the order they were written, each read by
                    // FlightInfo.CREATOR from the current parcel position.
                    flights.add(FlightInfo.CREATOR.createFromParcel(parcel))
                }
            }
            return GetDeparturesDateTimeRangeResponse(flights)
        }

        override fun newArray(size: Int): Array<GetDeparturesDateTimeRangeResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * rebuilding this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetDeparturesDateTimeRangeResponse> = Creator()

    }
}

/*
 * Wraps the flight status list that Gson fills from the "FlightStatusByNumber" key, and makes it
 * Parcelable. The parcel layout is a presence int, then the item count, then each FlightInfo
 * written by its own writeToParcel. The Creator reads those values back in the same order.
 */
package ae.gov.telvetro.mdubai.microapps.flightinfo.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetFlightStatusByNumberResponse(
        @SerializedName("FlightStatusByNumber")
        var flights: List<FlightInfo>? = null
) : Parcelable{


    override fun describeContents() = 0

    /**
     * Field order here is a contract with Creator.createFromParcel and must change in both places
     * together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence flag, then size and items
        val flights = this.flights
        // For example, null writes [0], while a list of two flights writes [1, 2] followed by both
        // flights' data.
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

    class Creator : Parcelable.Creator<GetFlightStatusByNumberResponse> {
        override fun createFromParcel(parcel: Parcel): GetFlightStatusByNumberResponse {
            val flights: ArrayList<FlightInfo>?
            if (parcel.readInt() == 0) {
                flights = null
            } else {
                val size = parcel.readInt()
                // The list is presized to the count read just before it, so it never resizes
                // during the loop.
                flights = ArrayList(size)
                for (i in 0 until size) {
                    // Each flight is rebuilt by FlightInfo.CREATOR, which consumes exactly the
                    // data that FlightInfo.writeToParcel produced.
                    flights.add(FlightInfo.CREATOR.createFromParcel(parcel))
                }
            }
            return GetFlightStatusByNumberResponse(flights)
        }

        override fun newArray(size: Int): Array<GetFlightStatusByNumberResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which Android needs in order to unparcel
         * this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetFlightStatusByNumberResponse> = Creator()

    }
}

/*
 * Mutable holder for one flight's index, number, airline and status text, passed between
 * components as a Parcelable. index starts at -1 until it is set. The Parcel constructor reads the
 * int first and then the three strings, matching the order in writeToParcel.
 */
package ae.gov.telvetro.mdubai.microapps.flightinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

class FlightInfoDetails : Parcelable {

    /**
     * Kept as a plain Int, so it comes back from a parcel exactly, including -1.
     */
    var index:Int = -1
    var flightNumber:String? = null
    var airlineName:String? = null
    var statusText:String? = null

    constructor() {}

    constructor(parcel:Parcel) : this() {
        index = parcel.readInt()
        flightNumber = parcel.readString()
        airlineName = parcel.readString()
        statusText = parcel.readString()
    }


    override fun writeToParcel(parcel:Parcel, flags:Int) {
        // write objects data to a parcel
        parcel.writeInt(index)
        parcel.writeString(flightNumber)
        parcel.writeString(airlineName)
        parcel.writeString(statusText)
    }

    override fun describeContents():Int = 0

    companion object {

        @JvmField
        val CREATOR:Parcelable.Creator<FlightInfoDetails> = object:Parcelable.Creator<FlightInfoDetails> {
            override fun createFromParcel(parcel:Parcel):FlightInfoDetails {
                return FlightInfoDetails(parcel)
            }

            // The Creator's contract allows null elements, and arrayOfNulls returns such an array.
            override fun newArray(size:Int):Array<FlightInfoDetails?> {
                return arrayOfNulls(size)
            }
        }
    }


}

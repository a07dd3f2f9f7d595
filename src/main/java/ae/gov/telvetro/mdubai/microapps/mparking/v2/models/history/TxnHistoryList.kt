/*
 * Holds one parking transaction history entry, filled by Gson from the JSON keys named in each
 * SerializedName, plus titleHeader and isManual, which carry no annotation. It is Parcelable so
 * entries can be passed between Android components: writeToParcel flattens the fields in
 * constructor order and Creator.createFromParcel reads them back in that same order. Both sides
 * must therefore change together whenever a field is added, removed or reordered.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.history

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TxnHistoryList(
    @SerializedName("chargeableAmt")
    var chargeableAmt:Int? = null,
    @SerializedName("createdOn")
    var createdOn: String? = null,
    @SerializedName("duration")
    var duration: Double? = null,
    @SerializedName("expiryTime")
    var expiryTime: String? = null,
    @SerializedName("msisdn")
    var msisdn: String? = null,
    @SerializedName("plateColor")
    var plateColor:String? = null,
    @SerializedName("plateColorId")
    var plateColorId:Int? = null,
    @SerializedName("plateNumber")
    var plateNumber: String? = null,
    @SerializedName("plateSource")
    var plateSource: String? = null,
    @SerializedName("plateSourceId")
    var plateSourceId:Int? = null,
    @SerializedName("plateType")
    var plateType:String? = null,
    @SerializedName("plateTypeId")
    var plateTypeId: Int? = null,
    @SerializedName("startTime")
    var startTime: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("ticketNo")
    var ticketNo:String?=null,
    @SerializedName("zoneNo")
    var zoneNo: String? = null,
    var titleHeader:String? = "",
    var isManual:Boolean? = false) : Parcelable {

    // Nullable numbers are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example chargeableAmt = 500 writes 1 then 500, while null writes only 0, so the
        // reader must check the flag before it reads a value.
        chargeableAmt.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        parcel.writeString(createdOn)
        duration.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(it) } }
        parcel.writeString(expiryTime)
        parcel.writeString(msisdn)
        parcel.writeString(plateColor)
        plateColorId.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        parcel.writeString(plateNumber)
        parcel.writeString(plateSource)
        plateSourceId.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        parcel.writeString(plateType)
        plateTypeId.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        parcel.writeString(startTime)
        parcel.writeString(status)
        parcel.writeString(ticketNo)
        parcel.writeString(zoneNo)
        parcel.writeString(titleHeader)
        // A set isManual takes two ints, the presence flag and then 1 for true or 0 for false, so
        // false becomes 1,0 while null becomes just 0.
        isManual.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } }
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TxnHistoryList> {
        override fun createFromParcel(parcel: Parcel): TxnHistoryList {
            // Kotlin evaluates arguments left to right, so each read lands on the field written at
            // the same position, and a flag of 0 skips the value read so that later fields stay
            // aligned.
            return TxnHistoryList(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        /**
         * Slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<TxnHistoryList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TxnHistoryList> = Creator()
    }
}

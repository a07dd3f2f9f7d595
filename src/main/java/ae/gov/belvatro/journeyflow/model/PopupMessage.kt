/*
 * Holds popup data that Gson fills from the JSON keys mId, actions, detailOb, iconOb and titleOb.
 * The title, detail and icon fields are private and can only be read through their getters. To
 * pass it through a Parcel, writeToParcel writes the single int 1. createFromParcel reads that int
 * and returns a new PopupMessage whose fields keep their null defaults.
 */
package ae.gov.belvatro.journeyflow.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PopupMessage() : Parcelable {
    @SerializedName("mId")
    var mId: Int? = null

    @SerializedName("actions")
    var actions: ArrayList<ActionInfo>? = null

    @SerializedName("detailOb")
    private var detailObj: ComponentText? = null

    @SerializedName("iconOb")
    private var iconOb: ComponentIcon? = null

    @SerializedName("titleOb")
    private var titleObj: ComponentText? = null

    fun getDetailObj(): ComponentText? = detailObj
    fun getIconOb(): ComponentIcon? = iconOb
    fun getTitleObj(): ComponentText? = titleObj

    companion object CREATOR : Parcelable.Creator<PopupMessage> {
        override fun createFromParcel(parcel: Parcel): PopupMessage {
            // Only a marker int is stored; the fields are not parcelled
            parcel.readInt()
            return PopupMessage()
        }

        override fun newArray(size: Int): Array<PopupMessage?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0


    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
}

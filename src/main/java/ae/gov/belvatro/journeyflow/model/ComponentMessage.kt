/*
 * Carries a named message with a value, a ComponentMessageType, arbitrary data and an id, filled
 * by Gson. Parcelable is implemented by hand: writing stores one int and reading consumes it, so
 * an instance passed through a Parcel arrives with every field null.
 */
package ae.gov.belvatro.journeyflow.model

import ae.gov.belvatro.journeyflow.customviews.popupui.ComponentMessageType
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ComponentMessage : Parcelable {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("type")
    var type: ComponentMessageType? = null

    @SerializedName("data")
    var data: Any? = null

    @SerializedName("mId")
    var mId: Int? = null

    override fun describeContents(): Int {
        return 0
    }

    // Only a presence marker is parcelled; fields are not carried across.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ComponentMessage> {
        override fun createFromParcel(parcel: Parcel): ComponentMessage {
            // Reads the marker int so the parcel position matches what writeToParcel wrote.
            parcel.readInt()
            return ComponentMessage()
        }

        override fun newArray(size: Int): Array<ComponentMessage?> {
            return arrayOfNulls(size)
        }
    }
}

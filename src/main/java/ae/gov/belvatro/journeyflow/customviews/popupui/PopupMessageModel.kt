/*
 * Carries an optional popup message id, which Gson maps from the JSON key mId, and makes it
 * Parcelable using the presence-flag layout that createFromParcel expects.
 */
package ae.gov.belvatro.journeyflow.customviews.popupui

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PopupMessageModel(
    @SerializedName("mId")
    var mId: Int? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PopupMessageModel> {
        override fun createFromParcel(parcel: Parcel): PopupMessageModel {
            // A presence flag precedes the optional id
            return PopupMessageModel(
                if (parcel.readInt() == 0) null else  parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PopupMessageModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When mId is set, the inner writeInt(1) runs before the outer call writes mId, so an id
        // of 7 writes 1 and then 7. A null id writes just 0.
        parcel.writeInt(if( mId == null ) 0 else {
            parcel.writeInt(1);mId!!
        })
    }
}

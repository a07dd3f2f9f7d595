/*
 * Holds everything one popup needs and makes part of it Parcelable. The presentation type, icon,
 * texts, button labels, popup icon and vertical position are written and read back, while actions,
 * click and dismiss listeners, spannables and text appearances come back as null.
 */
package ae.gov.belvatro.journeyflow.customviews.popupui

import android.content.DialogInterface
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.view.View

/**
 * Everything that PopupUI.Builder collected for one popup. Only the texts, the icon and the type
 * are parcelled; actions and listeners live in memory only, so a popup restored after process
 * death shows its texts without its callbacks.
 */
class PopUpDetails(
    var actions: ArrayList<PopupUIAction>?,
    var presentationType: ComponentMessageType,
    var onClick: RecyclerItemClickListener.OnItemClickListener?,
    var icon: Int?,
    var title: String?,
    var detail: String?,
    var posBtnText: String?,
    var posBntClick: View.OnClickListener?,
    var negBtnText: String?,
    var negBntClick: View.OnClickListener?,
    var caption: String?,
    var popupIcon: PopupIcon?,
    var onDismiss: ((dialog: DialogInterface) -> Unit)?,
    var setY: Int?
) : Parcelable {
    var titleSpannable: Spannable? = null
    var detailSpannable: Spannable? = null
    var captionSpannable: Spannable? = null
    var titleTextAppearance: Int? = null
    var detailTextAppearance: Int? = null

    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back one by one, so adding
     * or moving a field means changing both in step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(presentationType.name)
        // writeValue keeps a null icon or position distinct from a number.
        out.writeValue(icon)
        out.writeString(title)
        out.writeString(detail)
        out.writeString(posBtnText)
        out.writeString(negBtnText)
        out.writeString(caption)
        out.writeParcelable(popupIcon, flags)
        out.writeValue(setY)
    }

    companion object CREATOR : Parcelable.Creator<PopUpDetails> {
        override fun createFromParcel(parcel: Parcel): PopUpDetails {
            val loader = PopUpDetails::class.java.classLoader
            // The arguments follow the constructor's order, with null in each slot for a field
            // that is not parcelled; the type name is turned back into its enum constant through
            // valueOf.
            return PopUpDetails(null, ComponentMessageType.valueOf(parcel.readString()!!), null,
                parcel.readValue(loader) as Int?, parcel.readString(), parcel.readString(),
                parcel.readString(), null, parcel.readString(), null, parcel.readString(),
                parcel.readParcelable(loader), null, parcel.readValue(loader) as Int?)
        }

        override fun newArray(size: Int): Array<PopUpDetails?> = arrayOfNulls(size)
    }
}

/*
 * Wraps the list of property items that Gson reads from the "PropertyListItem" key, and makes the
 * wrapper Parcelable. writeToParcel and createFromParcel must read and write values in the same
 * order. getPropertyListItem exposes only the first item.
 */
package ae.gov.telvetro.mdubai.microapps.ejari.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class PropertiesList (
    @SerializedName("PropertyListItem") var propertiesList: ArrayList<PropertyListItem>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel layout is a null flag (0 for null, 1 otherwise), then the size, then each item.
     * For example, two items are written as 1, 2, item, item.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (propertiesList == null) dest.writeInt(0); else {
            dest.writeInt(1)
            dest.writeInt(propertiesList!!.size)
            if (propertiesList!!.size != 0) {
                for (i in propertiesList!!) {
                    dest.writeParcelable(i, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PropertiesList> {
        override fun createFromParcel(parcel: Parcel): PropertiesList {

            var list: ArrayList<PropertyListItem>?
            if (parcel.readInt() == 0) list = null; else {
                val size = parcel.readInt()
                list = ArrayList<PropertyListItem>(size)
                for (i in 0 until size) {
                    // The !! throws if a null item was read.
                    list.add(parcel.readParcelable(PropertiesList::class.java.classLoader)!!)
                }
            }
            return PropertiesList(list)
        }

        override fun newArray(size: Int): Array<PropertiesList?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Returns null when the list is null or empty, and otherwise returns its first element.
     */
    fun getPropertyListItem(): PropertyListItem? {

        if (!propertiesList.isNullOrEmpty()){
            return propertiesList!!.first()
        }else return null
    }


}

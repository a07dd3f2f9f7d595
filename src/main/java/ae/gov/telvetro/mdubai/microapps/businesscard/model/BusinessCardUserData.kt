/*
 * Carries an optional numeric id, an optional update flag and an optional FailureModel between
 * Android components as a Parcelable. The Parcel constructor reads the fields in the same order
 * writeToParcel writes them, and CREATOR rebuilds instances from that parcel.
 */
package ae.gov.telvetro.mdubai.microapps.businesscard.model

import ae.gov.telvetro.utils.model.FailureModel

import android.os.Parcel
import android.os.Parcelable

class BusinessCardUserData(var id: Int? = null,
                           var isDataUpdated:Boolean? = null,
                           var failureModel: FailureModel? = null
):Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readParcelable(FailureModel::class.java.classLoader)) {
    }

    /**
     * writeValue tags each value with its type, so a null id or flag survives the round trip and
     * comes back as null through the as? casts in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(isDataUpdated)
        parcel.writeParcelable(failureModel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BusinessCardUserData> {
        override fun createFromParcel(parcel: Parcel): BusinessCardUserData {
            return BusinessCardUserData(parcel)
        }

        override fun newArray(size: Int): Array<BusinessCardUserData?> {
            return arrayOfNulls(size)
        }
    }
}

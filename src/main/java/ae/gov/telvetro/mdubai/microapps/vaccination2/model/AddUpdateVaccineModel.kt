/*
 * Bundles a child vaccine entry, a list adapter position and the user's vaccination data so the
 * three can travel together inside an Android Parcel. The nested Creator reads the fields back in
 * exactly the order writeToParcel writes them.
 */
package ae.gov.telvetro.mdubai.microapps.vaccination2.model

import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData
import ae.gov.telvetro.mdubai.microapps.vaccination.model.VaccinationModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddUpdateVaccineModel (
    @SerializedName("vaccineID") var childVaccineModel: ChildVaccineModel,
    @SerializedName("adapterPosition") var  adapterPosition: Int,
    @SerializedName("userVaccine")var userVaccineModel:  UserData<VaccinationModel>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written inline with no presence marker, so createFromParcel must read it first through
        // ChildVaccineModel.CREATOR, and the field cannot be null here.
        childVaccineModel.writeToParcel(parcel, flags)
        parcel.writeInt(adapterPosition)
        // The cast requires the runtime UserData object to implement Parcelable, otherwise writing
        // throws ClassCastException.
        parcel.writeParcelable(userVaccineModel as Parcelable, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AddUpdateVaccineModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AddUpdateVaccineModel {
            return AddUpdateVaccineModel(
                ChildVaccineModel.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readParcelable<Parcelable>(AddUpdateVaccineModel::class.java.classLoader) as UserData<VaccinationModel>
            )
        }

        override fun newArray(size: Int): Array<AddUpdateVaccineModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddUpdateVaccineModel> = Creator()
    }
}

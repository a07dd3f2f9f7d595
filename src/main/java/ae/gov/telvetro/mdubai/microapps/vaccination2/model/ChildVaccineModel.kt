/*
 * Holds one vaccine entry for a child, which Gson maps to JSON under the annotated names, which is
 * shown in the UI through ComponentDataBinder, and which is written to a Parcel by hand. The
 * constructor parameters only seed the mutable properties declared further down. writeToParcel and
 * Creator.createFromParcel share a fixed field order: five strings, then three nullable ints and a
 * nullable status each behind a 0/1 flag, then the highlight flag. Changing one side without the
 * other misaligns every later read.
 */
package ae.gov.telvetro.mdubai.microapps.vaccination2.model

import ae.gov.telvetro.mdubai.microapps.vaccination.model.VaccinationModel
import ae.gov.telvetro.mdubai.microapps.vaccination2.utils.VaccinationStatus
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.belvatro.journeyflow.uiutils.ComponentDataBinder

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ChildVaccineModel(
    vaccineID: String? = null,
    vaccinationDate: String? = null,
    vaccinationGivenDate: String? = null,
    nameEn: String? = null,
    nameAr: String? = null,
    dueMonths: Int? = null,
    vaccinationId: Int? = null,
    id: Int? = null,
    vaccinationStatus: VaccinationStatus? = null,
    showHighlighted: Boolean = false
):Parcelable, ComponentDataBinder{
    /**
     * Copies the shared fields from a VaccinationModel. vaccinationGivenDate, vaccinationStatus
     * and showHighlighted keep their defaults of null, null and false, and a null argument leaves
     * every field null.
     */
    constructor(vaccineModel: VaccinationModel?) : this() {
        this.vaccineID = vaccineModel?.vaccineID
        this.vaccinationDate = vaccineModel?.vaccinationDate
        this.nameEn = vaccineModel?.nameEn
        this.nameAr = vaccineModel?.nameAr
        this.vaccinationId = vaccineModel?.vaccinationId
        this.id = vaccineModel?.id
        this.dueMonths = vaccineModel?.dueMonths
    }

    override fun getTitle() = ""

    /**
     * Kotlin's toString on a null Int? returns the text "null" rather than throwing.
     */
    override fun getDetail() = dueMonths.toString()

    override fun getSubDetail() = vaccinationDate

    /**
     * Picks the Arabic or English name from the current locale setting, and either name may be
     * null.
     */
    override fun getDetail2() = if (LocalizationUtility.isArabic()) nameAr else nameEn
    @SerializedName("vaccineID")
    var vaccineID: String? = vaccineID
    @SerializedName("vaccinationDate")
    var vaccinationDate: String? = vaccinationDate
    @SerializedName("vaccinationGivenDate")
    var vaccinationGivenDate: String? = vaccinationGivenDate
    @SerializedName("nameEn")
    var nameEn: String? = nameEn
    @SerializedName("nameAr")
    var nameAr: String? = nameAr
    @SerializedName("dueMonths")
    var dueMonths: Int? = dueMonths
    @SerializedName("vaccinationId")
    var vaccinationId: Int? = vaccinationId
    @SerializedName("id")
    var id: Int? = id
    @SerializedName("vaccinationStatus")
    var vaccinationStatus: VaccinationStatus? = vaccinationStatus
    @SerializedName("showHighlighted")
    var showHighlighted = showHighlighted

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vaccineID)
        parcel.writeString(vaccinationDate)
        parcel.writeString(vaccinationGivenDate)
        parcel.writeString(nameEn)
        parcel.writeString(nameAr)
        // Nullable values are preceded by a 0/1 presence flag
        if (dueMonths == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: a dueMonths of 6 writes 1 then 6, while null writes only 0, so the reader
            // checks the flag before reading a value.
            parcel.writeInt(dueMonths!!)
        }
        if (vaccinationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vaccinationId!!)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        if (vaccinationStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored by enum constant name, so the reader's valueOf throws
            // IllegalArgumentException if the name no longer matches a VaccinationStatus constant.
            parcel.writeString(vaccinationStatus!!.name)
        }
        parcel.writeInt(if (showHighlighted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChildVaccineModel> {
        override fun createFromParcel(parcel: Parcel): ChildVaccineModel {
            // Kotlin evaluates arguments left to right, so the reads run in the same order
            // writeToParcel wrote them, and inside each nullable slot the flag is read before the
            // value.
            return ChildVaccineModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else VaccinationStatus.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChildVaccineModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChildVaccineModel> = Creator()
    }
}

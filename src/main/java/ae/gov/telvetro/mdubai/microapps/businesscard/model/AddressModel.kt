package ae.gov.telvetro.mdubai.microapps.businesscard.model

import ae.gov.telvetro.utils.LocalizationUtility

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * An address of the business card, with its type (Home, Work... or a custom one) in both
 * languages. The country is kept by its lookup id and its names, so the card reads without the
 * country list.
 */
class AddressModel() : Parcelable {
    @SerializedName("key")
    var key: String? = null

    @SerializedName("typeEn")
    var typeEn: String? = null

    @SerializedName("typeAr")
    var typeAr: String? = null

    @SerializedName("street")
    var street: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("state")
    var state: String? = null

    @SerializedName("postalCode")
    var postalCode: String? = null

    @SerializedName("countryId")
    var countryId: String? = null

    @SerializedName("countryEn")
    var countryEn: String? = null

    @SerializedName("countryAr")
    var countryAr: String? = null

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        key = parcel.readString()
        typeEn = parcel.readString()
        typeAr = parcel.readString()
        street = parcel.readString()
        city = parcel.readString()
        state = parcel.readString()
        postalCode = parcel.readString()
        countryId = parcel.readString()
        countryEn = parcel.readString()
        countryAr = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(typeEn)
        parcel.writeString(typeAr)
        parcel.writeString(street)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(postalCode)
        parcel.writeString(countryId)
        parcel.writeString(countryEn)
        parcel.writeString(countryAr)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getValueType(): String? {
        return if (LocalizationUtility.isArabic()) typeAr else typeEn
    }

    fun getCountryName(): String? {
        return if (LocalizationUtility.isArabic()) countryAr ?: countryEn else countryEn ?: countryAr
    }

    /**
     * The address on one line, its non-empty parts from street to country separated by commas.
     */
    fun getFormattedAddress(): String {
        return listOf(street, city, state, postalCode, getCountryName())
            .filter { it.isNullOrBlank().not() }
            .joinToString(", ") { it!!.trim() }
    }

    /**
     * The address as a row of the card: its type and its text on one line.
     */
    fun toValuesModel(): ValuesModel {
        val model = ValuesModel()
        model.key = key
        model.typeEn = typeEn
        model.typeAr = typeAr
        model.value = getFormattedAddress()
        return model
    }

    /**
     * Address type options in english: the built-ins end with "Custom", then the custom ones.
     */
    fun getFieldTypeList(customList: ArrayList<String>): ArrayList<String> {
        val typeArray = ArrayList<String>()
        typeArray.add("Home")
        typeArray.add("Work")
        typeArray.add("Other")
        typeArray.add("Custom")
        typeArray.addAll(customList)
        return typeArray
    }

    /**
     * Address type options in arabic, index for index with getFieldTypeList.
     */
    fun getFieldTypeListArabic(customList: ArrayList<String>): ArrayList<String> {
        val typeArray = ArrayList<String>()
        typeArray.add("\u0627\u0644\u0645\u0646\u0632\u0644")
        typeArray.add("\u0627\u0644\u0639\u0645\u0644")
        typeArray.add("\u0622\u062e\u0631")
        typeArray.add("\u0625\u0646\u0634\u0627\u0621 \u0646\u0648\u0639 \u0645\u062e\u0635\u0635")
        typeArray.addAll(customList)
        return typeArray
    }

    fun getFieldTypes(customList: ArrayList<String>): List<String> {
        return if (LocalizationUtility.isArabic()) getFieldTypeListArabic(customList) else getFieldTypeList(customList)
    }

    companion object CREATOR : Parcelable.Creator<AddressModel> {
        override fun createFromParcel(parcel: Parcel): AddressModel {
            return AddressModel(parcel)
        }

        override fun newArray(size: Int): Array<AddressModel?> {
            return arrayOfNulls(size)
        }
    }
}

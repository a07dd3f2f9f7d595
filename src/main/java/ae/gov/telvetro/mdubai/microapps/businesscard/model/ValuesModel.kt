/*
 * Holds one key/value entry with English and Arabic type labels, filled from JSON through Gson's
 * SerializedName names and passed between components as a Parcelable. getValueType and
 * getFieldTypes both branch on LocalizationUtility.isArabic(), so the chosen label or option list
 * follows the current locale. getFieldTypes selects one of two fixed lookup tables by a field
 * category number. Each table appends any caller-supplied custom types after its built-in entries.
 * Parcel reading and writing keep the order key, typeEn, typeAr, value.
 */
package ae.gov.telvetro.mdubai.microapps.businesscard.model

import ae.gov.telvetro.utils.LocalizationUtility

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ValuesModel(): Parcelable{
    /**
     * Starts as an empty string rather than null, unlike the other three fields.
     */
    @SerializedName("value")
    var value = ""

    @SerializedName("key")
    var key:String? =null

    @SerializedName("typeEn")
    var typeEn: String? = null

    @SerializedName("typeAr")
    var typeAr: String? = null

    /**
     * Returns typeAr when isArabic() is true, else typeEn; either may be null if never set, and
     * there is no fallback to the other language.
     */
    fun getValueType():String?{
        return if(LocalizationUtility.isArabic()) typeAr else typeEn

    }
    /**
     * Reads in exactly the order writeToParcel writes: key, typeEn, typeAr, value. Changing one
     * side without the other would shift every field into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        key = parcel.readString()
        typeEn = parcel.readString()
        typeAr = parcel.readString()
        // toString() turns the nullable read result into the non-null String this field requires.
        value = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(typeEn)
        parcel.writeString(typeAr)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }



    /**
     * This method will return type options in english
     */
    fun getFieldTypeList(fieldType: Int, customList: ArrayList<String>):ArrayList<String>{
        // A new list is built on each call, so callers may modify the result without affecting
        // later calls.
        val typeArray = ArrayList<String>()
        // Each category lists its built-in entries with Custom last, then appends customList. For
        // fieldType 0 with customList ["Fax"], the result is Mobile, Work, Home, Main, Other,
        // Custom, Fax (7 items). fieldType 2, or any value other than 0, 1, 3, 4 or 5, matches no
        // branch and returns an empty list, ignoring customList.
        when (fieldType) {
            0 -> {
                typeArray.add("Mobile")
                typeArray.add("Work")
                typeArray.add("Home")
                typeArray.add("Main")
                typeArray.add("Other")
                typeArray.add("Custom")

                if (customList.isEmpty().not()) {
                    typeArray.addAll(customList)
                }
            }
            1 -> {
                typeArray.add("Home")
                typeArray.add("Work")
                typeArray.add("iCloud")
                typeArray.add("Other")
                typeArray.add("Custom")
                if (customList.isEmpty().not()) {
                    typeArray.addAll(customList)
                }
            }
            3 -> {
                typeArray.add("Homepage")
                typeArray.add("Home")
                typeArray.add("Work")
                typeArray.add("Other")
                typeArray.add("Custom")
                if (customList.isEmpty().not()) {
                    typeArray.addAll(customList)
                }
            }
            4 -> {
                typeArray.add("Twitter")
                typeArray.add("Facebook")
                typeArray.add("Snapchat")
                typeArray.add("LinkedIn")
                typeArray.add("Instagram")
                typeArray.add("Custom")
                if (customList.isEmpty().not()) {
                    typeArray.addAll(customList)
                }
            }
            // Largest table: seven named entries plus Custom, so built-in positions run 0 to 7
            // before any custom additions.
            5 -> {
                typeArray.add("Skype")
                typeArray.add("MSN Messenger")
                typeArray.add("Google Talk")
                typeArray.add("Facebook Messenger")
                typeArray.add("AIM")
                typeArray.add("Yahoo Messenger")
                typeArray.add("Jabber")
                typeArray.add("Custom")
                if (customList.isEmpty().not()) {
                    typeArray.addAll(customList)
                }
            }
        }
        return typeArray
    }


    /**
     * This method will return type options in arabic
     */
    fun getFieldTypeListArabic(fieldType: Int, customList: ArrayList<String>):ArrayList<String>{
        val typeArray = ArrayList<String>()
        // Uses the same category numbers and the same per-case entry counts as getFieldTypeList
        // (6, 5, 5, 6, 8), so a position chosen in one language lands on the same slot in the
        // other. Case 1 keeps the literal iCloud at the same position as in the English list.
        when (fieldType) {
            0 -> {
                typeArray.add("\u0627\u0644\u0647\u0627\u062a\u0641 \u0627\u0644\u0645\u062a\u062d\u0631\u0643")
                typeArray.add("\u0627\u0644\u0639\u0645\u0644")
                typeArray.add("\u0627\u0644\u0645\u0646\u0632\u0644")
                typeArray.add("\u0627\u0644\u0631\u0626\u064a\u0633\u064a")
                typeArray.add("\u0622\u062e\u0631")
                typeArray.add("\u0625\u0646\u0634\u0627\u0621 \u0646\u0648\u0639 \u0645\u062e\u0635\u0635")
                if (customList.isEmpty().not()) {
                    typeArray.addAll(customList)
                }
            }
            1 -> {
                typeArray.add("\u0627\u0644\u0645\u0646\u0632\u0644")
                typeArray.add("\u0627\u0644\u0639\u0645\u0644")
                typeArray.add("iCloud")
                typeArray.add("\u0622\u062e\u0631")
                typeArray.add("\u0625\u0646\u0634\u0627\u0621 \u0646\u0648\u0639 \u0645\u062e\u0635\u0635")
                if (customList.isEmpty().not()) {
                    typeArray.addAll(customList)
                }
            }
            3 -> {
                typeArray.add("\u0627\u0644\u0635\u0641\u062d\u0629 \u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629")
                typeArray.add("\u0627\u0644\u0645\u0646\u0632\u0644")
                typeArray.add("\u0627\u0644\u0639\u0645\u0644")
                typeArray.add("\u0622\u062e\u0631")
                typeArray.add("\u0625\u0646\u0634\u0627\u0621 \u0646\u0648\u0639 \u0645\u062e\u0635\u0635")
                if (customList.isEmpty().not()) {
                    typeArray.addAll(customList)
                }
            }
            4 -> {
                typeArray.add("\u062a\u0648\u064a\u062a\u0631")
                typeArray.add("\u0641\u064a\u0633\u0628\u0648\u0643")
                typeArray.add("\u0633\u0646\u0627\u0628 \u0634\u0627\u062a")
                typeArray.add("\u0644\u064a\u0646\u0643\u062f \u0625\u0646")
                typeArray.add("\u0627\u0646\u0633\u062a\u0642\u0631\u0627\u0645")
                typeArray.add("\u0625\u0646\u0634\u0627\u0621 \u0646\u0648\u0639 \u0645\u062e\u0635\u0635")
                if (customList.isEmpty().not()) {
                    typeArray.addAll(customList)
                }
            }
            5 -> {
                typeArray.add("\u0633\u0643\u0627\u064a\u0628")
                typeArray.add("\u0625\u0645 \u0625\u0633 \u0625\u0646 \u0645\u0627\u0633\u0646\u062c\u0631")
                typeArray.add("\u062c\u0648\u062c\u0644 \u062a\u0648\u0643")
                typeArray.add("\u0641\u064a\u0633\u0628\u0648\u0643 \u0645\u0627\u0633\u0646\u062c\u0631")
                typeArray.add("\u0625\u064a \u0622\u064a \u0625\u0645")
                typeArray.add("\u064a\u0627\u0647\u0648 \u0645\u0633\u0646\u062c\u0631")
                typeArray.add("\u062c\u0627\u0628\u0631")
                typeArray.add("\u0625\u0646\u0634\u0627\u0621 \u0646\u0648\u0639 \u0645\u062e\u0635\u0635")
                if (customList.isEmpty().not()) {
                    typeArray.addAll(customList)
                }
            }
        }
        return typeArray
    }


    /**
     * This method will return appropriate field types based on the current locale
     */
    fun getFieldTypes(fieldType: Int, customList: ArrayList<String>):List<String>{
        // Returns the ArrayList typed as List. The locale check runs on every call, so a language
        // change between calls switches which table comes back.
        return if (LocalizationUtility.isArabic()) getFieldTypeListArabic(fieldType, customList) else getFieldTypeList(fieldType, customList)
    }



    /**
     * CREATOR is the static Parcelable.Creator Android uses to rebuild ValuesModel instances from
     * a parcel. newArray returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ValuesModel> {
        override fun createFromParcel(parcel: Parcel): ValuesModel {
            return ValuesModel(parcel)
        }

        override fun newArray(size: Int): Array<ValuesModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Gson maps each plate-code lookup entry onto this Lookup<String>. Labels use the Arabic or
 * English fields, as LocalizationUtility.isArabic() decides on each call. getId fills uniqueId
 * when the JSON index is empty.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.models

import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.Lookup
import com.google.gson.annotations.SerializedName

data class LookupOptionV2(
@SerializedName("index")
    var uniqueId: String = "",
@SerializedName("plateCategory")
    val plateCategory: String = "",
@SerializedName("plateCategoryDescAr")
    val plateCategoryDescAr: String = "",
@SerializedName("plateCategoryDescEn")
    val plateCategoryDescEn: String = "",
@SerializedName("plateCode")
    val plateCode: String= "",
@SerializedName("plateCodeDescAr")
    val plateCodeDescAr: String= "",
@SerializedName("plateCodeDescEn")
    val plateCodeDescEn: String= "",
@SerializedName("plateSrc")
    val plateSrc: String= "",
@SerializedName("plateCodeId")
    val plateCodeId: String= "",
@SerializedName("description")
    val desc: String? = ""
) : Lookup<String> {
    override fun getDescription(): String {
        return if (LocalizationUtility.isArabic()) plateCodeDescAr else plateCodeDescEn
    }

    override fun getDropDownDescription(): String {
        val description = if (LocalizationUtility.isArabic()) plateCodeDescAr else plateCodeDescEn
        val category = if (LocalizationUtility.isArabic()) plateCategoryDescAr else plateCategoryDescEn

        // The match is case-sensitive. Any other plateSrc, empty included, gets the category
        // prefix, e.g. "Private - A".
        return if (plateSrc.equals("DXB")) {
            description
        } else {
            "$category - $description"
        }
    }

    // Builds a composite id from the plate fields when none was supplied
    override fun getId(): String {
        // The result is stored in uniqueId, which changes this data class's equals and hashCode
        // after the first call. For example, code A, source DXB, category 1 and id 5 give
        // "A:DXB:1:5".
        if (uniqueId.isEmpty()) this.uniqueId = "$plateCode:$plateSrc:$plateCategory:$plateCodeId"
        return uniqueId
    }

}

/*
 * Describes one plate option as a Lookup whose texts follow the current language; every field has
 * a default, so it can be built empty. The dropdown text adds a category prefix except for source
 * code DXB. The id is the supplied uniqueId, or a composite built on first request.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.plates

import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.Lookup

data class LookupOptionV3(var uniqueId:String= "", var plateCategoryDescAr:String? = "", var plateCategoryDescEn:String? = "", var plateSrc:String? = "", var plateSourceCode:String? = "",
                          var plateSrcId:Int? = 0, var plateColor:Int? = 0, var plateType:Int? = 0,
                          var descriptionAR: String? = "",
                          var descriptionEN: String? = ""): Lookup<String> {

    override fun getDescription(): String {
        return "${ if(LocalizationUtility.isArabic()) descriptionAR else descriptionEN }"
    }

    override fun getDropDownDescription(): String {
        val desc: String = "${ if(LocalizationUtility.isArabic()) descriptionAR else descriptionEN }"
        val categoryDesc:String = "${ if(LocalizationUtility.isArabic()) plateCategoryDescAr else plateCategoryDescEn }"

        // Only the exact code DXB skips the category prefix; any other code, null included, yields
        // text such as "Category - Description".
        if(plateSourceCode == "DXB") {
            return desc
        }
        else {
            return categoryDesc + " - " + desc
        }
    }

    // Builds and caches a composite id when none was supplied
    override fun getId(): String {
        if(uniqueId.isEmpty()) {
            // Example: code DXB, source Dubai, id 1 and English text Private give
            // "DXB:Dubai:1:Private"; because uniqueId is then non-empty, later field changes keep
            // this id.
            this.uniqueId = "$plateSourceCode:$plateSrc:$plateSrcId:$descriptionEN"
        }
        return uniqueId
    }
}

/*
 * Holds one plate colour entry read from JSON by Gson and offers it as a Lookup with a String id.
 * Both description methods return the Arabic or English text according to the current locale.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.plates

import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.Lookup
import com.google.gson.annotations.SerializedName

data class Colors(

    @SerializedName("plateColor")
    val plateColor: Int,

    @SerializedName("descriptionAR")
    val descriptionAR: String,

    @SerializedName("descriptionEN")
    val descriptionEN: String) : Lookup<String> {

    override fun getDescription(): String {
        return if(LocalizationUtility.isArabic()) descriptionAR else descriptionEN;

    }

    override fun getDropDownDescription(): String {
        return if(LocalizationUtility.isArabic()) descriptionAR else descriptionEN;

    }

    /**
     * The integer colour code becomes the id as decimal text, so colour 3 gives "3".
     */
    override fun getId(): String {
        return "${plateColor}";
    }
}

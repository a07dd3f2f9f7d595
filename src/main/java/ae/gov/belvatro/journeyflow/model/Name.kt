/*
 * Holds an English and an Arabic name read by Gson and exposes the one for the current language.
 */
package ae.gov.belvatro.journeyflow.model

import ae.gov.telvetro.utils.LocalizationUtility

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Name(
    @SerializedName("englishName")
    var englishName: String = "",
    @SerializedName("arabicName")
    var arabicName: String = ""
):Serializable {

    /**
     * Computed on each read, so it follows the current isArabic() result, not the one at creation.
     */
    val name get() = if (LocalizationUtility.isArabic()) arabicName else englishName
}

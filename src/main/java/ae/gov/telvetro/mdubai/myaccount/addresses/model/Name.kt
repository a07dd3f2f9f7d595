/*
 * Holds Gson-read Arabic and English texts and returns the one matching the current app language.
 */
package ae.gov.telvetro.mdubai.myaccount.addresses.model

import ae.gov.telvetro.utils.LocalizationUtility

import com.google.gson.annotations.SerializedName

data class Name(@SerializedName("ar") val ar: String, @SerializedName("en") val en: String) {
    /**
     * Rechecked on every read, so a language switch takes effect without rebuilding the object.
     */
    val name: String
        get() = if (LocalizationUtility.isArabic()) ar else en

    val nameEn: String
        get() = en

    val nameAR: String
        get() = ar
}

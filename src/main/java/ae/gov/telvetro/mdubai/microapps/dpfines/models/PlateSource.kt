/*
 * Holds one plate source as Gson reads it: a code, English and Arabic descriptions, and an emirate
 * number, each of which may be null.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.models

import com.google.gson.annotations.SerializedName

data class PlateSource(
    @SerializedName("code")
    val code: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("descriptionAr")
    val descriptionAr: String?,
    @SerializedName("emirate")
    val emirate: Int?
)

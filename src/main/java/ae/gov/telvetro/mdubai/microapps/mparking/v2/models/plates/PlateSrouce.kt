/*
 * Models a plate source read by Gson, with its numeric id, code and English and Arabic
 * descriptions.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.plates

import com.google.gson.annotations.SerializedName

data class PlateSrouce (

    @SerializedName("id")
    val id: Int,

    @SerializedName("code")
    val code: String,

    @SerializedName("descriptionEN")
    val descriptionEN: String,

    @SerializedName("descriptionAR")
    val descriptionAR: String)

package ae.gov.telvetro.mdubai.microapps.dpfines.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One plate code of the traffic fines plate codes lookup, handed from the vehicles list to the
 * traffic file fines screen in a Bundle, hence Serializable.
 */
data class DPLookup(
    @SerializedName("code")
    val code: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("descriptionAr")
    val descriptionAr: String?
) : Serializable

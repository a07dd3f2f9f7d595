/*
 * Describes one attribute of the zone data by its name, type and label, as Gson reads them from
 * JSON.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.zones

import com.google.gson.annotations.SerializedName

data class Fields(
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("alias")
    val alias: String
)

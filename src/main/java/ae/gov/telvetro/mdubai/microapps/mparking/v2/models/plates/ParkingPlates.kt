/*
 * Models one plate type as Gson reads it: its numeric type and source ids, English and Arabic
 * descriptions, its nested plate source and the colours listed for it.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.plates

import com.google.gson.annotations.SerializedName

data class ParkingPlates (

    @SerializedName("plateType")
    val plateType: Int,

    @SerializedName("plateSrcId")
    val plateSrcId: Int,

    @SerializedName("descriptionEN")
    val descriptionEN: String,

    @SerializedName("descriptionAR")
    val descriptionAR: String,

    @SerializedName("plateSrouce")
    val plateSrouce: PlateSrouce,

    @SerializedName("colors")
    val colors: List<Colors>)

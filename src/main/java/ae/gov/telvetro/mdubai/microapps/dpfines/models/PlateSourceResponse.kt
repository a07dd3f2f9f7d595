/*
 * Outer layer of the plate source reply, holding the plateSourceList object, which may be null.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.models

import com.google.gson.annotations.SerializedName

data class PlateSourceResponse(
    @SerializedName("plateSourceList")
    val plateSourceList: PlateSourceList?
)

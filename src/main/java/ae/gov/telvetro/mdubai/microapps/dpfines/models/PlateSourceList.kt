/*
 * Wraps the plateSource array; the list and each of its entries may be null.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.models

import com.google.gson.annotations.SerializedName

data class PlateSourceList(
    @SerializedName("plateSource")
    val plateSource: List<PlateSource?>?
)

/*
 * One plate entry in GetTxnHistory.plateDetailsList, naming a plate by its number plus color,
 * source and type ids, all as strings.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.history

import com.google.gson.annotations.SerializedName

data class PlateDetailsList(
    @SerializedName("plateColorId")
    var plateColorId: String? = null,
    @SerializedName("plateNumber")
    var plateNumber: String? = null,
    @SerializedName("plateSourceId")
    var plateSourceId: String? = null,
    @SerializedName("plateTypeId")
    var plateTypeId: String? = null
)

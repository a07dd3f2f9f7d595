/*
 * Describes one vehicle plate for the active-parking query.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.activeparking

import com.google.gson.annotations.SerializedName

/**
 * Gson writes all four identifiers as JSON strings, each under its property's name.
 */
data class PlateDetailsList(
    @SerializedName("plateColorId")
    val plateColorId: String,
    @SerializedName("plateNumber")
    val plateNumber: String,
    @SerializedName("plateSourceId")
    val plateSourceId: String,
    @SerializedName("plateTypeId")
    val plateTypeId: String
)

/*
 * Models a zone query reply, with field metadata, a spatial reference and the matched features.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.zones

import com.google.gson.annotations.SerializedName

/**
 * The features property is an ArrayList rather than a List, so callers can change the parsed
 * results in place.
 */
data class GetNearestParkingZoneResponse(
    @SerializedName("displayFieldName")
    val displayFieldName: String,
    @SerializedName("fieldAliases")
    val fieldAliases: FieldAliases,
    @SerializedName("geometryType")
    val geometryType: String,
    @SerializedName("spatialReference")
    val spatialReference: SpatialReference,
    @SerializedName("fields")
    val fields: List<Fields>,
    @SerializedName("features")
    val features: ArrayList<Features>
)

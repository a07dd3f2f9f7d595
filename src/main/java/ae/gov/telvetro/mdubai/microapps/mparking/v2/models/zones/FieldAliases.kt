/*
 * Holds the label that a zone query response reports for each attribute.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.zones

import com.google.gson.annotations.SerializedName

/**
 * The annotations fix the upper-case JSON keys, so renaming a property leaves Gson's mapping
 * unchanged.
 */
data class FieldAliases(
    @SerializedName("OBJECTID")
    val oBJECTID: String,
    @SerializedName("SUB_ZONE_NO")
    val sUB_ZONE_NO: String,
    @SerializedName("AREA_NAME_EN")
    val aREA_NAME_EN: String,
    @SerializedName("AREA_NAME_AR")
    val aREA_NAME_AR: String,
    @SerializedName("COMMUNITY_NUMBER")
    val cOMMUNITY_NUMBER: String,
    @SerializedName("LAST_EDITED_DATE")
    val lAST_EDITED_DATE: String
)

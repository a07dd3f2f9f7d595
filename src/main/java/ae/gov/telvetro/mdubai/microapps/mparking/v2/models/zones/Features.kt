/*
 * Pairs a zone's attributes and geometry with mutable display text and selection flags.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.zones

import com.google.gson.annotations.SerializedName

/**
 * Attributes and geometry may be null, so callers must handle either being absent; the four zone
 * texts start empty and the three flags false.
 */
data class Features(
    @SerializedName("attributes") val attributes: Attributes? = null,
    @SerializedName("geometry") val geometry: Geometry? = null,
    var zoneText1: String = "",
    var zoneText2: String = "",
    var zoneText3: String = "",
    var zoneText4: String = "",
    var isSelected: Boolean = false,
    var isTariff: Boolean = false,
    var isPreloaded: Boolean = false
)

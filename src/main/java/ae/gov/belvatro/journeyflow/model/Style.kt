/*
 * Layout settings keyed by sid. Both width and height use LayoutWidth and default to WRAP. The
 * JSON key layoutOrientation fills orientation, which defaults to VERTICAL.
 */
package ae.gov.belvatro.journeyflow.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Style(
    @SerializedName("sid")
    var sid: String?,
    @SerializedName("layoutWidth")
    var layoutWidth: LayoutWidth? = LayoutWidth.WRAP,
    @SerializedName("layoutHeight")
    var layoutHeight: LayoutWidth? = LayoutWidth.WRAP,
    @SerializedName("layoutOrientation")
    var orientation: LayoutOrientation? = LayoutOrientation.VERTICAL
) : Serializable

/*
 * Mutable icon settings read by Gson; every field is nullable and defaults to null, so any key
 * missing from the JSON stays null.
 */
package ae.gov.belvatro.journeyflow.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ComponentIcon(
    @SerializedName("icon") var icon: String? = null,
    @SerializedName("base64") var base64: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("size") var size: IconSize? = null,
    @SerializedName("shapeType") var shapeType: String? = null,
    @SerializedName("scale") var scale: String? = null,
) : Serializable

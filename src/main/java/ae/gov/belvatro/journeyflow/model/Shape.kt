/*
 * Describes a drawn shape: its type, background colour, padding (default 16), radius (default 0)
 * and an optional string array p.
 */
package ae.gov.belvatro.journeyflow.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Shape(
    @SerializedName("type") var shapeType: String,
    @SerializedName("backgroundColor") var backgroundColor: String,
    @SerializedName("padding") var padding: Int = 16,
    @SerializedName("p") var p: Array<String>?=null,
    @SerializedName("radius") var radius: Int = 0

) : Serializable

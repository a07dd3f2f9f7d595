/*
 * Text weight or slant; each constant's style string equals its own name and JSON name.
 */
package ae.gov.belvatro.journeyflow.model

import com.google.gson.annotations.SerializedName

enum class TextStyle(val style: String) {
    @SerializedName("REGULAR")
    REGULAR("REGULAR"),

    @SerializedName("BOLD")
    BOLD("BOLD"),

    @SerializedName("ITALIC")
    ITALIC("ITALIC");
}

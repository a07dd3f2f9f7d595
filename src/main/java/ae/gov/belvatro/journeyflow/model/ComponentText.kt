/*
 * Styled text settings for a component, read by Gson from the listed JSON keys.
 */
package ae.gov.belvatro.journeyflow.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ComponentText(
    @SerializedName("text") var text: String? = null,
    @SerializedName("textStyle") var textStyle: String? = null,
    @SerializedName("textColor") var textColor: String? = null,
    @SerializedName("textSize") var textSize: TextSize? = null,
    @SerializedName("alignment") var alignment: AlignmentState? = null,
    @SerializedName("maxLines") var maxLines: Int,
    @SerializedName("textAppearance") var textAppearance: String? = null,
    @SerializedName("attributedTextArray") var attributedTextArray: List<AttributedText>? = null,
    @SerializedName("copyable") var copyable: Boolean = false,
) : Serializable

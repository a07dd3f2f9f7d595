package ae.gov.belvatro.journeyflow.component.filepicker.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What a picker slot asks for: the name its file is uploaded under, the label shown, whether the
 * picker's button waits for it, and whether clearing it clears the slots after it too.
 */
data class FileContent(
    @SerializedName("fileName") val fileName: String,
    @SerializedName("title") val title: String?,
    @SerializedName("isMandatory") val isMandatory: Boolean,
    @SerializedName("deleteSubsequent") val deleteSubsequent: Boolean?
) : Serializable

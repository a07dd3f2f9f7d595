package ae.gov.belvatro.journeyflow.component.filepicker.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One header or body field of a file upload request: its key and value.
 */
data class FileParams(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String?
) : Serializable

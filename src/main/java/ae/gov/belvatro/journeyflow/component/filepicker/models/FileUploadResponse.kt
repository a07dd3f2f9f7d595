/*
 * Gson-mapped result of an upload. Only id is non-null; the other fields may be absent and declare
 * empty or zero defaults.
 */
package ae.gov.belvatro.journeyflow.component.filepicker.models

import com.google.gson.annotations.SerializedName

data class FileUploadResponse(
    @SerializedName("id") val id: String,
    @SerializedName("fileDownloadUri") val fileDownloadUri: String? = "",
    @SerializedName("fileName") val fileName: String? = "",
    @SerializedName("fileType") val fileType: String? = "",
    @SerializedName("size") val size: Int? = 0,
    @SerializedName("message") val message: String? = ""
)

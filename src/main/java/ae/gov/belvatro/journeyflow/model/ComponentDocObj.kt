/*
 * Describes a document payload read by Gson from the listed JSON keys; local files attached
 * through addFile live only in memory.
 */
package ae.gov.belvatro.journeyflow.model

import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.Serializable

data class ComponentDocObj(
    @SerializedName("action") val action: String? = "",
    @SerializedName("base64") val base64: String? = "",
    @SerializedName("mime") val mime: String? = "",
    @SerializedName("url") val url: String? = "",
    @SerializedName("download") val download: Boolean? = false,
    @SerializedName("documentName") val documentName: String? = "",
) : Serializable {

    /**
     * Marked transient, so Java serialization and Gson's default settings skip it; it stays null
     * until the first addFile.
     */
    @Transient
    var files: ArrayList<File>? = null

    fun addFile(file: File) {
        if (null == files) files = arrayListOf()
        files!!.add(file)
    }
}

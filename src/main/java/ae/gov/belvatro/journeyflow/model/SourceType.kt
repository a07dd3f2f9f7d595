/*
 * Image source choice; the JSON names match the constant names exactly.
 */
package ae.gov.belvatro.journeyflow.model

import com.google.gson.annotations.SerializedName

enum class SourceType{
    @SerializedName("ALL")
    ALL,
    @SerializedName("GALLERY")
    GALLERY,
    @SerializedName("CAMERA")
    CAMERA
}

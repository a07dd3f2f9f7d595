/*
 * Single picker mode, read by Gson from the JSON value PDF_TO_IMAGE.
 */
package ae.gov.belvatro.journeyflow.component.uploaddocument

import com.google.gson.annotations.SerializedName

enum class PickerType {
    @SerializedName("PDF_TO_IMAGE")
    PDF_TO_IMAGE,
}

/*
 * Maps JSON text size names to fixed numbers: SMALL 12, MEDIUM 14, LARGE 17, XLARGE 20.
 */
package ae.gov.belvatro.journeyflow.model

import com.google.gson.annotations.SerializedName

enum class TextSize(val size: Int) {
    @SerializedName("SMALL")
    SMALL(12),

    @SerializedName("MEDIUM")
    MEDIUM(14),

    @SerializedName("LARGE")
    LARGE(17),

    @SerializedName("XLARGE")
    XLARGE(20);
}

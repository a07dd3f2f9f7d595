/*
 * Fixed width and height pairs for icons, with each constant read by Gson from its exact name.
 */
package ae.gov.belvatro.journeyflow.model

import com.google.gson.annotations.SerializedName

enum class IconSize(val width: Int, val height: Int) {
    @SerializedName("XSMALL")
    XSMALL(15, 15),

    @SerializedName("SMALL")
    SMALL(25, 25),

    @SerializedName("MIDDLE")
    MIDDLE(32, 32),

    @SerializedName("MEDIUM")
    MEDIUM(45, 45),

    @SerializedName("LARGE")
    LARGE(65, 65),

    @SerializedName("XLARGE")
    XLARGE(100, 100),

    @SerializedName("XXLARGE")
    XXLARGE(200, 200),

    /**
     * The _WIDE sizes set width to 0, so only their height is fixed.
     */
    @SerializedName("MEDIUM_WIDE")
    MEDIUM_WIDE(0, 75),

    @SerializedName("LARGE_WIDE")
    LARGE_WIDE(0, 100),

    @SerializedName("XLARGE_WIDE")
    XLARGE_WIDE(0, 130)
    ;

    /**
     * size returns width only, so it is 0 for every _WIDE constant: MEDIUM_WIDE.size is 0, though
     * its height is 75.
     */
    val size: Int
        get() = width
}

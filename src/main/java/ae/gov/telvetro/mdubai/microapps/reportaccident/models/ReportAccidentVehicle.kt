/*
 * Holds one vehicle's plate, traffic-file and selection data as a mutable model; annotated fields
 * carry explicit Gson JSON keys, and the rest hold client-side flags. Two computed properties turn
 * the plate code and emirate into short display strings.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.models

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class ReportAccidentVehicle(
        @SerializedName("userDataId")
        var userDataId: Int = 0,

        @SerializedName("plateNumber")
        var plateNumber: Int? = null,

        @SerializedName("plateCode")
        var plateCode: String = "",

        @SerializedName("plateCodeId")
        var plateCodeId: String = "",

        @SerializedName("emirate")
        var emirate: String = "DXB",

        @SerializedName("category")
        var category: String = "",

        @SerializedName("trafficFileNumber")
        var trafficFileNumber: String = "",

        @SerializedName("nickName")
        var nickName: String = "",

        @SerializedName("emirateDesc")
        var emirateDesc: String = "",

        @SerializedName("categoryDesc")
        var categoryDesc: String = "",

        @SerializedName("brandLogo")
        var brandLogo: String = "",

        var plateCodeDesc: String? = null,

        var isSelected: Boolean? = false,

        var plateTypeId: Int? = null,

        var plateSourceId: Int? = null,

        var plateColor: Int? = null,

        var plateColorForSMS: String? = null,

        var isVehicleAutomatic: Boolean? = false,

        var isPlateNotComplete: Boolean? = false,

        var plateColorId: Int? = null,

        var isPreloaded: Boolean = false,

        var isPreloadForSources: Boolean = false,

        var isPreloadForCode: Boolean = false) {

    /** Plate code (description if set), cut to two characters plus ".." when longer than three */
    val plateCodeTrimmed: String
        get() {
            // An empty but non-null plateCodeDesc still wins over plateCode; only null falls back
            // to plateCode.
            var plate = plateCodeDesc ?: plateCode
            if (plate.length > 3) {
                // For example, "ABCD" becomes "AB..", while "ABC" is kept whole.
                plate = "${plate.subSequence(0, 2)}.."
            }
            return plate
        }

    /**
     * The default emirate "DXB" gives "ic_plate_dxb"; Locale.ENGLISH keeps the lowercased name the
     * same whatever the device locale.
     */
    val plateImage: String
        get() = "ic_plate_${emirate.lowercase(Locale.ENGLISH)}"
}

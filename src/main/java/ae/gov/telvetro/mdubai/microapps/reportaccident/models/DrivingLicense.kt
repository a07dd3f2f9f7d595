/*
 * Mutable driving-licence record read from JSON by Gson, plus selection, contact and plate-source
 * fields.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.models

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor; Gson then keeps these
 * defaults for absent keys, and matches unannotated fields by property name.
 */
data class DrivingLicense(
        @SerializedName("dobString")
        var dobString: String? = "",
        @SerializedName("emirate")
        var emirate: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("trafficFileNumber")
        var trafficFileNumber: String? = null,
        @SerializedName("licenseNumber")
        var licenseNumber: String? = null,
        @SerializedName("driverDetail")
        var driverDetail: DriverDetail? = null,

        var isSelected: Boolean = false,
        var email: String = "",
        var phoneNo: String = "",
        var plateSource: String? = "",
        var plateSourceIndex: Int = 0
)

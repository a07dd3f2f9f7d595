/*
 * Holds the driver, licence and plate details of one accident report, mapped to and from JSON by
 * Gson under the keys in each SerializedName annotation.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.models

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default (empty strings, recordId 0), so Kotlin also generates a no-argument
 * constructor and callers can fill fields through the var setters.
 */
data class AccidentReportRequest(
        @SerializedName("driverName") var driverName: String = "" ,
        @SerializedName("email") var email: String = "",
        @SerializedName("imagesUris") var imagesUris: String = "" ,
        @SerializedName("licNo") var licNo: String = "",
        @SerializedName("licSrc") var licSrc: String = "",
        @SerializedName("plateSrc") var plateSrc: String = "",
        @SerializedName("mobileNo") var mobileNo: String = "",
        @SerializedName("plateCode") var plateCode: String = "",
        @SerializedName("plateNo") var plateNo: String = "",
        @SerializedName("recordId") var recordId: Int = 0
)

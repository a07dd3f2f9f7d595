/*
 * Holds a JSON response that Gson maps, by the keys in @SerializedName, into three Boolean flags
 * and two Int values.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.models

import com.google.gson.annotations.SerializedName

data class VehicleInfoResponse(
    @SerializedName("formValid") val formValid: Boolean,
    @SerializedName("result") val result: Int,
    @SerializedName("validLicense") val validLicense: Boolean,
    @SerializedName("validVehicle") val validVehicle: Boolean,
    @SerializedName("recordId") val recordId: Int
)

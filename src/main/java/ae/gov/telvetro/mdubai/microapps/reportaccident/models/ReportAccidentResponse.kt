/*
 * Gson target for an accident report reply, holding a success flag, a reference number and vehicle
 * entries.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.models

import com.google.gson.annotations.SerializedName

data class ReportAccidentResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("referenceNo") val referenceNo: String,
    @SerializedName("vehicleInfoResponse") val vehicleInfoResponse: List<VehicleInfoResponse>
)

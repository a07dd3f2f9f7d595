/*
 * Describes one vehicle involved in an accident as a record whose properties Gson maps to JSON
 * through the SerializedName keys.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.models

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so Kotlin callers must pass every value. Only plateCodeDesc is a var,
 * so it alone can be reassigned after construction. licNo and plateCode are Int here but String in
 * AccidentReportRequest, so copying them between the two classes needs a conversion.
 */
data class AccidentVehicles(
        @SerializedName("accCause") val accCause: Int,
        @SerializedName("comments") val comments: Int,
        @SerializedName("damageDesc") val damageDesc: String,
        @SerializedName("damageLevel") val damageLevel: Int,
        @SerializedName("email") val email: String,
        @SerializedName("licNo") val licNo: Int,
        @SerializedName("licSrc") val licSrc: String,
        @SerializedName("mobileNo") val mobileNo: String,
        @SerializedName("plateCat") val plateCat: Int,
        @SerializedName("plateCode") val plateCode: Int,
        @SerializedName("plateNo") val plateNo: String,
        @SerializedName("plateSrc") val plateSrc: String,
        @SerializedName("plateCodeDesc") var plateCodeDesc: String,
        @SerializedName("recordId") val recordId: Int,
        @SerializedName("referenceNo") val referenceNo: String,
        @SerializedName("responsible") val responsible: Int,
        @SerializedName("vehClassId") val vehClassId: Int,
        @SerializedName("driverName") val driverName: String
)

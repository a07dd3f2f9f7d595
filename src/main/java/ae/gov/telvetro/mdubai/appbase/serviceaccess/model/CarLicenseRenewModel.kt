/*
 * Groups a service id, vehicle identifiers, the vehicle record, a user action, a sequence and a
 * journey into one object. Gson binds each property to the JSON key of the same name.
 */
package ae.gov.telvetro.mdubai.appbase.serviceaccess.model

import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle

import com.google.gson.annotations.SerializedName

/**
 * Only vehicle has no default, so each constructor call must pass it, even as null.
 */
data class CarLicenseRenewModel (
       @SerializedName("serviceId")
        val serviceId:String ? =null,
        @SerializedName("chassisNo")
        val chassisNo: String? = null ,
        @SerializedName("trafficFileNo")
        val trafficFileNo:Float ? =null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("type")
        val type: String? =null,
        @SerializedName("vehicle")
        val vehicle: Vehicle?,
        @SerializedName("userAction")
        val userAction:String?=null,
        @SerializedName("sequence")
        val sequence:String?=null,
        @SerializedName("journey")
        val journey:String?=null


)

/*
 * Holds a vehicle's plate details, read from JSON by Gson and passable through Java serialization.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializing succeeds only if whatever obj holds is itself Serializable.
 */
data class VehiclePlateInfo(

    @SerializedName("plateCodeNo")
    val plateCodeNo: String,

    @SerializedName("plateNo")
    val plateNo: String,

    @SerializedName("plateSource")
    val plateSource: String,

    @SerializedName("plateCodeId")
    val plateCodeId: String,

    @SerializedName("plateCategoryId")
    val plateCategoryId: String?,

    @SerializedName("plateCategory")
    val plateCategory: String?,

    @SerializedName("obj")
    val obj: Any?
) : Serializable

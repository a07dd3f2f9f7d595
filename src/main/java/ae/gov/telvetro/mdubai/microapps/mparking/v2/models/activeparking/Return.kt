package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.activeparking

import com.google.gson.annotations.SerializedName

/**
 * An active parking ticket of the plates or mobile number asked about: its zone, plate, times
 * (epoch ms) and the amount paid (fils).
 */
data class Return(
    @SerializedName("vpId")
    val vpId: Int = 0,
    @SerializedName("zoneNo")
    val zoneNo: String? = null,
    @SerializedName("plateNumber")
    val plateNumber: String? = null,
    @SerializedName("plateSource")
    val plateSource: String? = null,
    @SerializedName("startTime")
    val startTime: Long = 0,
    @SerializedName("expiryTime")
    val expiryTime: Long = 0,
    @SerializedName("amount")
    val amount: Int = 0
)

/*
 * Carries the user id, password, zone number and request source id that Gson writes out for a zone
 * tariff query.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.tarrif

import com.google.gson.annotations.SerializedName

data class GetZoneTariff(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("pwd")
    val pwd: String,
    @SerializedName("zoneNo")
    val zoneNo: String,
    @SerializedName("reqSrcId")
    val reqSrcId: Int
)

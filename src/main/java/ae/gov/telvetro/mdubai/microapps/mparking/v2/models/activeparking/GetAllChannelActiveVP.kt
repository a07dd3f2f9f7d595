/*
 * Holds the query fields that Gson writes into the request body, each under the JSON key matching
 * its property name, with one vehicle plate nested as an object.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.activeparking

import com.google.gson.annotations.SerializedName

/**
 * reqSrcId is sent as a JSON number; every other field is a string.
 */
data class GetAllChannelActiveVP(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("pwd")
    val pwd: String,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("plateDetailsList")
    val plateDetailsList: PlateDetailsList,
    @SerializedName("trafficFileNo")
    val trafficFileNo: String,
    @SerializedName("reqSrcId")
    val reqSrcId: Int
)

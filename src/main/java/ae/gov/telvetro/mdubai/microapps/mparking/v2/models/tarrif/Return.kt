/*
 * Holds a tariff reply's status code and error message, plus its list of tariff entries, each with
 * an amount and duration.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.tarrif

import com.google.gson.annotations.SerializedName

data class Return(
    @SerializedName("errorMsg")
    val errorMsg: String,
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("zoneTariffObjList")
    var zoneTariffObjList: List<ZoneTariffObjList>

)

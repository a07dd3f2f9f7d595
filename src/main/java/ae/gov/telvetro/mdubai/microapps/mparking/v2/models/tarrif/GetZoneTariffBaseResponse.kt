/*
 * Outer Gson wrapper that unpacks the getZoneTariffResponse object from a tariff reply.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.tarrif

import com.google.gson.annotations.SerializedName

data class GetZoneTariffBaseResponse(
    @SerializedName("getZoneTariffResponse")
    val getZoneTariffResponse: GetZoneTariffResponse

)

/*
 * Nests GetZoneTariff under the JSON key getZoneTariff when Gson serializes it.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.tarrif

import com.google.gson.annotations.SerializedName

data class GetZoneTariffRequest(
    @SerializedName("getZoneTariff")
    val getZoneTariff: GetZoneTariff
)

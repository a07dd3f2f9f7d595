/*
 * Gson model wrapping the calculation result under the ZakatCalculationResult key.
 */
package ae.gov.telvetro.mdubai.microapps.zakatfund.models

import com.google.gson.annotations.SerializedName

data class ZakatCalResponse(
    @SerializedName("ZakatCalculationResult")
    val zakatCalculationResult: ZakatCalculationResult
)

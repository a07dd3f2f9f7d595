/*
 * Gson model for one zakat calculation reply, mapping each JSON key to a property.
 */
package ae.gov.telvetro.mdubai.microapps.zakatfund.models

import com.google.gson.annotations.SerializedName

/**
 * Every amount, price and weight is kept as a String and never parsed here; success is the only
 * Boolean field.
 */
data class ZakatCalculationResult(
    @SerializedName("CalcID")
    val calcID: String,
    @SerializedName("GoldPrice")
    val goldPrice: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("NissabValue")
    val nissabValue: String,
    @SerializedName("SilverPrice")
    val silverPrice: String,
    @SerializedName("StatusCode")
    val statusCode: String,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("TotalAmount")
    val totalAmount: String,
    @SerializedName("TotalGoldWeight24g")
    val totalGoldWeight24g: String,
    @SerializedName("ZakatValue")
    val zakatValue: String
)

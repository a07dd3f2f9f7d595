package ae.gov.telvetro.mdubai.microapps.zakatfund.models

import com.google.gson.annotations.SerializedName

/**
 * The zakat calculation request: the payer's details, the savings amount (digits only, e.g.
 * "1250") and the calendar of the zakat year (ZAKAT_YEAR id: "1" Hijri, "2" Gregorian).
 */
data class ZakatFundRequest(
    @SerializedName("EmailAddress")
    val emailAddress: String,
    @SerializedName("IDNumber")
    val idNumber: String,
    @SerializedName("Language")
    val language: String,
    @SerializedName("MobileNumber")
    val mobileNumber: String,
    @SerializedName("FullName")
    val fullName: String,
    @SerializedName("Amount")
    var amount: String? = null,
    @SerializedName("CalenderType")
    var calenderType: String? = null
)

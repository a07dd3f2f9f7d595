/*
 * Read-only set of counts, amounts and flags that Gson maps from JSON, each property bound to the
 * key of the same name; every field is a nullable Int or Boolean.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.models

import com.google.gson.annotations.SerializedName

/**
 * Only the first three fields and hasFines have defaults; the other ten must be passed whenever
 * this constructor is called directly in Kotlin code.
 */
data class FinesSummary(
    @SerializedName("additionalTRfTickets")
    val additionalTRfTickets: Int? = 0,
    @SerializedName("additionalTRfTicketsAmount")
    val additionalTRfTicketsAmount: Int? = 0,
    @SerializedName("blackPointsAdditionalTRF")
    val blackPointsAdditionalTRF: Int? = 0,
    @SerializedName("blackPointsPayable")
    val blackPointsPayable: Int?,
    @SerializedName("blackPointsWithLicense")
    val blackPointsWithLicense: Int?,
    @SerializedName("confiscatedCount")
    val confiscatedCount: Int?,
    @SerializedName("hasFines")
    val hasFines: Boolean? = false,
    @SerializedName("totalConfiscatedPeriod")
    val totalConfiscatedPeriod: Int?,
    @SerializedName("totalConfiscationAmt")
    val totalConfiscationAmt: Int?,
    @SerializedName("totalNonPayableTicket")
    val totalNonPayableTicket: Int?,
    @SerializedName("totalPayableAmount")
    val totalPayableAmount: Int?,
    @SerializedName("totalPayableTicket")
    val totalPayableTicket: Int?,
    @SerializedName("totalPayableTicketWithLicense")
    val totalPayableTicketWithLicense: Int?,
    @SerializedName("totalPayableWithLicenseAmount")
    val totalPayableWithLicenseAmount: Int?
)

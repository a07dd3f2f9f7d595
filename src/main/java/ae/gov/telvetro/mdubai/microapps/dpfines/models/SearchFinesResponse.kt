/*
 * Maps the JSON body of a fines search into one object through Gson, binding each property to the
 * key in its SerializedName annotation. Every property is nullable, so a key missing from the
 * response leaves null rather than failing the parse, and callers must check before use. The
 * nested FinesSummary, OwnerInfo and Ticket list come from the same mapping.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.models

import com.google.gson.annotations.SerializedName

/**
 * Some flag-like values, such as shouldPayAll and validInquiry, are Int rather than Boolean, and
 * tickets is var, so the list can be replaced after parsing.
 */
data class SearchFinesResponse (
    @SerializedName("cannotClearConfiscation")
    val cannotClearConfiscation: Boolean?,
    @SerializedName("cannotClearFines")
    val cannotClearFines: Boolean?,
    @SerializedName("confiscationExists")
    val confiscationExists: Boolean?,
    @SerializedName("errorExists")
    val errorExists: Boolean?,
    @SerializedName("finesSummary")
    val finesSummary: FinesSummary?,
    @SerializedName("gccInquiry")
    val gccInquiry: Int?,
    @SerializedName("hasLicense")
    val hasLicense: Boolean?,
    @SerializedName("inquiryLogID")
    val inquiryLogID: Int?,
    @SerializedName("inquiryType")
    val inquiryType: Int?,
    @SerializedName("knownError")
    val knownError: Boolean?,
    @SerializedName("langID")
    val langID: Int?,
    @SerializedName("licenseHasCircNote")
    val licenseHasCircNote: Int?,
    @SerializedName("ownerInfo")
    val ownerInfo: OwnerInfo?,
    @SerializedName("plateHasCircNote")
    val plateHasCircNote: Int?,
    @SerializedName("shouldPayAll")
    val shouldPayAll: Int?,
    @SerializedName("tickets")
    var tickets: ArrayList<Ticket>?,
    @SerializedName("totalBlackPoints")
    val totalBlackPoints: Int?,
    @SerializedName("totalFine")
    val totalFine: Int?,
    @SerializedName("totalNoOfTRFTickets")
    val totalNoOfTRFTickets: Int?,
    @SerializedName("totalTicketsNo")
    val totalTicketsNo: Int?,
    @SerializedName("validInquiry")
    val validInquiry: Int?,
    @SerializedName("validationCategory")
    val validationCategory: Int?,
    @SerializedName("vehicleKey")
    val vehicleKey: String?
)

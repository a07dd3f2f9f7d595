/*
 * Models one traffic fine parsed by Gson from JSON keys, and exposes it through IRadioText3
 * (title, description, alert icon, header flag) and IBillInfo (caption, balance, selection,
 * payment switches). The integer isPayable is the one code behind payability, sort rank,
 * description text and whether the row is enabled. Nullable totals and dates fall back to 0 or an
 * empty string, so display methods can be called on a partly filled ticket.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.models

import ae.gov.telvetro.mdubai.microapps.dpfines.interfaces.IRadioText3
import ae.gov.telvetro.mpay.control.IBillInfo
import android.content.Context
import com.ixdemex.mdubai.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

data class Ticket(@SerializedName("beneficiary") val beneficiary: String?=null,
                  @SerializedName("beneficiaryID") var beneficiaryID: Int?=null,
                  @SerializedName("circularTicket") val circularTicket: Boolean?=null,
                  @SerializedName("countryPlateFromId") val countryPlateFromId: Int?=null,
                  @SerializedName("plateFrom") var plateFrom: String?=null,
                  @SerializedName("iconAvailable") val iconAvailable: Boolean?=null,
                  @SerializedName("iconID") val iconID: Int?=null,
                  @SerializedName("isPayable") var isPayable: Int?=null,
                  @SerializedName("knowledgeFee") val knowledgeFee: Int?=null,
                  @SerializedName("licenseShouldbePresented") val licenseShouldbePresented: Boolean?=false,
                  @SerializedName("location") val location: String?=null,
                  @SerializedName("mustPresentLicenseViolation") val mustPresentLicenseViolation: Int?=null,
                  @SerializedName("offenseBlackPionts") val offenseBlackPionts: Int?=0,
                  @SerializedName("penaltyFine") val penaltyFine: Int?=null,
                  @SerializedName("plateCategory") val plateCategory: String?=null,
                  @SerializedName("plateCategoryEn") val plateCategoryEn: String?=null,
                  @SerializedName("plateCode") val plateCode: String?=null,
                  @SerializedName("plateDescription") val plateDescription: String?=null,
                  @SerializedName("plateNo") val plateNo: Int?=null,
                  @SerializedName("pltSrcA") val pltSrcA: String?=null,
                  @SerializedName("pltSrcE") val pltSrcE: String?=null,
                  @SerializedName("radarTicket") val radarTicket: Boolean?=null,
                  @SerializedName("ticketDate") val ticketDate: String?=null,
                  @SerializedName("ticketFine") val ticketFine: Int?=null,
                  @SerializedName("ticketId") val ticketId: Int?=null,
                  @SerializedName("ticketNo") val ticketNo: Long?=null,
                  @SerializedName("ticketTime") val ticketTime: String?=null,
                  @SerializedName("ticketTotalFine") var ticketTotalFine: Int?=null,
                  @SerializedName("ticketViolation") val ticketViolation: String?=null,
                  @SerializedName("ticketLicSrcDescAr") val ticketLicSrcDescAr: String?=null,
                  @SerializedName("ticketLicSrcDescEn") val ticketLicSrcDescEn: String?=null,
                  @SerializedName("ticketLicNo") val ticketLicNo: String?=null,
                  @SerializedName("gpsLocationLatitude") val latitude: String?=null,
                  @SerializedName("gpsLocationLongitude") val longitude: String?=null,
                  var plateCodeKey:String?=null,
                  var plateSource: String?=null,
                  var ticketIds: String?=null,
                  var ticketNos: String?=null,
                  @Transient var isCheck: Boolean = false,
                  @Transient var isHeaderTitle: Boolean = false): IRadioText3,IBillInfo, Serializable{
    // Vehicle fines sort as 1..4, licence fines as 4..7
    fun getSortNo(): Int {
        // Tracing the branches, a licence fine gets 4 when isPayable is 2, 5 when it is 1, and 7
        // otherwise. A vehicle fine gets 1 for 2, 2 for 1, and keeps this default 4 otherwise.
        var retValue = 4
        if (ticketLicNo != null) {
            if (!isFinePayable()) {
                retValue = 4
                if (isFineNonePayable())
                    retValue = 5
                else {
                    if (hasBlackPoints())
                        retValue = 6
                    else
                        retValue = 7
                }
            }
        } else {
            if (isFinePayable())
                retValue = 1
            else {
                if (isFineNonePayable())
                    retValue = 2
                else {
                    if (hasBlackPoints())
                        retValue = 3
                }
            }

        }
        return retValue
    }
    // Any non-null licence number, even an empty one, makes the ticket a licence fine here and in
    // getSortNo.
    fun isLicenseFine() = this.ticketLicNo!=null
    override fun isHeader() = isHeaderTitle

    // A null total reads as 0.
    fun getTicketFine_2() = this.ticketTotalFine?:0
    // True only when isPayable is 1 and licenseShouldbePresented is true; a null flag counts as
    // false.
    fun hasBlackPoints() = isFineNonePayable() && (licenseShouldbePresented?: false)
    // isPayable code 2 means payable, while 1 is tested separately as non-payable; null or any
    // other value matches neither.
    fun isFinePayable()= isPayable !=null && isPayable?.equals(2) == true
    fun isFineNonePayable()= isPayable !=null &&  isPayable?.equals(1) == true
    override fun getTitle(context: Context): String {

        val ticketDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        val titleFormat = SimpleDateFormat("d MMM yyyy", Locale.ENGLISH)
        // parse throws ParseException if the text does not match dd/MM/yyyy; a null date skips
        // parsing.
        val ticketDay = this.ticketDate?.let { ticketDateFormat.parse(it) }

        // The output drops the day's leading zero and uses the English short month name, so a
        // stored 05 day shows as 5; with no date the title is empty.
        return ticketDay?.let { titleFormat.format(it) }?:""
    }

    // Any isPayable other than 1, including null, gives the no-black-points text. With 1 and
    // licenseShouldbePresented true, points 4 give "4 " plus the black_points string; with 1 and
    // the flag unset, the non-payable text.
    override fun getDescription(context: Context) =
        if (isPayable==null || isPayable?.equals(1) == false) context.getString(R.string.no_black_points) else
            (if (licenseShouldbePresented == true)"$offenseBlackPionts "+context.getString(R.string.black_points) else context.getString(R.string.non_payable_fines) )


    override fun showAlertIcon(): Boolean = hasBlackPoints()

    // The formatted amount fills the bill_balance resource; with no formatter the raw integer is
    // used, so a total of 1500 shows as 1500.
    override fun getCaption(context: Context, formatter: DecimalFormat?): String {
        val fmt = formatter?.format(this.ticketTotalFine?:0)?.toString()
        return context.getString(R.string.bill_balance,  fmt ?: "${this.ticketTotalFine?:0}")
    }

    // A null total gives a balance of 0.
    override fun getBalance() = ticketTotalFine?.toFloat() ?: 0f

    // Only payable tickets (code 2) can be enabled for selection.
    override fun isEnable(): Boolean = isFinePayable()
    override fun isChecked(): Boolean =isCheck
    // Only the in-memory transient flag changes; it is lost when the ticket is serialized or
    // rebuilt.
    override fun setChecked(checked: Boolean) {isCheck = checked}
    // Both payment feature switches are fixed off for every ticket.
    override fun isMultiAccount3DEnabled(): Boolean = false

    override fun is3DSEnabled(): Boolean = false

}

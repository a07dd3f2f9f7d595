/*
 * Holds one past accident report parsed by Gson and derives two views of it: the area name in the
 * current language with a label removed, and a cached creation date.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.models

import ae.gov.telvetro.mdubai.MDubaiApplication
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.Utils
import com.ixdemex.mdubai.R
import com.google.gson.annotations.SerializedName
import java.util.Date

data class HistoryAccidentVehiclesResponse(
    @SerializedName("referenceNo")
    val referenceNo: String,
    @SerializedName("createdDate")
    val createdDate: String,
    @SerializedName("statusEn")
    val statusEn: String,
    @SerializedName("statusAr")
    val statusAr: String,
    @SerializedName("areaAr") val areaAr: String,
    @SerializedName("areaEn") val areaEn: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("noOfCars") val noOfCars: Int,
    @SerializedName("statusCode") val statusCode: Int,
    @SerializedName("accidentVehicles") val accidentVehicles: ArrayList<AccidentVehicles>,
    var parsedDate: Date? = null
) {
    // Localized area name with every occurrence of the given label (the country by default) removed
    fun getArea(resId: Int = R.string.lbl_uae): String {
        // Gson can write null into non-null Kotlin properties, so the elvis keeps replace from
        // failing on a missing area.
        val localizedAreaName = (if (LocalizationUtility.isArabic()) areaAr else areaEn) ?: ""
        val country = MDubaiApplication.getAppContext().getString(resId)
        return localizedAreaName.replace(country, "")
    }

    fun getDateParse(): Date? {
        // A null result is not cached, so an unparsable createdDate is parsed again on each call;
        // since parsedDate is a constructor property, caching it also changes equals and hashCode.
        if (parsedDate == null) {
            parsedDate = Utils.parseDate(createdDate, "dd/MM/yyyy")
        }
        return parsedDate
    }
}

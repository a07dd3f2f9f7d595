/*
 * Holds one flight record filled by Gson from the JSON keys named in @SerializedName. Its getters
 * pick English or Arabic text for the current locale through LocalizationUtility.isArabic().
 * flightInfoDetails flattens the record into labelled rows for display. The record and its nested
 * row type are passed between Android components as Parcelables, each written and read field by
 * field in one fixed order that both sides must share. The watch-list properties sit outside the
 * constructor, so they are neither parcelled nor part of the data class equals, hashCode or copy.
 */
package ae.gov.telvetro.mdubai.microapps.flightinfo.model

import ae.gov.telvetro.utils.DateUtil
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.Utils
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.ixdemex.mdubai.R
import com.google.gson.annotations.SerializedName
import java.util.Date

data class FlightInfo(
    @SerializedName("scheduled")
    var scheduled: Date,
    @SerializedName("position") var position: String? = null,
    @SerializedName("airlineName") var airlineNameEN: String? = null,

    @SerializedName("airlineNameA")
    var airlineNameAR: String? = null,

    @SerializedName("flightNumber")
    var flightNumber: String? = null,

    @SerializedName("originName")
    var originNameEN: String? = null,

    @SerializedName("originNameA")
    var originNameAR: String? = null,

    @SerializedName("destinationName")
    var destinationNameEN: String? = null,

    @SerializedName("destinationNameA")
    var destinationNameAR: String? = null,

    @SerializedName("rowOrder")
    var rowOrder: String? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("origin3")
    var origin3: String? = null,

    @SerializedName("airlineCode3")
    var airlineCode3: String? = null,

    @SerializedName("flightStatusText")
    var flightStatusTextEN: String? = null,

    @SerializedName("flightStatusTextA")
    var flightStatusTextAR: String? = null,

    @SerializedName("flightStatusCode")
    var flightStatusCode: String? = null,

    @SerializedName("estimated")
    var estimated: Date? = null,

    @SerializedName("actual")
    var actual: Date? = null,

    @SerializedName("destination3")
    var destination3: String? = null,

    @SerializedName("terminal")
    var terminal: Int = 0,

    @SerializedName("gateOrBeltNumber")
    var gateOrBeltNumber: String? = null
) : Parcelable {
    // Written by hand in the order of the constructor (Kotlin's @Parcelize compiler plugin is not
    // in this build); the watch-list fields below are left out, as @Parcelize leaves them out.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // scheduled is non-null, so its millisecond time goes first with no marker, and
        // createFromParcel reads it back with its first readLong.
        out.writeLong(scheduled.time)
        // These 15 strings match Array(15) on the reading side, so adding or moving a string field
        // here needs the same change to that count and to the indices there.
        for (text in listOf(position, airlineNameEN, airlineNameAR, flightNumber, originNameEN, originNameAR,
                destinationNameEN, destinationNameAR, rowOrder, id, origin3, airlineCode3, flightStatusTextEN,
                flightStatusTextAR, flightStatusCode)) {
            out.writeString(text)
        }
        // A null date is written as Long.MIN_VALUE, and createFromParcel turns that value back
        // into null.
        out.writeLong(estimated?.time ?: Long.MIN_VALUE)
        out.writeLong(actual?.time ?: Long.MIN_VALUE)
        // The last three fields are read back in this order directly inside the constructor call.
        out.writeString(destination3)
        out.writeInt(terminal)
        out.writeString(gateOrBeltNumber)
    }

    // Returning 0 declares that no file descriptors are among the parcelled contents.
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlightInfo> = object : Parcelable.Creator<FlightInfo> {
            override fun createFromParcel(parcel: Parcel): FlightInfo {
                val scheduled = Date(parcel.readLong())
                // Array's initializer runs for indices 0 to 14 in order, so texts[i] is the i-th
                // string written by the loop in writeToParcel.
                val texts = Array(15) { parcel.readString() }
                val estimated = parcel.readLong()
                val actual = parcel.readLong()
                // Kotlin evaluates arguments left to right, so the final three reads take
                // destination3, terminal and gateOrBeltNumber in write order.
                return FlightInfo(scheduled, texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], texts[6],
                    texts[7], texts[8], texts[9], texts[10], texts[11], texts[12], texts[13], texts[14],
                    if (estimated == Long.MIN_VALUE) null else Date(estimated),
                    if (actual == Long.MIN_VALUE) null else Date(actual),
                    parcel.readString(), parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<FlightInfo?> = arrayOfNulls(size)
        }
    }


    // These are not carried through a parcel, so a copy rebuilt by CREATOR starts with both of
    // them null.
    var watchListModel: WatchListModel? = null
    var watchListId: Int? = null

    // Each localized getter checks the locale on every read, so a language switch shows at once. A
    // null value for the chosen language is returned as is, with no fallback to the other
    // language.
    val airlineName: String?
        get() {
            return if (LocalizationUtility.isArabic()) airlineNameAR else airlineNameEN
        }

    val originName: String?
        get() {
            return if (LocalizationUtility.isArabic()) originNameAR else originNameEN
        }

    val destinationName: String?
        get() {
            return if (LocalizationUtility.isArabic()) destinationNameAR else destinationNameEN
        }

    val flightStatusText: String?
        get() = if (LocalizationUtility.isArabic()) flightStatusTextAR else flightStatusTextEN

    // With a Context, two status codes are replaced by app string resources, so code CXX gives
    // flight_status_cancelled. With a null context or any other code, the server's localized
    // flightStatusText is returned.
    fun getFlightStatus(context: Context?): String? {
        context?.let {
            if (flightStatusCode == "EST") {
                return it.getString(R.string.flight_status_estimated)
            } else if (flightStatusCode == "CXX") {
                return it.getString(R.string.flight_status_cancelled)
            }
        }
        return flightStatusText
    }

    // Builds a new list on every access, with five rows in a fixed order: time, terminal, gate,
    // airline and flight number.
    val flightInfoDetails: List<FlightInfoDetails>
        get() {
            val flightInfoDetails = ArrayList<FlightInfoDetails>()
            var tmpDetails: FlightInfoDetails
            // A case-insensitive match of origin3 against either code selects the departs label;
            // any other origin, including null, gives the arrives label.
            val isDeparting = "DXB".equals(
                origin3,
                true
            ) || "DWC".equals(origin3, true)

            tmpDetails = FlightInfoDetails()
            tmpDetails.label =
                (if (isDeparting) R.string.txt_flight_departs else R.string.txt_flight_arrives)

            val maybeTime = scheduled
            var estTime: Date?
            estTime = if (flightStatusCode != null) {
                when (flightStatusCode) {
                    "ARR", "DEP" -> {
                        if (actual != null) actual else estimated
                    }

                    else -> estimated
                }
            } else estimated

            // An updated value is set only when the chosen time differs from scheduled. For
            // example, scheduled 23:50 with estimated 00:20 the next day falls on a different
            // formatted date, giving the full date format and orientation 1. Estimated 23:55 on
            // the same day gives "23:55" and orientation 0.
            estTime?.let { estimated ->
                if (maybeTime.compareTo(estimated) != 0) {
                    // A different calendar day shows the full date and switches the orientation
                    val isNextDay = !Utils.formatDate(estimated, "dd-MM-yyyy")
                        .equals(Utils.formatDate(maybeTime, "dd-MM-yyyy"), true)
                    tmpDetails.updatedValue = DateUtil.formatDate(
                        estimated,
                        if (isNextDay) "dd MMM yyyy HH:mm" else "HH:mm"
                    )
                    // When the times are equal, updatedValue stays null and valueOrientation keeps
                    // its default of 1.
                    tmpDetails.valueOrientation = if (isNextDay) 1 else 0
                }
            }

            tmpDetails.originalValue = DateUtil.formatDate(
                maybeTime,
                "HH:mm"
            )

            flightInfoDetails.add(tmpDetails)

            tmpDetails = FlightInfoDetails()
            tmpDetails.label = R.string.fi_terminal
            // A terminal left at 0 is shown as T0.
            tmpDetails.originalValue = "T$terminal"
            flightInfoDetails.add(tmpDetails)

            tmpDetails = FlightInfoDetails()
            tmpDetails.label = R.string.fi_gate
            // A missing gate or belt number is shown as a dash.
            tmpDetails.originalValue = if (gateOrBeltNumber != null) gateOrBeltNumber else "-"
            flightInfoDetails.add(tmpDetails)

            tmpDetails = FlightInfoDetails()
            tmpDetails.label = R.string.fi_flight
            // airlineName already resolves the locale, so both branches yield the same name.
            tmpDetails.originalValue = if (LocalizationUtility.isArabic()) airlineNameAR else airlineName
            flightInfoDetails.add(tmpDetails)

            tmpDetails = FlightInfoDetails()
            tmpDetails.label = R.string.fi_flight_number
            tmpDetails.originalValue = flightNumber
            flightInfoDetails.add(tmpDetails)


            return flightInfoDetails
        }

    // One labelled display row, where label is a string resource id and -1 means unset.
    // flightInfoDetails sets updatedValue only when the time changed, and sets valueOrientation to
    // 0 or 1 depending on whether the dates differ.
    data class FlightInfoDetails(
        var label: Int = -1,
        var originalValue: String? = null,
        var updatedValue: String? = null,
        var valueDetails: String? = null,
        var valueOrientation: Int = 1
    ) : Parcelable {

        /**
         * Writes the five constructor fields in order, and createFromParcel reads them back in the
         * same order as constructor arguments.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(label)
            out.writeString(originalValue)
            out.writeString(updatedValue)
            out.writeString(valueDetails)
            out.writeInt(valueOrientation)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FlightInfoDetails> = object : Parcelable.Creator<FlightInfoDetails> {
                override fun createFromParcel(parcel: Parcel) = FlightInfoDetails(parcel.readInt(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readInt())

                override fun newArray(size: Int): Array<FlightInfoDetails?> = arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds a Gson-mapped response with an optional progress number and a required list of Params read
 * from the timings key.
 */
package ae.gov.telvetro.mdubai.appbase.serviceaccess.model

import com.google.gson.annotations.SerializedName

data class PrayerTimeModel (
    @SerializedName("progress")                                  val progress:      Int?           = null,
    @SerializedName("timings")                                   val timings:       List<Params>
)

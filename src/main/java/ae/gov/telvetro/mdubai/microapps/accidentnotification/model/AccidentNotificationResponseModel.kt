package ae.gov.telvetro.mdubai.microapps.accidentnotification.model

import com.google.gson.annotations.SerializedName

/**
 * The accidents that the police report now on Dubai's roads, under the JSON key "accidents"; it is
 * null when that key is absent.
 */
data class AccidentNotificationResponseModel(
    @SerializedName("accidents")
    val accidents: List<AccidentModel>?
) {

    /**
     * One accident: its name (in the language asked for, containing its severity: major, medium
     * or minor), the time it was reported in Dubai time as "dd/MM/yyyy HH:mm", and where it is.
     */
    data class AccidentModel(
        @SerializedName("accidentId")
        val accidentId: String?,
        @SerializedName("accidentName")
        val accidentName: String?,
        @SerializedName("accidentTime")
        val accidentTime: String?,
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double
    )
}

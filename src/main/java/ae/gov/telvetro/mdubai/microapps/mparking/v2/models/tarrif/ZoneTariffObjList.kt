/*
 * One tariff option from the reply: amount, duration, maximum duration and Arabic and English zone
 * names, plus selection state.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.tarrif

import com.google.gson.annotations.SerializedName

/**
 * hourSelected, isSelected and isEnable carry no SerializedName and start at 0.0 and false.
 */
data class ZoneTariffObjList(
    @SerializedName("amount")
    var amount: Double,
    @SerializedName("duration")
    var duration: Double,
    @SerializedName("maxDuration")
    var maxDuration: Double,
    @SerializedName("zoneNameAr")
    var zoneNameAr: String,
    @SerializedName("zoneNameEn")
    var zoneNameEn: String,
    var hourSelected : Double = 0.0,
    var isSelected:Boolean = false,
    var isEnable : Boolean = false
)

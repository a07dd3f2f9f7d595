/*
 * Pairs optional flight information and a watch-list entry with a type string and a watch-list id,
 * all under matching JSON keys.
 */
package ae.gov.telvetro.mdubai.appbase.serviceaccess.model

import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfo
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.WatchListModel

import com.google.gson.annotations.SerializedName

/**
 * watchListId has no default, so it must always be passed.
 */
data class FlightDetailsModel (
        @SerializedName("flightInfo")
        val flightInfo: FlightInfo? =null,
        @SerializedName("watchListModel")
        val watchListModel: WatchListModel? = null,
        @SerializedName("type")
        val type:String?=null,
        @SerializedName("watchListId")
        val watchListId: Int?


)

/*
 * Holds an optional service id and name, both null by default, under matching JSON keys.
 */
package ae.gov.telvetro.mdubai.appbase.serviceaccess.model

import com.google.gson.annotations.SerializedName

data class FlightWatchListModel (
        @SerializedName("serviceId")
        val serviceId:String ? =null,
        @SerializedName("name")
        val name: String? = null

)

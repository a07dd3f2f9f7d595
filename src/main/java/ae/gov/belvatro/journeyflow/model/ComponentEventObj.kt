/*
 * Holds one event's start and end dates, title and detail as nullable strings read by Gson.
 */
package ae.gov.belvatro.journeyflow.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ComponentEventObj(
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("detail") val detail: String?,
) : Serializable

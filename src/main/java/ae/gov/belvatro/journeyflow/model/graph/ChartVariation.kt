/*
 * Pairs a chart kind with an icon string, both read by Gson.
 */
package ae.gov.belvatro.journeyflow.model.graph

import com.google.gson.annotations.SerializedName

data class ChartVariation(
    @SerializedName("type")
    var type: ChartType,
    @SerializedName("icon")
    val icon: String
)

/*
 * Lists the chart kinds Gson reads from type strings with the same names.
 */
package ae.gov.belvatro.journeyflow.model.graph

import com.google.gson.annotations.SerializedName

enum class ChartType {
    @SerializedName("LineChart")
    LineChart,
    @SerializedName("LineChartV2")
    LineChartV2,
    @SerializedName("BarChart")
    BarChart
}

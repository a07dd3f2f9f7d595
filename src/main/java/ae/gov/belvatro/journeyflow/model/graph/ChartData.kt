package ae.gov.belvatro.journeyflow.model.graph

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A chart component's data: its data sets (a line, a bar series, a pie's slices) and the chart's
 * properties. Each data set has its title, colour (a colour code or a colour resource name),
 * properties and entries; an entry is a title (the x label or slice name) and its value, with a
 * colour of its own where a slice needs one.
 */
data class ChartData(
    @SerializedName("properties")
    var properties: ChartProperties,
    @SerializedName("chartDataList")
    var chartDataList: List<ChartDataSet>
) : Serializable

data class ChartDataSet(
    @SerializedName("title")
    var title: String?,
    @SerializedName("color")
    var color: String?,
    @SerializedName("properties")
    var properties: ChartProperties,
    @SerializedName("chartDataList")
    var chartDataList: List<ChartEntry>
) : Serializable

data class ChartEntry(
    @SerializedName("title")
    var title: String,
    @SerializedName("value")
    var value: Float,
    @SerializedName("color")
    var color: String?
) : Serializable

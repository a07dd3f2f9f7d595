/*
 * Turns ChartData into a styled MPAndroidChart line chart. renderChart builds one line data set
 * per input series on a background dispatcher, then applies chart, legend and x-axis styling and
 * assigns the data. Each series is styled as it is built, and that styling also configures the Y
 * axis the series is bound to. The x-axis labels come from the first series' point titles. All
 * helpers use lineChart, which is only set at the start of renderChart, so they must run after it.
 */
package ae.gov.belvatro.journeyflow.component.chart.helper

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.model.graph.ChartData
import ae.gov.belvatro.journeyflow.model.graph.ChartDataSet
import ae.gov.belvatro.journeyflow.model.graph.ChartProperties
import ae.gov.belvatro.journeyflow.utils.CustomMarkerView

import android.content.Context
import android.graphics.Color

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LineChartRenderer : ChartRenderer {

    /**
     * Set by renderChart. Every styling helper reads it, so none of them may run before the first
     * renderChart call.
     */
    private lateinit var lineChart: LineChart
    /**
     * Compared case-insensitively with valueFormat to choose the axis formatter.
     */
    private val CONST_VALUE_FORMAT = "CUSTOM"

    /**
     * Labels for x positions 0, 1, 2 and so on, taken from the first series. The x-axis formatter
     * reads this list.
     */
    val xAxisValues = ArrayList<String>()

    override suspend fun renderChart(
        context: Context,
        chartInterface: ChartInterface?,
        chartData: ChartData
    ) {
        // A null argument, or one that is not a LineChart, makes this cast throw.
        lineChart = chartInterface as LineChart
        val dataSets: ArrayList<ILineDataSet> = ArrayList<ILineDataSet>()
        withContext(Dispatchers.Default) {
            // Each series becomes one LineDataSet, in input order.
            chartData.chartDataList.forEachIndexed { index, dataSet ->
                val values = ArrayList<Entry>()
                for (i in dataSet.chartDataList.indices) {
                    val xAxisValue = dataSet.chartDataList[i].title
                    val value = dataSet.chartDataList[i].value

                    // add xAxix values only once
                    if (index == 0) {
                        xAxisValues.add(xAxisValue)
                    }
                    // The x value is the point's index, not its title. For titles "Jan" and "Feb"
                    // with values 5 and 8, this gives entries (0,5) and (1,8), and the index
                    // formatter shows "Jan" at 0 and "Feb" at 1.
                    values.add(Entry(i.toFloat(), value.toFloat()))
                }
                dataSets.add(createLineDataSet(values, dataSet))
            }
        }
        // Runs after the loop, so xAxisValues is complete when the x-axis formatter is built from
        // it.
        setChartStyle(chartData.properties)
        lineChart.data = LineData(dataSets)
    }

    /**
     * Also styles the Y axis this series uses. When several series share an axis, the last one
     * built sets that axis's text color and formatter.
     */
    fun createLineDataSet(entries: List<Entry>, dataSet: ChartDataSet): LineDataSet {
        val lineDataSet = LineDataSet(entries, dataSet.title)
        // Color.parseColor throws IllegalArgumentException if the color string cannot be parsed.
        val axisColor = Color.parseColor(dataSet.color)
        lineDataSet.axisDependency = getAxisDependency(dataSet.properties);
        val axisDependency = lineDataSet.axisDependency
        setAxisStyle( axisDependency, axisColor, dataSet.properties)
        lineDataSet.color = axisColor
        lineDataSet.circleColor = axisColor
        lineDataSet.lineWidth = 2f
        lineDataSet.circleRadius = 3f
        lineDataSet.fillAlpha = 65
        lineDataSet.fillColor = Color.GREEN
        lineDataSet.isDrawCircleHole = false
        lineDataSet.setDrawCircles(true)
        lineDataSet.setDrawValues(false)
        return lineDataSet
    }

    private fun setChartStyle(chartProperties: ChartProperties?){
        with(lineChart){
            // Whether the right axis is shown depends on yAxisRight. This is a different flag from
            // axisRight, which only binds a series to that axis.
            axisRight.isEnabled = chartProperties?.yAxisRight?: false
            setBackgroundColor(Color.WHITE)
            description.isEnabled = false
            setTouchEnabled(true)
            setDrawGridBackground(false)
            // The marker needs a reference to the chart so it can position itself over the chart
            // view.
            marker = CustomMarkerView(this.context, R.layout.custom_marker_view).apply {
                chartView = this@with
            }
            isDragEnabled = true
            setScaleEnabled(true)
            setPinchZoom(true)
        }
        setLegendStyle(chartProperties)
        with(lineChart.xAxis){
            isGranularityEnabled = true
            textSize = 11f
            setDrawGridLines(true)
            setDrawAxisLine(true);
            position = XAxis.XAxisPosition.BOTTOM
            chartProperties?.let {
                if(it.verticalDashLine) this.enableGridDashedLine(7f, 7f, 0f)
                // The horizontal dash setting applies to the left axis grid, because horizontal
                // grid lines belong to the Y axis.
                if(it.horizontalDashLine) lineChart.axisLeft.enableGridDashedLine(7f, 7f, 0f)
            }
            valueFormatter = IndexAxisValueFormatter(xAxisValues)
        }
    }

    private fun setLegendStyle(chartProperties: ChartProperties?){
        // With null properties, the legend keeps the library's default style and stays enabled.
        chartProperties?.let {
            if(it.legend){
                val legend: Legend = lineChart.legend
                legend.form = Legend.LegendForm.CIRCLE
                legend.xEntrySpace = 10f
                legend.textSize = 11f
                legend.textColor = Color.BLACK
                legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
                legend.orientation = Legend.LegendOrientation.HORIZONTAL
                legend.setDrawInside(false)
            } else {
                lineChart.legend.isEnabled = false;
            }
        }

    }

    /**
     * Returns RIGHT only when the properties are non-null and axisRight is true. Null properties
     * give LEFT.
     */
    private fun getAxisDependency(axisProperties: ChartProperties?): YAxis.AxisDependency {
        return when {
            axisProperties?.let { it.axisRight } ?: false -> {
                YAxis.AxisDependency.RIGHT
            } else -> {
                YAxis.AxisDependency.LEFT
            }
        }
    }

    private fun setAxisStyle(axisDependency: YAxis.AxisDependency, axisColor:Int, axisProperties: ChartProperties?){
        when (axisDependency) {
            YAxis.AxisDependency.LEFT -> setAxisStyle(lineChart.axisLeft, axisColor, axisProperties)
            YAxis.AxisDependency.RIGHT -> {
                val axisRight = lineChart.axisRight
                // Only the right axis has its grid lines turned off, so its lines do not overlap
                // the left axis grid.
                axisRight.setDrawGridLines(false)
                setAxisStyle(axisRight, axisColor, axisProperties)
            }
        }
    }

    private fun setAxisStyle(axis: AxisBase, axisColor: Int, axisProperties: ChartProperties?){
        axis.isGranularityEnabled = true;
        setValueFormatter(axis,axisProperties)
        axisProperties?.let {
            // When axisColor is true, the axis text takes the series color, so the axis is
            // visually tied to its line.
            if(it.axisColor) axis.textColor = axisColor
        }
    }

    /**
     * With null properties, the axis keeps its current formatter.
     */
    private fun setValueFormatter(axis: AxisBase, axisProperties: ChartProperties?){
        axisProperties?.let {
            // For example, "custom" or "Custom" selects CustomValueFormatter. Any other value,
            // including null, falls back to AxisUnitFormatter.
            if (CONST_VALUE_FORMAT.equals(it.valueFormat, true)) {
                axis.valueFormatter = CustomValueFormatter(it.axisUnit)
            } else {
                axis.valueFormatter = AxisUnitFormatter(0, it.axisUnit);
            }
        }
    }

}

/*
 * Turns ChartData into an MPAndroidChart line chart, with one line per data set and an optional
 * tap marker. renderChart builds the entries on a background dispatcher. Along the way it collects
 * x-axis labels from the largest data set, and per-index marker text in entryMap, which
 * XYMarkerView later reads. It then applies chart, axis and legend styling, sets the LineData and
 * trims entries through ChartUtils with valueFilterMap. Styling must run after the loop, because
 * the x-axis formatter wraps xAxisValues and the marker wraps entryMap, both filled during it.
 */
package ae.gov.belvatro.journeyflow.component.chart.helper

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.model.graph.ChartData
import ae.gov.belvatro.journeyflow.model.graph.ChartDataSet
import ae.gov.belvatro.journeyflow.model.graph.ChartProperties
import ae.gov.belvatro.journeyflow.utils.ColorUtils

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Acts as the chart's value-selection listener, but both callbacks are empty, so selection only
 * drives the marker view.
 */
class LineChartRendererV2: ChartRenderer, OnChartValueSelectedListener {

    private lateinit var lineChart: LineChart
    private lateinit var context: Context
    /**
     * X-axis labels indexed by entry position; only the largest data set's titles are added here.
     */
    internal val xAxisValues = arrayListOf<String>()
    private val CONST_VALUE_FORMAT = "CUSTOM"
    /**
     * Maps an x index to one EntryData per data set at that index, in data set order; the marker
     * shows these lines.
     */
    private val entryMap = hashMapOf<Int, MutableList<EntryData>>()
    /**
     * Filled per data set index by ChartUtils.updateLastZeroValueMap and then read by
     * filterLastZeroValueEntries after the data is set.
     */
    internal val valueFilterMap = hashMapOf<Int, Int>()

    override suspend fun renderChart(context: Context, chartInterface: ChartInterface?, chartData: ChartData) {
        lineChart = chartInterface as LineChart
        this.context = context

        val allDataSets = ArrayList<ILineDataSet>()
        // Entry and label building runs on Dispatchers.Default; styling and setting data run after
        // this block returns, in the caller's context.
        withContext(Dispatchers.Default) {
            val largestDatasetIndex = ChartUtils.getDataSetIndexOfLargestEntry(chartData)
            chartData.chartDataList.forEachIndexed { entryIndex, dataSet ->
                ChartUtils.updateLastZeroValueMap(dataSet, entryIndex, valueFilterMap)
                val entries = ArrayList<Entry>()
                val dataSetColor = ColorUtils.getColor(context, dataSet.color)
                dataSet.chartDataList.forEachIndexed { index, entry ->
                    val title = entry.title
                    val yValue = entry.value
                    // Labels come from one data set only, so a shorter set's points still line up
                    // with the longest label list by index.
                    if (entryIndex == largestDatasetIndex) {
                        xAxisValues.add(title)
                    }
                    // Builds marker text as value plus unit, for example 12.5 and "km" gives "12.5
                    // km", coloured like its line.
                    if (isMarkerRequired(chartData.properties)) {
                        updateEntryMap(index, "${yValue} ${dataSet.properties.axisUnit}", dataSetColor)
                    }
                    // X is the position in the set, not a parsed value, so index 3 meets label
                    // xAxisValues[3] through IndexAxisValueFormatter.
                    entries.add(Entry(index.toFloat(), yValue.toFloat()))
                }
                allDataSets.add(createLineDataSet(entries, dataSet))
            }
        }

        setChartStyle(chartData.properties)

        lineChart.data = LineData(allDataSets)

        // Clearing happens after the data is set, so the freshly assigned LineData is what gets
        // cleared.
        if (chartData.properties.clearValues) {
            lineChart.clearValues()
        }

        ChartUtils.filterLastZeroValueEntries(lineChart, valueFilterMap)

        // Without a marker, highlighting is switched off on the whole LineData, so taps draw no
        // highlight lines.
        if (!isMarkerRequired(chartData.properties)) {
            (lineChart.data as LineData).setHighlightEnabled(false)
        }
    }

    override fun onNothingSelected() {}

    override fun onValueSelected(e: Entry?, h: Highlight?) {}

    /**
     * Each set is bound to the left or right Y axis from its own properties, and that axis is
     * styled in its colour; circles are drawn but value labels are not.
     */
    internal fun createLineDataSet(entries: List<Entry>, dataSet: ChartDataSet): LineDataSet {
        val lineDataSet = LineDataSet(entries, dataSet.title)
        val color = ColorUtils.getColor(context, dataSet.color)
        lineDataSet.axisDependency = getAxisDependency(dataSet.properties)
        setAxisStyle(lineDataSet.axisDependency, color, dataSet.properties)
        lineDataSet.color = color
        lineDataSet.setCircleColor(color)
        lineDataSet.lineWidth = 1f
        lineDataSet.circleRadius = 4f
        lineDataSet.circleHoleRadius = 3f
        lineDataSet.fillAlpha = 65
        lineDataSet.setDrawCircleHole(dataSet.properties?.circleHole == true)
        lineDataSet.setDrawCircles(true)
        lineDataSet.setDrawValues(false)
        // Granularity 1 keeps the axis from labelling fractional x positions between integer entry
        // indexes.
        lineChart.xAxis.granularity = 1f
        return lineDataSet
    }

    private fun setChartStyle(chartProperties: ChartProperties?) {
        lineChart.setOnChartValueSelectedListener(this)

        if (isMarkerRequired(chartProperties)) {
            setMarkerView()
        }

        // Right axis shows only when yAxisRight is true; a null property leaves it disabled.
        lineChart.axisRight.isEnabled = chartProperties?.yAxisRight ?: false
        if (lineChart.axisRight.isEnabled) {
            lineChart.axisRight.setDrawAxisLine(false)
        }
        if (chartProperties?.yAxisRight != null) {
            lineChart.axisLeft.isEnabled = false
        }

        setXAxisLabelRotation(chartProperties)

        lineChart.setBackgroundColor(Color.WHITE)
        lineChart.description.isEnabled = false
        lineChart.setTouchEnabled(true)
        lineChart.setDrawGridBackground(false)
        lineChart.isDragEnabled = true
        lineChart.setScaleEnabled(true)
        lineChart.setPinchZoom(true)

        setLegendStyle(chartProperties)

        val gridColor = ContextCompat.getColor(lineChart.context, R.color.text_tertiary)
        lineChart.axisRight.textColor = gridColor
        lineChart.axisRight.textSize = 11f

        val xAxis = lineChart.xAxis
        xAxis.textColor = gridColor
        xAxis.textSize = 11f
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // The formatter holds the xAxisValues list filled in renderChart and maps each integer x
        // to its label.
        xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)
    }

    private fun setXAxisLabelRotation(chartProperties: ChartProperties?) {
        // Only a positive angle is applied, along with extra bottom room; zero, negative or null
        // leaves the library default.
        val rotationAngle = chartProperties?.labelRotationAngle ?: 0f
        if (rotationAngle > 0f) {
            lineChart.xAxis.labelRotationAngle = rotationAngle
            lineChart.extraBottomOffset = 5f // Add margin at the bottom
        }
    }

    /**
     * Appends rather than replaces, so two data sets at the same index give a two-item list for
     * that key.
     */
    internal fun updateEntryMap(key: Int, yValue: String, textColor: Int) {
        if (entryMap.containsKey(key)) {
            entryMap[key]?.add(EntryData(yValue, textColor))
        } else {
            val entryList = mutableListOf<EntryData>()
            entryList.add(EntryData(yValue, textColor))
            entryMap[key] = entryList
        }
    }

    internal fun isMarkerRequired(chartProperties: ChartProperties?): Boolean {
        return chartProperties?.needsMarker ?: false
    }

    private fun setMarkerView() {
        // The marker reads entryMap directly, so it shows whatever that map holds when a point is
        // highlighted.
        val markerView = XYMarkerView(this.context, entryMap)
        markerView.chartView = lineChart
        lineChart.marker = markerView
    }

    private fun setLegendStyle(chartProperties: ChartProperties?) {
        // A true legend flag styles the legend below the chart, left-aligned; otherwise non-null
        // properties hide it, and null properties leave the default legend.
        if (chartProperties?.legend == true) {
            val l = lineChart.legend
            l.form = Legend.LegendForm.CIRCLE
            l.xEntrySpace = 10f
            l.textSize = 11f
            l.textColor = Color.BLACK
            l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            l.orientation = Legend.LegendOrientation.HORIZONTAL
            l.setDrawInside(false)
        } else if (chartProperties != null) {
            lineChart.legend.isEnabled = false
        }
    }


    private fun getAxisDependency(axisProperties: ChartProperties?): YAxis.AxisDependency {
        // Only an explicit true selects the right axis; false or null properties fall back to the
        // left one.
        return if (axisProperties?.axisRight == true) {
            YAxis.AxisDependency.RIGHT
        } else {
            YAxis.AxisDependency.LEFT
        }
    }

    private fun setAxisStyle(
        axisDependency: YAxis.AxisDependency,
        axisColor: Int,
        axisProperties: ChartProperties?
    ) {
        when (axisDependency) {
            YAxis.AxisDependency.LEFT -> {
                val leftAxis = lineChart.axisLeft

                setAxisStyle(leftAxis, axisColor, axisProperties)
            }
            YAxis.AxisDependency.RIGHT -> {
                val rightAxis = lineChart.axisRight

                // The right axis is pinned to start at zero and gets a dashed grid (7 on, 7 off);
                // the left axis keeps library defaults for both.
                rightAxis.axisMinimum = 0f
                rightAxis.enableGridDashedLine(7f,7f,0f)
                setAxisStyle(rightAxis, axisColor, axisProperties)
            }
            else -> {}
        }
    }

    private fun setAxisStyle(axis: AxisBase, color: Int, axisProperties: ChartProperties?) {
        setValueFormatter(axis, axisProperties)
        // Axis labels take the data set colour only when axisColor is true, so with several sets
        // on one axis the last one styled wins.
        if (axisProperties?.axisColor == true) {
            axis.textColor = color
        }
    }

    private fun setValueFormatter(axis: AxisBase, axisProperties: ChartProperties?) {
        // Null properties leave the axis formatter unchanged; a valueFormat matching "CUSTOM" in
        // any letter case selects CustomValueFormatter.
        axisProperties?.let {
            if (CONST_VALUE_FORMAT.equals(it.valueFormat, true)) {
                axis.valueFormatter = CustomValueFormatter(it.axisUnit)

            } else {
                axis.valueFormatter = AxisUnitFormatter(0, it.axisUnit)

            }
        }
    }
}

package ae.gov.belvatro.journeyflow.component.chart.helper

import ae.gov.belvatro.journeyflow.model.graph.ChartData
import ae.gov.belvatro.journeyflow.model.graph.ChartDataSet

import com.github.mikephil.charting.charts.LineChart

/**
 * The renderers' shared rules over a chart's data sets: which one gives the x labels, and the
 * zero values at the end of a data set, which are not drawn (a line stops at its last value).
 */
object ChartUtils {

    /**
     * The index of the data set with the most entries (the first of equals), 0 when there is none.
     */
    fun getDataSetIndexOfLargestEntry(chartData: ChartData): Int {
        var largest = 0
        chartData.chartDataList.forEachIndexed { index, dataSet ->
            if (dataSet.chartDataList.size > chartData.chartDataList[largest].chartDataList.size) {
                largest = index
            }
        }
        return largest
    }

    /**
     * Notes, under the data set's index, the index of its last entry that is not zero when zero
     * values follow it (-1 when all of them are zero); a data set that ends on a value is not noted.
     */
    fun updateLastZeroValueMap(dataSet: ChartDataSet, dataSetIndex: Int, valueFilterMap: HashMap<Int, Int>) {
        val entries = dataSet.chartDataList
        if (entries.isEmpty() || entries.last().value != 0f) {
            return
        }
        valueFilterMap[dataSetIndex] = entries.indexOfLast { it.value != 0f }
    }

    /**
     * Drops from each noted line of the chart the entries after its last value that is not zero.
     */
    fun filterLastZeroValueEntries(lineChart: LineChart, valueFilterMap: HashMap<Int, Int>) {
        val lineData = lineChart.data ?: return
        valueFilterMap.forEach { (dataSetIndex, lastValueIndex) ->
            if (dataSetIndex < lineData.dataSetCount) {
                val values = lineData.getDataSetByIndex(dataSetIndex).values
                while (values.size > lastValueIndex + 1) {
                    values.removeAt(values.size - 1)
                }
            }
        }
    }
}

package ae.gov.belvatro.journeyflow.component.chart.helper

import ae.gov.belvatro.journeyflow.model.graph.ChartData

import android.content.Context

import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface

/**
 * Draws a chart component's data on a chart view of the kind it renders (its data sets, axes,
 * legend and marker). Suspends while the entries are built off the main thread.
 */
interface ChartRenderer {

    suspend fun renderChart(context: Context, chartInterface: ChartInterface?, chartData: ChartData)
}

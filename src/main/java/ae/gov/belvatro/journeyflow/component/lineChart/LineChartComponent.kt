package ae.gov.belvatro.journeyflow.component.lineChart

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.BaseComponent
import ae.gov.belvatro.journeyflow.component.chart.helper.LineChartRenderer
import ae.gov.belvatro.journeyflow.databinding.LineChartComponentBinding
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.graph.ChartData

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.squareup.otto.Bus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A line chart ("line_chart"): each data set of its data is a line in its colour, its entries'
 * titles the x labels, drawn by LineChartRenderer under the component's title.
 */
class LineChartComponent(context: Context, parent: ViewGroup, component: Component, bus: Bus) :
    BaseComponent(context, parent, component, bus) {

    private val binding: LineChartComponentBinding = DataBindingUtil.bind(view)!!

    init {
        binding.textViewTitle.text = component.title ?: ""
        binding.textViewTitle.visibility = if (component.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        val gson = Gson()
        val chartData = component.data?.let { gson.fromJson(gson.toJson(it), ChartData::class.java) }
        if (chartData?.chartDataList != null) {
            // The entries are built off the main thread; the chart gets them back on it.
            CoroutineScope(Dispatchers.Main).launch {
                LineChartRenderer().renderChart(context, binding.lineChart, chartData)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.line_chart_component
    }
}

package ae.gov.belvatro.journeyflow.component.chart

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.BaseComponent
import ae.gov.belvatro.journeyflow.component.chart.helper.LineChartRendererV2
import ae.gov.belvatro.journeyflow.databinding.ChartComponentBinding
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
 * A chart ("chart"): its data's data sets drawn as lines by LineChartRendererV2 under the
 * component's title (x labels from the longest data set, trailing zero values left out, the
 * values of a point in a marker when the properties ask for one).
 */
class ChartComponent(context: Context, parent: ViewGroup, component: Component, bus: Bus) :
    BaseComponent(context, parent, component, bus) {

    private val binding: ChartComponentBinding = DataBindingUtil.bind(view)!!

    init {
        binding.textViewTitle.text = component.title ?: ""
        binding.textViewTitle.visibility = if (component.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        val gson = Gson()
        val chartData = component.data?.let { gson.fromJson(gson.toJson(it), ChartData::class.java) }
        if (chartData?.chartDataList != null) {
            // The entries are built off the main thread; the chart gets them back on it.
            CoroutineScope(Dispatchers.Main).launch {
                LineChartRendererV2().renderChart(context, binding.lineChart, chartData)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.chart_component
    }
}

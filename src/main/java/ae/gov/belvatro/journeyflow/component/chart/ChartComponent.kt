package ae.gov.belvatro.journeyflow.component.chart

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.BaseComponent
import ae.gov.belvatro.journeyflow.component.chart.helper.ChartRenderer
import ae.gov.belvatro.journeyflow.component.chart.helper.LineChartRendererV2
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.graph.ChartData
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.Gson
import com.squareup.otto.Bus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A chart ("chart"): its data's data sets drawn as lines by LineChartRendererV2 under the
 * component's title (x labels from the longest data set, trailing zero values left out, the
 * values of a point in a marker when the properties ask for one). LineChartComponent is the same
 * on its own layout with its own renderer.
 */
open class ChartComponent(context: Context, parent: ViewGroup, component: Component, bus: Bus) :
    BaseComponent(context, parent, component, bus) {

    init {
        DataBindingUtil.bind<ViewDataBinding>(view)
        val title = view.findViewById<TextView>(R.id.textViewTitle)
        title.text = component.title ?: ""
        title.visibility = if (component.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        val gson = Gson()
        val chartData = component.data?.let { gson.fromJson(gson.toJson(it), ChartData::class.java) }
        if (chartData?.chartDataList != null) {
            // The entries are built off the main thread; the chart gets them back on it.
            CoroutineScope(Dispatchers.Main).launch {
                renderer().renderChart(context, view.findViewById<LineChart>(R.id.lineChart), chartData)
            }
        }
    }

    /** What draws the chart's data sets. */
    protected open fun renderer(): ChartRenderer = LineChartRendererV2()

    override fun getLayoutId(): Int {
        return R.layout.chart_component
    }
}

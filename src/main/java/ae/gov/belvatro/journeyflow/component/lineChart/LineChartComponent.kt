package ae.gov.belvatro.journeyflow.component.lineChart

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.chart.ChartComponent
import ae.gov.belvatro.journeyflow.component.chart.helper.ChartRenderer
import ae.gov.belvatro.journeyflow.component.chart.helper.LineChartRenderer
import ae.gov.belvatro.journeyflow.model.Component

import android.content.Context
import android.view.ViewGroup

import com.squareup.otto.Bus

/**
 * A line chart ("line_chart"): each data set of its data is a line in its colour, its entries'
 * titles the x labels, drawn by LineChartRenderer under the component's title.
 */
class LineChartComponent(context: Context, parent: ViewGroup, component: Component, bus: Bus) :
    ChartComponent(context, parent, component, bus) {

    override fun renderer(): ChartRenderer = LineChartRenderer()

    override fun getLayoutId(): Int {
        return R.layout.line_chart_component
    }
}

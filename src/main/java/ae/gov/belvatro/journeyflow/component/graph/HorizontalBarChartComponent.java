/*
 * Shows a titled chart with horizontal bars by handing the drawing to BarChartComponent.show, so
 * its data sets, colours and x labels follow the same rules as the vertical bar chart.
 */
package ae.gov.belvatro.journeyflow.component.graph;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.databinding.HorizontalBarChartComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.squareup.otto.Bus;

/**
 * A bar chart with horizontal bars ("horizontal_bar_chart"), drawn from its data as the bar chart
 * is.
 */
public class HorizontalBarChartComponent extends BaseComponent {

    public HorizontalBarChartComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        HorizontalBarChartComponentBinding binding = DataBindingUtil.bind(getView());
        // The binding's barChart goes where show expects a BarChart; the horizontal look comes
        // from the chart view this layout declares.
        BarChartComponent.show(context, binding.textViewTitle, binding.barChart, component);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.horizontal_bar_chart_component;
    }
}

package ae.gov.belvatro.journeyflow.component.graph;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.databinding.BarChartComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.graph.ChartData;
import ae.gov.belvatro.journeyflow.model.graph.ChartDataSet;
import ae.gov.belvatro.journeyflow.utils.ColorUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.gson.Gson;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar chart ("bar_chart"): one series of bars per data set, in its colour, each entry a bar at
 * its index; the x labels are the entry titles, each index's from the first data set that has it.
 */
public class BarChartComponent extends BaseComponent {

    public BarChartComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        BarChartComponentBinding binding = DataBindingUtil.bind(getView());
        show(context, binding.textViewTitle, binding.barChart, component);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bar_chart_component;
    }

    /**
     * Hands the component's data sets to the chart (a bar chart or a horizontal one) and its title
     * to the title view, hidden when there is none.
     */
    static void show(Context context, TextView titleView, BarChart chart, Component component) {
        titleView.setText(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        titleView.setVisibility(TextUtils.isEmpty(component.getTitle()) ? View.GONE : View.VISIBLE);
        Gson gson = new Gson();
        ChartData chartData = component.getData() == null ? null : gson.fromJson(gson.toJson(component.getData()), ChartData.class);
        List<BarDataSet> series = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (chartData != null && chartData.getChartDataList() != null) {
            for (ChartDataSet dataSet : chartData.getChartDataList()) {
                List<BarEntry> bars = new ArrayList<>();
                for (int i = 0; dataSet.getChartDataList() != null && i < dataSet.getChartDataList().size(); i++) {
                    bars.add(new BarEntry(i, dataSet.getChartDataList().get(i).getValue()));
                    if (i == labels.size()) {
                        labels.add(dataSet.getChartDataList().get(i).getTitle());
                    }
                }
                BarDataSet barDataSet = new BarDataSet(bars, dataSet.getTitle());
                barDataSet.setColor(ColorUtils.getColor(context, dataSet.getColor()));
                series.add(barDataSet);
            }
        }
        chart.getXAxis().setGranularity(1f);
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        chart.setData(new BarData(series));
    }
}

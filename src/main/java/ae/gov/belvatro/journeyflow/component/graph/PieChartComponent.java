/*
 * Draws the first data set of the component's chart data as a pie chart, one slice per entry,
 * named by the entry's title. The data reaches ChartData through a Gson JSON round trip, and
 * slices and colours are built in one pass, so the colour list lines up with the slice list by
 * index. With no data the chart still gets an empty set with an empty label.
 */
package ae.gov.belvatro.journeyflow.component.graph;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.databinding.PieChartComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.graph.ChartData;
import ae.gov.belvatro.journeyflow.model.graph.ChartDataSet;
import ae.gov.belvatro.journeyflow.model.graph.ChartEntry;
import ae.gov.belvatro.journeyflow.utils.ColorUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie chart ("pie_chart"): the entries of the data's first data set are its slices, each named
 * by its title and coloured by its own colour or else its data set's.
 */
public class PieChartComponent extends BaseComponent {

    private final PieChartComponentBinding binding;

    public PieChartComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = DataBindingUtil.bind(getView());
        binding.textViewTitle.setText(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        binding.textViewTitle.setVisibility(TextUtils.isEmpty(component.getTitle()) ? View.GONE : View.VISIBLE);

        Gson gson = new Gson();
        ChartData chartData = component.getData() == null ? null : gson.fromJson(gson.toJson(component.getData()), ChartData.class);
        ChartDataSet dataSet = chartData == null || chartData.getChartDataList() == null || chartData.getChartDataList().isEmpty()
                ? null : chartData.getChartDataList().get(0);
        List<PieEntry> slices = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (dataSet != null && dataSet.getChartDataList() != null) {
            for (ChartEntry entry : dataSet.getChartDataList()) {
                slices.add(new PieEntry(entry.getValue(), entry.getTitle()));
                // An entry with an empty colour falls back to its data set's colour, so every
                // uncoloured slice of a set is painted alike.
                colors.add(ColorUtils.getColor(getContext(), TextUtils.isEmpty(entry.getColor()) ? dataSet.getColor() : entry.getColor()));
            }
        }
        // With no data set the label is the empty string rather than null.
        PieDataSet pieDataSet = new PieDataSet(slices, dataSet == null ? "" : dataSet.getTitle());
        // Colours are set only when there are slices, so an empty set keeps PieDataSet's default
        // colours instead of an empty list.
        if (!colors.isEmpty()) {
            pieDataSet.setColors(colors);
        }
        binding.pieChart.setData(new PieData(pieDataSet));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pie_chart_component;
    }
}

/*
 * Draws a doughnut chart from the component's data, with the title above it (hidden when empty)
 * and the detail written in the hole. The constructor does all the work once. It reshapes the raw
 * data into ChartData and takes its first data set only. It turns each entry of that set into a
 * slice with a matching colour and hands the result to the PieChart.
 */
package ae.gov.belvatro.journeyflow.component.doughnut;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.graph.ChartData;
import ae.gov.belvatro.journeyflow.model.graph.ChartDataSet;
import ae.gov.belvatro.journeyflow.model.graph.ChartEntry;
import ae.gov.belvatro.journeyflow.utils.ColorUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * A doughnut chart ("doughnut"): a pie chart with a hole in its middle that holds the component's
 * detail; the entries of the data's first data set are its slices, each named by its title and
 * coloured by its own colour or else its data set's.
 */
public class DoughnutComponent extends BaseComponent {

    public DoughnutComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        TextView title = getView().findViewById(R.id.textViewTitle);
        PieChart chart = getView().findViewById(R.id.pieChart);
        title.setText(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        title.setVisibility(TextUtils.isEmpty(component.getTitle()) ? View.GONE : View.VISIBLE);

        Gson gson = new Gson();
        // Serialising the raw data to JSON and reading it back as ChartData turns whatever shape
        // it was parsed into, such as nested maps, into the typed model. No data gives null.
        ChartData chartData = component.getData() == null ? null : gson.fromJson(gson.toJson(component.getData()), ChartData.class);
        // Only the first data set is drawn. A null or empty list leaves no data set, so the chart
        // gets an empty slice list and an empty label.
        ChartDataSet dataSet = chartData == null || chartData.getChartDataList() == null || chartData.getChartDataList().isEmpty()
                ? null : chartData.getChartDataList().get(0);
        List<PieEntry> slices = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (dataSet != null && dataSet.getChartDataList() != null) {
            for (ChartEntry entry : dataSet.getChartDataList()) {
                slices.add(new PieEntry(entry.getValue(), entry.getTitle()));
                // An entry without its own colour takes its data set's colour, so colors stays
                // index-aligned with slices: the slice of entry n gets colors[n].
                colors.add(ColorUtils.getColor(getContext(), TextUtils.isEmpty(entry.getColor()) ? dataSet.getColor() : entry.getColor()));
            }
        }
        PieDataSet pieDataSet = new PieDataSet(slices, dataSet == null ? "" : dataSet.getTitle());
        // With no entries, colors stays empty and the PieDataSet keeps the chart library's default
        // colours.
        if (!colors.isEmpty()) {
            pieDataSet.setColors(colors);
        }
        chart.setDrawHoleEnabled(true);
        chart.setCenterText(TextUtils.isEmpty(component.getDetail()) ? "" : component.getDetail());
        chart.setData(new PieData(pieDataSet));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doughnut_component;
    }
}

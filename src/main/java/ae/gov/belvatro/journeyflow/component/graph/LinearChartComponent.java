/*
 * Draws the first data set of the component's chart data as one bar split into coloured parts,
 * with a legend row per entry. The data reaches ChartData through a Gson JSON round trip. Each
 * entry adds its bar part and its legend row in the same pass, so both share order and colour.
 * Without data, data sets or entries, only the title is set.
 */
package ae.gov.belvatro.journeyflow.component.graph;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.databinding.LinearChartComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.graph.ChartData;
import ae.gov.belvatro.journeyflow.model.graph.ChartDataSet;
import ae.gov.belvatro.journeyflow.model.graph.ChartEntry;
import ae.gov.belvatro.journeyflow.utils.ColorUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.otto.Bus;

import java.text.DecimalFormat;

/**
 * A linear chart ("linear_chart"): the entries of the data's first data set share one bar, each a
 * part as long as its value and in its own colour (else its data set's), with a legend row per
 * entry: its title and value.
 */
public class LinearChartComponent extends BaseComponent {

    private final LinearChartComponentBinding binding;

    public LinearChartComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        binding.textViewTitle.setText(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        binding.textViewTitle.setVisibility(TextUtils.isEmpty(component.getTitle()) ? View.GONE : View.VISIBLE);

        Gson gson = new Gson();
        ChartData chartData = component.getData() == null ? null : gson.fromJson(gson.toJson(component.getData()), ChartData.class);
        ChartDataSet dataSet = chartData == null || chartData.getChartDataList() == null || chartData.getChartDataList().isEmpty()
                ? null : chartData.getChartDataList().get(0);
        if (dataSet == null || dataSet.getChartDataList() == null) return;
        DecimalFormat format = new DecimalFormat("#.##");
        for (ChartEntry entry : dataSet.getChartDataList()) {
            // An entry with an empty colour takes its data set's colour, and that one colour fills
            // both its bar part and its legend label.
            int color = ColorUtils.getColor(getContext(), TextUtils.isEmpty(entry.getColor()) ? dataSet.getColor() : entry.getColor());
            View part = new View(context);
            part.setBackgroundColor(color);
            // Width 0 with the value as weight shares the bar's width in proportion to the values:
            // values 3 and 1 give parts of three quarters and one quarter.
            binding.bar.addView(part, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, entry.getValue()));

            LinearLayout row = new LinearLayout(context);
            TextView label = new TextView(context);
            label.setText(entry.getTitle());
            label.setTextColor(color);
            TextView value = new TextView(context);
            // The "#.##" pattern keeps at most two decimals and drops trailing zeros: 12.5 shows
            // "12.5" and 3.0 shows "3".
            value.setText(format.format(entry.getValue()));
            // Width 0 with weight 1 lets the label fill the row and pushes the value to its end.
            row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(value);
            binding.legend.addView(row);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.linear_chart_component;
    }
}

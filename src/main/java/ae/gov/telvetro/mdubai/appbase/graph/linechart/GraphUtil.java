/*
 * Turns chart models into MPAndroidChart data and styles the charts alike. Line charts take a
 * LineChartSet, whose per-line entry lists and x labels share one index order. Pie and bar charts
 * first add several models' value arrays position by position. Both bar-line charts go through
 * styleAxes, so their x axis turns each whole index into a label. All three charts take their
 * colours from one three-colour palette that repeats, and each draw method sets the data and then
 * invalidates the chart so it is redrawn.
 */
package ae.gov.telvetro.mdubai.appbase.graph.linechart;

import ae.gov.telvetro.mpay.utils.ColorUtils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fills the app's charts in one style: no description, labels under the x axis, one step per
 * label, and slices and bars in the app's chart colours (the primary colour first).
 */
public final class GraphUtil {

    private GraphUtil() {
    }

    /**
     * Draws the set's lines, each in its colour and with its name in the legend (when the set
     * enables it), labelled by the set's x labels.
     *
     * @param drawValues whether each point's value is written beside it.
     */
    public static void drawLineChart(LineChart chart, LineChartSet set, boolean drawValues) {
        LineData data = new LineData();
        List<ArrayList<Entry>> entries = set.getEntries();
        // getEntries builds one list per LineChartData in getDataSet order, so index i names the
        // same line in both lists.
        for (int i = 0; i < entries.size(); i++) {
            LineChartData line = set.getDataSet().get(i);
            LineDataSet dataSet = new LineDataSet(entries.get(i), line.getLabel());
            dataSet.setColor(line.getColor());
            dataSet.setDrawValues(drawValues);
            data.addDataSet(dataSet);
        }
        // The entries' x values are indexes into getxVals, which the index formatter turns back
        // into labels.
        styleAxes(chart, set.getxVals());
        chart.getLegend().setEnabled(set.isLegendEnabled());
        chart.setData(data);
        chart.invalidate();
    }

    /**
     * The entry of the x label among a line's entries, or null.
     */
    public static Entry getEntry(String xLabel, ArrayList<Entry> entries) {
        // The first entry whose carried point has that x label wins; entries not built from a
        // LineChartModel are passed over.
        for (Entry entry : entries) {
            if (entry.getData() instanceof LineChartModel
                    && ((LineChartModel) entry.getData()).getLineChartPlotX().equals(xLabel)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Draws the models' slices added up by position, as shares of the whole; empty slices are left
     * out.
     */
    public static void drawPieChart(PieChart chart, List<? extends PieChartModel> models) {
        Context context = chart.getContext();
        String[] labels = new String[0];
        float[] totals = new float[0];
        for (PieChartModel model : models) {
            float[] values = model.getPieChartValues();
            // A longer model widens the totals, padding them with zeros, and supplies the labels.
            // For models [1,2] and [3,4,5], the totals become [4,6,5] and carry the second model's
            // labels.
            if (totals.length < values.length) {
                totals = Arrays.copyOf(totals, values.length);
                labels = model.getPieChartLabels(context);
            }
            for (int i = 0; i < values.length; i++) {
                totals[i] += values[i];
            }
        }
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int[] palette = palette(context);
        for (int i = 0; i < totals.length; i++) {
            // Slices with a total of zero or less are dropped, but the colour is chosen by the
            // original position, so each slice keeps its colour: totals [5,0,3,2] give slices in
            // the first, third and first colours again.
            if (totals[i] > 0) {
                entries.add(new PieEntry(totals[i], labels[i]));
                colors.add(palette[i % palette.length]);
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        if (!colors.isEmpty()) {
            dataSet.setColors(colors);
        }
        // Values show as shares of the sum: with totals 5, 3 and 2 the slices read 50%, 30% and
        // 20%.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setData(new PieData(dataSet));
        chart.invalidate();
    }

    /**
     * Draws one bar per position, the models' values added up, named on the x axis.
     */
    public static void drawHorizontalBarChart(HorizontalBarChart chart, List<? extends BarChartModel> models) {
        Context context = chart.getContext();
        String[] labels = new String[0];
        float[] totals = new float[0];
        for (BarChartModel model : models) {
            float[] values = model.getBarChartValues();
            if (totals.length < values.length) {
                totals = Arrays.copyOf(totals, values.length);
                labels = model.getBarChartLabels(context);
            }
            for (int i = 0; i < values.length; i++) {
                totals[i] += values[i];
            }
        }
        List<BarEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int[] palette = palette(context);
        // Unlike the pie, every position gets a bar, zeros included, at x = i so that the index
        // formatter names it.
        for (int i = 0; i < totals.length; i++) {
            entries.add(new BarEntry(i, totals[i]));
            colors.add(palette[i % palette.length]);
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        if (!colors.isEmpty()) {
            dataSet.setColors(colors);
        }
        styleAxes(chart, Arrays.asList(labels));
        // Bars start from zero rather than from the smallest total.
        chart.getAxisLeft().setAxisMinimum(0);
        chart.getLegend().setEnabled(false);
        chart.setData(new BarData(dataSet));
        chart.invalidate();
    }

    private static void styleAxes(BarLineChartBase<?> chart, List<String> xLabels) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A step of one keeps the axis to whole indexes, each one a label from the list.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xLabels));
        chart.getAxisRight().setEnabled(false);
        chart.getDescription().setEnabled(false);
    }

    /**
     * Three colours that the draw methods cycle through with i % palette.length.
     */
    private static int[] palette(Context context) {
        return new int[]{
                ColorUtils.getPrimaryColor(context),
                ContextCompat.getColor(context, R.color.graph_color_second),
                ContextCompat.getColor(context, R.color.graph_color_third),
        };
    }
}

package ae.gov.telvetro.mdubai.appbase.graph.linechart;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines of a line chart. The x axis has one label for each distinct x label of the lines'
 * points, in the order they first appear; each point becomes an entry at its label's index,
 * carrying the point itself.
 */
public class LineChartSet {

    private final List<LineChartData> dataSet = new ArrayList<>();
    private boolean legendEnabled;

    public void addData(LineChartData data) {
        dataSet.add(data);
    }

    public List<LineChartData> getDataSet() {
        return dataSet;
    }

    public void setLegendEnabled(boolean legendEnabled) {
        this.legendEnabled = legendEnabled;
    }

    public boolean isLegendEnabled() {
        return legendEnabled;
    }

    /**
     * The x axis labels.
     */
    public List<String> getxVals() {
        List<String> labels = new ArrayList<>();
        for (LineChartData data : dataSet) {
            for (LineChartModel model : data.getData()) {
                if (!labels.contains(model.getLineChartPlotX())) {
                    labels.add(model.getLineChartPlotX());
                }
            }
        }
        return labels;
    }

    /**
     * The entries of each line, in the order of getDataSet.
     */
    public List<ArrayList<Entry>> getEntries() {
        List<String> labels = getxVals();
        List<ArrayList<Entry>> entries = new ArrayList<>();
        for (LineChartData data : dataSet) {
            ArrayList<Entry> line = new ArrayList<>();
            for (LineChartModel model : data.getData()) {
                line.add(new Entry(labels.indexOf(model.getLineChartPlotX()), model.getLineChartPlotY(), model));
            }
            entries.add(line);
        }
        return entries;
    }
}

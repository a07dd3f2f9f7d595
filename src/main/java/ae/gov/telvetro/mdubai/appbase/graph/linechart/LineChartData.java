package ae.gov.telvetro.mdubai.appbase.graph.linechart;

import ae.gov.telvetro.mpay.utils.ColorUtils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of a line chart: its points, its name in the legend and its colour (the app's primary
 * colour unless set).
 */
public class LineChartData {

    private List<LineChartModel> data = new ArrayList<>();
    private String label = "";
    private int color;

    public LineChartData(Context context) {
        color = ColorUtils.getPrimaryColor(context);
    }

    /**
     * The points, in the order they are drawn. The list is kept, not copied.
     */
    @SuppressWarnings("unchecked")
    public void setData(List<? extends LineChartModel> data) {
        this.data = data == null ? new ArrayList<>() : (List<LineChartModel>) data;
    }

    public List<LineChartModel> getData() {
        return data;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}

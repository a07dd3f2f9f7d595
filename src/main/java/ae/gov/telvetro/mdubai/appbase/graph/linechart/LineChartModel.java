package ae.gov.telvetro.mdubai.appbase.graph.linechart;

/**
 * A point of a line chart: its label on the x axis and its value.
 */
public interface LineChartModel {

    String getLineChartPlotX();

    float getLineChartPlotY();
}

package ae.gov.telvetro.mdubai.appbase.graph.linechart;

import android.content.Context;

/**
 * Values of a bar chart's bars. The bars of several models are added up by position.
 */
public interface BarChartModel {

    /** The bars' names, in the order of getBarChartValues. */
    String[] getBarChartLabels(Context context);

    float[] getBarChartValues();
}

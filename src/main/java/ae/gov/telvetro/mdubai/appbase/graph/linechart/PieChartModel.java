package ae.gov.telvetro.mdubai.appbase.graph.linechart;

import android.content.Context;

/**
 * Values of a pie chart's slices. The slices of several models are added up by position.
 */
public interface PieChartModel {

    /** The slices' names, in the order of getPieChartValues. */
    String[] getPieChartLabels(Context context);

    float[] getPieChartValues();
}

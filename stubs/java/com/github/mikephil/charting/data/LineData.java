/*
 * Stand-in for MPAndroidChart (served by no registry): the lines of a line chart.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }

    /**
     * The line series given as data sets (each one a LineDataSet here).
     */
    public LineData(List<? extends ILineDataSet> dataSets) {
        super(lines(dataSets));
    }

    private static List<LineDataSet> lines(List<? extends ILineDataSet> dataSets) {
        List<LineDataSet> lines = new ArrayList<>();
        for (ILineDataSet dataSet : dataSets) {
            lines.add((LineDataSet) dataSet);
        }
        return lines;
    }
}

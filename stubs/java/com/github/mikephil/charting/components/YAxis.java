/*
 * Stand-in for MPAndroidChart (served by no registry): a y axis.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** The axis that a data set's values are read against. */
    public enum AxisDependency { LEFT, RIGHT }
}

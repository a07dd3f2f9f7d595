/*
 * Stand-in for MPAndroidChart (served by no registry): a y axis.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}

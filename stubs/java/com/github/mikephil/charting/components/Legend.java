/*
 * Stand-in for MPAndroidChart (served by no registry): a chart's legend.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

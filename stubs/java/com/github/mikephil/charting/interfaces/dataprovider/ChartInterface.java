/*
 * Stand-in for MPAndroidChart (served by no registry): what every chart view is, as the app's
 * chart renderers take it.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

public interface ChartInterface {
}

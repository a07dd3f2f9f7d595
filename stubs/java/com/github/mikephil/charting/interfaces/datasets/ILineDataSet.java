/*
 * Stand-in for MPAndroidChart (served by no registry): a line's series as line data holds it.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}

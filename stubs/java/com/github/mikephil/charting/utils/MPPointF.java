/*
 * Stand-in for MPAndroidChart (served by no registry): a point of two floats (a marker's offset).
 */
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

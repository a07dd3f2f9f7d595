/*
 * Stand-in for MPAndroidChart (served by no registry): labels an axis by index, the value i
 * (rounded) getting the i-th label, and values outside the labels none.
 */
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {

    private final List<String> mValues;

    public IndexAxisValueFormatter(Collection<String> values) {
        mValues = values == null ? new ArrayList<>() : new ArrayList<>(values);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < mValues.size() ? mValues.get(index) : "";
    }

    public String[] getValues() {
        return mValues.toArray(new String[0]);
    }
}

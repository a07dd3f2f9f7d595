/*
 * Holds one float value for its type's single field over a span kept in milliseconds; getValue
 * rejects any other field.
 */
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a Google Fit data point (play-services-fitness): one value of its type over a
 * time span.
 */
public final class DataPoint {
    private final DataType type;
    private final long startMillis;
    private final long endMillis;
    private final float value;

    public DataPoint(DataType type, long startMillis, long endMillis, float value) {
        this.type = type;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.value = value;
    }

    public DataType getDataType() {
        return type;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public Value getValue(Field field) {
        if (field != type.field()) throw new IllegalArgumentException(field.getName() + " is not a field of " + type.getName());
        return new Value(field, value);
    }
}

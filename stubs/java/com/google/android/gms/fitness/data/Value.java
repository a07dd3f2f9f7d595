package com.google.android.gms.fitness.data;

/**
 * Stand-in for a Google Fit value (play-services-fitness): read as the field's format, as the
 * real one requires (asInt on a float field throws).
 */
public final class Value {
    private final Field field;
    private final float value;

    Value(Field field, float value) {
        this.field = field;
        this.value = value;
    }

    public int asInt() {
        if (!field.whole) throw new IllegalStateException("Value is not in int format");
        return Math.round(value);
    }

    public float asFloat() {
        if (field.whole) throw new IllegalStateException("Value is not in float format");
        return value;
    }
}

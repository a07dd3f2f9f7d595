package com.google.android.gms.fitness.data;

/**
 * Stand-in for Google Fit's fields (play-services-fitness): steps are whole numbers, distance
 * (metres) and calories (kilocalories) are floats.
 */
public final class Field {
    public static final Field FIELD_STEPS = new Field("steps", true);
    public static final Field FIELD_DISTANCE = new Field("distance", false);
    public static final Field FIELD_CALORIES = new Field("calories", false);

    private final String name;
    final boolean whole;

    private Field(String name, boolean whole) {
        this.name = name;
        this.whole = whole;
    }

    public String getName() {
        return name;
    }
}

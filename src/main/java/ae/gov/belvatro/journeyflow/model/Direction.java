/*
 * Names a direction or sheet edge, read by Gson from its constant name, and pairs each one with a
 * View layout-direction constant that getValue hands back.
 */
package ae.gov.belvatro.journeyflow.model;

import android.view.View;

import com.google.gson.annotations.SerializedName;

/**
 * A layout direction, or the edge a sheet sticks to.
 */
public enum Direction {
    /**
     * START and END carry the left-to-right and right-to-left codes.
     */
    @SerializedName("START") START(View.LAYOUT_DIRECTION_LTR),
    @SerializedName("END") END(View.LAYOUT_DIRECTION_RTL),
    @SerializedName("TOP") TOP(View.LAYOUT_DIRECTION_INHERIT),
    @SerializedName("BOTTOM") BOTTOM(View.LAYOUT_DIRECTION_LOCALE);

    private final int value;

    Direction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

package ae.gov.belvatro.journeyflow.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Colours named by the journey engine: "#RRGGBB"/"#AARRGGBB" codes or the names of colour
 * resources.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * A colour code, or a colour resource of that name; black when neither reads.
     */
    public static int getColor(Context context, String value) {
        if (TextUtils.isEmpty(value)) {
            return Color.BLACK;
        }
        try {
            return Color.parseColor(value.trim());
        } catch (IllegalArgumentException e) {
            int id = context.getResources().getIdentifier(value, "color", context.getPackageName());
            return id != 0 ? ContextCompat.getColor(context, id) : Color.BLACK;
        }
    }

    /**
     * The colour that the context's theme gives the attribute.
     */
    public static int getColorAttribute(Context context, int attribute) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attribute, typedValue, true);
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColor(context, typedValue.resourceId);
        }
        return typedValue.data;
    }
}

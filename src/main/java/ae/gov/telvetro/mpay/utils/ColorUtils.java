package ae.gov.telvetro.mpay.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * Colours of the current theme, read from its attributes.
 */
public class ColorUtils {

    public static int getPrimaryColor(Context context) {
        return getAttribute(context, androidx.appcompat.R.attr.colorPrimary);
    }

    public static int getPrimaryDarkColor(Context context) {
        return getAttribute(context, androidx.appcompat.R.attr.colorPrimaryDark);
    }

    public static int getSecondaryColor(Context context) {
        return getAttribute(context, androidx.appcompat.R.attr.colorAccent);
    }

    /**
     * What a theme attribute holds: a colour, or a drawable resource.
     */
    public enum ATTRIBUTE_TYPE {
        COLOR, DRAWABLE
    }

    /**
     * The colour that the theme's attribute holds.
     */
    public static int getAttribute(Context context, int attribute) {
        return getAttribute(context, attribute, ATTRIBUTE_TYPE.COLOR);
    }

    /**
     * The theme's value of the attribute: the colour value for COLOR, the resource id for DRAWABLE.
     */
    public static int getAttribute(Context context, int attribute, ATTRIBUTE_TYPE type) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attribute, value, true);
        return type == ATTRIBUTE_TYPE.DRAWABLE ? value.resourceId : value.data;
    }

    /**
     * Tints each given drawable (nulls are skipped) with the primary colour.
     */
    public static void setPrimaryColorFilter(Context context, Drawable... drawables) {
        int color = getPrimaryColor(context);
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }
}

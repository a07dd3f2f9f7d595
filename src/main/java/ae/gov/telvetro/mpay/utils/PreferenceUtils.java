package ae.gov.telvetro.mpay.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Checks of the text values that the mPay screens keep and show, and the flags kept in the mPay
 * preferences (such as the language choice "arabic").
 */
public class PreferenceUtils {

    private static SharedPreferences preferences;

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Opens the mPay preferences file for the reads that follow.
     */
    public static void initialize(Context context) {
        preferences = Utils.getSharedPreferences(context);
    }

    /**
     * The flag saved under the key in the mPay preferences (those of the context, else the ones
     * initialize opened), or defaultValue when none was saved.
     */
    public static boolean getBoolean(String key, boolean defaultValue, Context context) {
        SharedPreferences settings = context != null ? Utils.getSharedPreferences(context) : preferences;
        if (settings == null) {
            return defaultValue;
        }
        return settings.getBoolean(key, defaultValue);
    }
}

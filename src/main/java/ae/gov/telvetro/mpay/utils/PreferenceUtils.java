package ae.gov.telvetro.mpay.utils;

/**
 * Checks of the text values that the mPay screens keep and show.
 */
public class PreferenceUtils {

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}

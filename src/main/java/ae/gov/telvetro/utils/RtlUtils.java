package ae.gov.telvetro.utils;

/**
 * Right-to-left (Arabic) layout and text choices, following the app's language flag.
 */
public class RtlUtils {

    public static boolean isRtl() {
        return LocalizationUtility.isArabic();
    }

    public static boolean isArabic() {
        return LocalizationUtility.isArabic();
    }

    /**
     * The current language's value of the object's field pair stem + "AR" / stem + "EN".
     */
    public static String getLocalizedField(Object object, String stem) {
        return LocalizationUtility.getLocalizableObject(object, stem);
    }

    public static String getLocalizedValue(Object object, String stem) {
        return getLocalizedField(object, stem);
    }
}

package ae.gov.telvetro.utils;

import java.lang.reflect.Field;
import java.util.Locale;

import ae.gov.telvetro.annotation.LocalizeField;

/**
 * The app's global language flag, and the choice of one language of a bilingual model.
 */
public class LocalizationUtility {

    /**
     * Arabic as a locale (models keep texts by locale, English being Locale.ENGLISH).
     */
    public static final Locale ARABIC = new Locale("ar");
    public static final String ENGLISH = "en";

    /**
     * Read by Kotlin callers as a property; set through setArabic.
     */
    public static boolean isArabic;

    public static boolean isArabic() {
        return isArabic;
    }

    public static void setArabic(boolean arabic) {
        isArabic = arabic;
    }

    /**
     * "ar" or "en", as the services expect it in their lang parameters.
     */
    public static String getLocale() {
        return isArabic ? ARABIC.getLanguage() : ENGLISH;
    }

    /**
     * Returns the current language's value of the field pair stem + "AR" / stem + "EN" of the
     * object (declared in its class or a superclass). A field is found by its name, else by its
     * @LocalizeField value (names that obfuscation changed). Returns null for a null object or a
     * missing field.
     */
    public static String getLocalizableObject(Object object, String stem) {
        if (object == null) {
            return null;
        }
        String name = stem + (isArabic ? "AR" : "EN");
        Field byAnnotation = null;
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    return readField(object, field);
                }
                LocalizeField annotation = field.getAnnotation(LocalizeField.class);
                if (byAnnotation == null && annotation != null && annotation.value().equals(name)) {
                    byAnnotation = field;
                }
            }
        }
        return byAnnotation == null ? null : readField(object, byAnnotation);
    }

    private static String readField(Object object, Field field) {
        try {
            field.setAccessible(true);
            Object value = field.get(object);
            return value == null ? null : value.toString();
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}

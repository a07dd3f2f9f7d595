/*
 * Checks that LocalizationUtility picks the EN or AR variant of a field according to the shared
 * Arabic flag, and that getLocale follows the same flag. The @After resets the flag to English
 * because it outlives each test.
 */
package ae.gov.telvetro.utils;

import static org.junit.Assert.assertEquals;

import ae.gov.telvetro.annotation.LocalizeField;

import org.junit.After;
import org.junit.Test;

public class LocalizationUtilityTest {

    static class Base {
        /**
         * These inherited fields are found by the base name "name" plus an EN or AR suffix.
         */
        private String nameEN = "Parking";
        private String nameAR = "مواقف";
    }

    static class Renamed extends Base {
        /**
         * Fields with unrelated names are matched through the annotation value, so the base name
         * "title" resolves to whichever field is tagged titleEN or titleAR.
         */
        @LocalizeField("titleAR")
        private String a = "عنوان";
        @LocalizeField("titleEN")
        private String b = "Title";
    }

    @After
    public void backToEnglish() {
        LocalizationUtility.setArabic(false);
    }

    @Test
    public void theLanguageFlagChoosesTheFieldAndTheLocale() {
        Renamed model = new Renamed();
        assertEquals("Parking", LocalizationUtility.getLocalizableObject(model, "name"));
        assertEquals("Title", LocalizationUtility.getLocalizableObject(model, "title"));
        assertEquals("en", LocalizationUtility.getLocale());

        LocalizationUtility.setArabic(true);
        assertEquals("مواقف", LocalizationUtility.getLocalizableObject(model, "name"));
        assertEquals("عنوان", LocalizationUtility.getLocalizableObject(model, "title"));
        assertEquals("ar", LocalizationUtility.getLocale());
    }
}

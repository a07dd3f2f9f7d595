/*
 * A lookup entry with an id and two names. getDescription picks the name for the current app
 * language, and toString returns the same, so adapters that print the object show the localized
 * name.
 */
package ae.gov.telvetro.mdubai.microapps.doctorclinic.model;

import ae.gov.telvetro.utils.Lookup;
import ae.gov.telvetro.utils.LocalizationUtility;

/**
 * A medical speciality that doctors and clinics are searched by.
 */
public class Speciality implements Lookup<String> {

    private String id;
    private String enName;
    private String arName;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDescription() {
        return LocalizationUtility.isArabic() ? arName : enName;
    }

    @Override
    public String toString() {
        return getDescription();
    }
}

package ae.gov.telvetro.mdubai.microapps.doctorclinic.model;

import ae.gov.telvetro.utils.Lookup;
import ae.gov.telvetro.utils.LocalizationUtility;

/**
 * An entry of the DHA lookups (countries, a professional's titles): its id and its two names.
 */
public class DoctorLookup implements Lookup<String> {

    private String id;
    private String enName;
    private String arName;

    public String getEnName() {
        return enName;
    }

    public String getArName() {
        return arName;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDescription() {
        return LocalizationUtility.isArabic() ? arName : enName;
    }
}

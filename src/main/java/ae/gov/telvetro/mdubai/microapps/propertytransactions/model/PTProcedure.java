package ae.gov.telvetro.mdubai.microapps.propertytransactions.model;

import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.Lookup;

import java.io.Serializable;

/**
 * A kind of land department procedure whose transactions are published (such as sales or
 * mortgages), named in both languages.
 */
public class PTProcedure implements Lookup<String>, Serializable {

    private static final long serialVersionUID = 1L;

    private String procedureID;
    private String nameEN;
    private String nameAR;

    public String getProcedureID() {
        return procedureID;
    }

    @Override
    public String getId() {
        return procedureID;
    }

    /**
     * The name in the app's language.
     */
    @Override
    public String getDescription() {
        return LocalizationUtility.getLocalizableObject(this, "name");
    }
}

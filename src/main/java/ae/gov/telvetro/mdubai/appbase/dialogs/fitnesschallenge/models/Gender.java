package ae.gov.telvetro.mdubai.appbase.dialogs.fitnesschallenge.models;

import ae.gov.telvetro.utils.Lookup;

import java.io.Serializable;

/**
 * A gender choice of a form: the value sent to the service (such as "Male") and the text shown.
 */
public class Gender implements Lookup<String>, Serializable {

    private static final long serialVersionUID = 1L;

    private final String id;
    private final String description;

    public Gender(String id, String description) {
        this.id = id;
        this.description = description;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDescription() {
        return description;
    }
}

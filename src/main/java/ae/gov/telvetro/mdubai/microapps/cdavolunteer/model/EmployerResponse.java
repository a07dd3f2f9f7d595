package ae.gov.telvetro.mdubai.microapps.cdavolunteer.model;

import ae.gov.telvetro.utils.Lookup;

import java.io.Serializable;

/**
 * An employer of the volunteer service's list. The one titled "Other" asks the volunteer to type
 * the employer instead.
 */
public class EmployerResponse implements Lookup<String>, Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String title;

    public String getTitle() {
        return title;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDescription() {
        return title;
    }
}

package ae.gov.telvetro.mdubai.microapps.cdavolunteer.model;

import ae.gov.telvetro.utils.Lookup;

import java.io.Serializable;
import java.util.List;

/**
 * The countries the volunteer service accepts as nationalities.
 */
public class CountriesResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<CountriesBean> countries;

    public List<CountriesBean> getCountries() {
        return countries;
    }

    /**
     * A country; its title is what the registration sends as the nationality.
     */
    public static class CountriesBean implements Lookup<String>, Serializable {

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
}

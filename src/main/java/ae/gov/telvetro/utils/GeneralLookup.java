package ae.gov.telvetro.utils;

/**
 * A lookup entry made in the app: an id and the text shown for it.
 */
public class GeneralLookup implements Lookup<String> {

    private final String id;
    private String description;

    public GeneralLookup(String id, String description) {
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

    public void setDescription(String description) {
        this.description = description;
    }
}

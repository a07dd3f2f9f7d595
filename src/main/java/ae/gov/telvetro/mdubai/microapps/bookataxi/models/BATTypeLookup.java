package ae.gov.telvetro.mdubai.microapps.bookataxi.models;

/**
 * A vehicle type that can be booked: its code and name.
 */
public class BATTypeLookup {

    private int type;
    private String description;

    public int getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }
}

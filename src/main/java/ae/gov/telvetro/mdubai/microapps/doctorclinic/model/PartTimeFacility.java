package ae.gov.telvetro.mdubai.microapps.doctorclinic.model;

/**
 * A facility where a doctor also works part time.
 */
public class PartTimeFacility {

    private String name;

    public String getName() {
        return name;
    }
}

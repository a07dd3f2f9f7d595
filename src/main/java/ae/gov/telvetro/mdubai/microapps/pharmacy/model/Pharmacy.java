package ae.gov.telvetro.mdubai.microapps.pharmacy.model;

/**
 * A pharmacy: its name and location in both languages (read through RtlUtils by the stems
 * "description" and "location"), its phone number and the icon of its kind.
 */
public class Pharmacy {

    private String descriptionEN;
    private String descriptionAR;
    private String locationEN;
    private String locationAR;
    private String number;
    private int iconResId;

    public String getNumber() {
        return number;
    }

    public int getIconResId() {
        return iconResId;
    }
}

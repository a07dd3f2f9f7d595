package ae.gov.telvetro.mdubai.microapps.pharmacy.ui;

/**
 * How the pharmacies are listed: ALL lists them with a call action on each row; any other mode
 * shows the map action instead.
 */
public class PharmacyModes {

    public enum Mode {
        ALL
    }
}

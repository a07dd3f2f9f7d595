package ae.gov.telvetro.mdubai.microapps.uaemartyr.model;

/**
 * The default amount config (ConfigLookup.CONFIG.DEFAULT_AMOUNT): the index of the amount card
 * offered first.
 */
public class SelectedIndex {
    private int index;

    public int getIndex() {
        return index;
    }
}

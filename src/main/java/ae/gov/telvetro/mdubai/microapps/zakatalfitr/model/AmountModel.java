package ae.gov.telvetro.mdubai.microapps.zakatalfitr.model;

/**
 * The Zakat al-Fitr config (ConfigLookup.CONFIG.ZAKAT_ALFITR): the amount given per person, in AED.
 */
public class AmountModel {
    private int amount;

    public int getAmount() {
        return amount;
    }
}

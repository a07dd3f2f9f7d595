package ae.gov.telvetro.mdubai.microapps.evchargers;

import ae.gov.telvetro.mdubai.appbase.ServiceInfoVC;

/**
 * The EV chargers service: the tree names this screen only, so it shows the service it was opened for.
 */
public class EvChargersVC extends ServiceInfoVC {
}

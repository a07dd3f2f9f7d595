package ae.gov.telvetro.mdubai.microapps.metro;

import ae.gov.telvetro.mdubai.appbase.ServiceInfoVC;

/**
 * The metro map service: the tree names this screen only, so it shows the service it was opened for.
 */
public class MetroMapVC extends ServiceInfoVC {
}

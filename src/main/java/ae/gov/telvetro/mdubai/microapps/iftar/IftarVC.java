package ae.gov.telvetro.mdubai.microapps.iftar;

import ae.gov.telvetro.mdubai.appbase.ServiceInfoVC;

/**
 * Iftar: known only by its name and how ServicesManager opens it, so it shows the service it was
 * opened for.
 */
public class IftarVC extends ServiceInfoVC {
}

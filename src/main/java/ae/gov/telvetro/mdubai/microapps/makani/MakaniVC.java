package ae.gov.telvetro.mdubai.microapps.makani;

import ae.gov.telvetro.mdubai.appbase.ServiceInfoVC;

/**
 * Makani: known only by its name and how ServicesManager opens it, so it shows the service it was
 * opened for.
 */
public class MakaniVC extends ServiceInfoVC {
}

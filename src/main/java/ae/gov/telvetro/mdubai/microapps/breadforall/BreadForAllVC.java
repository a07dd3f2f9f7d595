package ae.gov.telvetro.mdubai.microapps.breadforall;

import ae.gov.telvetro.mdubai.appbase.ServiceInfoVC;

/**
 * Bread for All: known only by its name and how ServicesManager opens it, so it shows the service it was
 * opened for.
 */
public class BreadForAllVC extends ServiceInfoVC {
}

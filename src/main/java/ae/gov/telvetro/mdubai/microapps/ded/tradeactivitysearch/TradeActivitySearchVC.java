package ae.gov.telvetro.mdubai.microapps.ded.tradeactivitysearch;

import ae.gov.telvetro.mdubai.appbase.ServiceInfoVC;

/**
 * DED trade activity search: known only by its name and how ServicesManager opens it, so it shows the service it was
 * opened for.
 */
public class TradeActivitySearchVC extends ServiceInfoVC {
}

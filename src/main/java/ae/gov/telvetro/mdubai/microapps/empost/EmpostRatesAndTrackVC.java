package ae.gov.telvetro.mdubai.microapps.empost;

import ae.gov.telvetro.mdubai.appbase.ServiceInfoVC;

/**
 * Emirates Post rates and tracking: known only by its name and how ServicesManager opens it, so it shows the service it was
 * opened for.
 */
public class EmpostRatesAndTrackVC extends ServiceInfoVC {
}

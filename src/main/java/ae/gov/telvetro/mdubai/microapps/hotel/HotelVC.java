package ae.gov.telvetro.mdubai.microapps.hotel;

import ae.gov.telvetro.mdubai.appbase.ServiceInfoVC;

/**
 * Hotels: known only by its name and how ServicesManager opens it, so it shows the service it was
 * opened for.
 */
public class HotelVC extends ServiceInfoVC {
}

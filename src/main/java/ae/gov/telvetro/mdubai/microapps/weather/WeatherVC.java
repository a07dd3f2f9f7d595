package ae.gov.telvetro.mdubai.microapps.weather;

import ae.gov.telvetro.mdubai.appbase.ServiceInfoVC;

/**
 * Weather: known only by its name and how ServicesManager opens it, so it shows the service it was
 * opened for.
 */
public class WeatherVC extends ServiceInfoVC {
}

package ae.gov.telvetro.mdubai.microapps.dubaicalendar;

import ae.gov.telvetro.mdubai.appbase.ServiceInfoVC;

/**
 * The events calendar: known only by its name and how ServicesManager opens it, so it shows the service it was
 * opened for.
 */
public class EventsCalendarVC extends ServiceInfoVC {
}

package ae.gov.telvetro.mdubai.microapps.mrhe.applicationstatus;

import ae.gov.telvetro.mdubai.appbase.ServiceInfoVC;

/**
 * MRHE application status: known only by its name and how ServicesManager opens it, so it shows the service it was
 * opened for.
 */
public class ApplicationStatusVC extends ServiceInfoVC {
}

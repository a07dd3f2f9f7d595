package ae.gov.telvetro.mdubai.microapps.businessdirectory;

import ae.gov.telvetro.mdubai.appbase.ServiceInfoVC;

/**
 * The business directory: known only by its name and how ServicesManager opens it, so it shows the service it was
 * opened for.
 */
public class BusinessDirectoryVC extends ServiceInfoVC {
}

package ae.gov.telvetro.mdubai.microapps.mrhe.maintainancerequests;

import ae.gov.telvetro.mdubai.appbase.ServiceInfoVC;

/**
 * MRHE maintenance requests: known only by its name and how ServicesManager opens it, so it shows the service it was
 * opened for.
 */
public class MaintenanceRequestsVC extends ServiceInfoVC {
}

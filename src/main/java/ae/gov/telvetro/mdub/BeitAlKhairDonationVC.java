package ae.gov.telvetro.mdub;

import ae.gov.telvetro.mdubai.appbase.ServiceInfoVC;

/**
 * Beit Al Khair donation: known only by its name and how ServicesManager opens it, so it shows the service it was
 * opened for.
 */
public class BeitAlKhairDonationVC extends ServiceInfoVC {
}

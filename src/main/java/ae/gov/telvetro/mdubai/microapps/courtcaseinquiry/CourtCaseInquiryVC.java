package ae.gov.telvetro.mdubai.microapps.courtcaseinquiry;

import ae.gov.telvetro.mdubai.appbase.ServiceInfoVC;

/**
 * Court case inquiry: known only by its name and how ServicesManager opens it, so it shows the service it was
 * opened for.
 */
public class CourtCaseInquiryVC extends ServiceInfoVC {
}

package ae.gov.telvetro.mdubai.microapps.ded.issueinitialapproval;

import ae.gov.telvetro.mdubai.appbase.ServiceInfoVC;

/**
 * DED initial approval: known only by its name and how ServicesManager opens it, so it shows the service it was
 * opened for.
 */
public class IssueInitialApprovalVC extends ServiceInfoVC {
}

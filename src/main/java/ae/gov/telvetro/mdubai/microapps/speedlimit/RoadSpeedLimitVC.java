package ae.gov.telvetro.mdubai.microapps.speedlimit;

import ae.gov.telvetro.mdubai.appbase.ServiceInfoVC;

/**
 * The road speed limits service: the tree names this screen only, so it shows the service it was opened for.
 */
public class RoadSpeedLimitVC extends ServiceInfoVC {
}

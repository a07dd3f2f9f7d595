package ae.gov.telvetro.mdubai.microapps.ded.reservetradename;

import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.navagationelements.ReserveTradeNameMainVC;

/**
 * DED's trade name reservation as the services open it: its steps' list (ReserveTradeNameMainVC).
 */
public class ReserveTradeNameVC extends ReserveTradeNameMainVC {
}

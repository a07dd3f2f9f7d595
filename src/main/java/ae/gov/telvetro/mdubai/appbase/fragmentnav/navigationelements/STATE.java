package ae.gov.telvetro.mdubai.appbase.fragmentnav.navigationelements;

/**
 * The state of one step of a navigation flow, as its row in the main list shows it.
 */
public enum STATE {
    INCOMPLETE,
    CURRENT,
    COMPLETE
}

package ae.gov.telvetro.mdubai.appbase.fragmentnav;

/**
 * Identifies one step of a fragment navigator. The id is the key under which the delegate maps a
 * step to its fragment and to the fragment that follows it.
 */
public interface NavigationId {
    int getId();
}

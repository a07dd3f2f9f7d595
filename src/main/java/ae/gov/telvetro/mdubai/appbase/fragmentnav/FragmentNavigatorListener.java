/*
 * Callbacks from a FragmentNavigator, each given the fragment moved to and the one left. On going
 * back, every listener gets the before call first; then the stack changes, and each listener gets
 * onPop followed by the after call.
 */
package ae.gov.telvetro.mdubai.appbase.fragmentnav;

/**
 * Told by a {@link FragmentNavigator} of each move between its fragments.
 */
public interface FragmentNavigatorListener {

    void onBeforeGoingToPreviousNavigationFragment(NavigationFragment currentFragment);

    void onAfterGoingToPreviousNavigationFragment(NavigationFragment gotoFragment, NavigationFragment cameFromFragment);

    void onJumpToNavigationFragment(NavigationFragment toFragment, NavigationFragment fromFragment);

    void onPush(NavigationFragment toFragment, NavigationFragment fromFragment);

    void onPop(NavigationFragment toFragment, NavigationFragment fromFragment);
}

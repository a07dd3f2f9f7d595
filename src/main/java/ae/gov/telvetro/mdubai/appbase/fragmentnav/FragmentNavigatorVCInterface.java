package ae.gov.telvetro.mdubai.appbase.fragmentnav;

import android.os.Bundle;
import android.view.View;

/**
 * What a screen hosting a fragment navigator hands on to its delegate: its life cycle calls and
 * the moves between the steps.
 */
public interface FragmentNavigatorVCInterface<NavigationFragmentType extends NavigationFragment, NavigatorType extends FragmentNavigator<NavigationFragmentType>> {

    void onCreate(Bundle savedInstanceState);

    void onViewCreated(View view, Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onStop();

    boolean onBackPressed();

    View getFragmentNavigatorContainer(View view);

    NavigatorType getFragmentNavigator();

    void gotoNextNavigationFragment(NavigationId fromNavigationId);

    void gotoNavigationFragment(NavigationId navigationElement);

    void gotoNavigationFragment(NavigationFragmentType fragment);

    /**
     * The host's navigation state changed: the step that follows each step is worked out again.
     */
    void notifyNavigationStateHasChanged(NavigationState navigationState);

    /**
     * Called once the navigator's fragments are set up.
     */
    void onPostInitNavigationFragments();
}

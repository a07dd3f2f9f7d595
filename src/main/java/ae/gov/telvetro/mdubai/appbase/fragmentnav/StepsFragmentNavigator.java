package ae.gov.telvetro.mdubai.appbase.fragmentnav;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * The navigator of a stepped flow: each step is handed its host and this navigator before it is
 * shown, and restored steps are told once they are all back.
 */
public class StepsFragmentNavigator extends ChildFragmentNavigator<StepsNavigationFragment> {

    public StepsFragmentNavigator(View container, MDubaiBaseFragment hostFragment, FragmentManager fragmentManager) {
        super(container, hostFragment, fragmentManager);
    }

    @Override
    public void pushFragment(StepsNavigationFragment fragment) {
        if (fragment != null && indexOf(fragment) < 0) {
            fragment.onFragmentPreInit(mHostFragment, this);
            fragment.onFragmentInit(mHostFragment.getActivity(), false);
        }
        super.pushFragment(fragment);
    }

    @Override
    void restoreFragment(StepsNavigationFragment fragment) {
        if (fragment != null && indexOf(fragment) < 0) {
            fragment.onFragmentPreInit(mHostFragment, this);
            fragment.onFragmentInit(mHostFragment.getActivity(), true);
        }
        super.restoreFragment(fragment);
    }

    @Override
    protected void onFragmentsRestored() {
        for (StepsNavigationFragment fragment : this) {
            fragment.onPostInitNavigationFragments();
        }
    }
}

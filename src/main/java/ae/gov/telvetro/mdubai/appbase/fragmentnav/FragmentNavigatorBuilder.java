package ae.gov.telvetro.mdubai.appbase.fragmentnav;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a fragment navigator of a given type and puts back on it the fragments of a restored
 * state: those added here, in their order, the one of the visible id shown and the others hidden.
 */
public class FragmentNavigatorBuilder {

    private final List<NavigationFragment> mNavigationFragments = new ArrayList<>();
    private String mVisibleFragmentId;
    private boolean mReinsertFragmentManagerFragments = false;

    public void addNavigationFragment(NavigationFragment fragment) {
        if (fragment != null && !mNavigationFragments.contains(fragment)) {
            mNavigationFragments.add(fragment);
        }
    }

    /**
     * @param visibleFragmentId the string form of the navigation id of the fragment to show.
     */
    public void setVisibleFragmentId(String visibleFragmentId) {
        mVisibleFragmentId = visibleFragmentId;
    }

    /**
     * When set, restored fragments that the fragment manager no longer holds are added to it again.
     */
    public void setReinsertFragmentManagerFragments(boolean reinsert) {
        mReinsertFragmentManagerFragments = reinsert;
    }

    /**
     * @param navigatorType {@link FragmentNavigator} or a subclass with its constructor form.
     */
    @SuppressWarnings("unchecked")
    public FragmentNavigator create(View container, MDubaiBaseFragment hostFragment, FragmentManager fragmentManager, Class navigatorType) {
        FragmentNavigator<NavigationFragment> navigator;
        try {
            navigator = (FragmentNavigator<NavigationFragment>) navigatorType
                    .getConstructor(View.class, MDubaiBaseFragment.class, FragmentManager.class)
                    .newInstance(container, hostFragment, fragmentManager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create fragment navigator " + navigatorType, e);
        }

        if (!mNavigationFragments.isEmpty()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (NavigationFragment fragment : mNavigationFragments) {
                if (!fragment.isAdded() && mReinsertFragmentManagerFragments) {
                    transaction.add(container.getId(), fragment, String.valueOf(fragment.getNavigationId()));
                }
                if (String.valueOf(fragment.getNavigationId()).equals(mVisibleFragmentId)) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
                navigator.restoreFragment(fragment);
            }
            transaction.commitAllowingStateLoss();
            // Drop what follows the visible fragment: the stack ends at the fragment shown.
            for (NavigationFragment fragment : mNavigationFragments) {
                if (String.valueOf(fragment.getNavigationId()).equals(mVisibleFragmentId)) {
                    navigator.clearFragmentDescendants(fragment.getNavigationId(), true);
                    break;
                }
            }
            navigator.onFragmentsRestored();
        }
        return navigator;
    }
}

package ae.gov.telvetro.mdubai.appbase.fragmentnav;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A stack of navigation fragments shown one at a time in a container view of the host fragment.
 * A push hides the current fragment and shows the new one on top; going back removes the top one
 * and shows the one below. Pushing a fragment already on the stack jumps back to it, removing
 * those above it. Listeners are told of each move.
 */
public class FragmentNavigator<NavigationFragmentType extends NavigationFragment> implements Iterable<NavigationFragmentType> {

    protected final int mContainerId;
    protected final MDubaiBaseFragment mHostFragment;
    protected final FragmentManager mFragmentManager;
    private final List<NavigationFragmentType> mFragments = new ArrayList<>();
    private final List<FragmentNavigatorListener> mListeners = new ArrayList<>();

    public FragmentNavigator(View container, MDubaiBaseFragment hostFragment, FragmentManager fragmentManager) {
        mContainerId = container.getId();
        mHostFragment = hostFragment;
        mFragmentManager = fragmentManager;
    }

    public void addListener(FragmentNavigatorListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(FragmentNavigatorListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Shows the fragment: on top of the current one, or, when it is already on the stack, by going
     * back to it. A null fragment is ignored.
     */
    public void pushFragment(NavigationFragmentType fragment) {
        if (fragment == null) {
            return;
        }
        NavigationFragmentType current = getCurrentFragment();
        if (fragment == current) {
            return;
        }
        int index = mFragments.indexOf(fragment);
        if (index >= 0) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            while (mFragments.size() > index + 1) {
                NavigationFragmentType removed = mFragments.remove(mFragments.size() - 1);
                if (removed.isAdded()) {
                    transaction.remove(removed);
                }
            }
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
            for (FragmentNavigatorListener listener : new ArrayList<>(mListeners)) {
                listener.onJumpToNavigationFragment(fragment, current);
            }
            return;
        }

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (current != null && current.isAdded()) {
            transaction.hide(current);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(mContainerId, fragment, String.valueOf(fragment.getNavigationId()));
        }
        transaction.commitAllowingStateLoss();
        mFragments.add(fragment);
        for (FragmentNavigatorListener listener : new ArrayList<>(mListeners)) {
            listener.onPush(fragment, current);
        }
    }

    /**
     * Removes the current fragment and shows the one below it.
     *
     * @return false when there is no fragment below the current one (nothing is done).
     */
    public boolean gotoPreviousFragment() {
        if (mFragments.size() < 2) {
            return false;
        }
        NavigationFragmentType current = mFragments.get(mFragments.size() - 1);
        NavigationFragmentType previous = mFragments.get(mFragments.size() - 2);
        for (FragmentNavigatorListener listener : new ArrayList<>(mListeners)) {
            listener.onBeforeGoingToPreviousNavigationFragment(current);
        }
        mFragments.remove(mFragments.size() - 1);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (current.isAdded()) {
            transaction.remove(current);
        }
        transaction.show(previous);
        transaction.commitAllowingStateLoss();
        for (FragmentNavigatorListener listener : new ArrayList<>(mListeners)) {
            listener.onPop(previous, current);
            listener.onAfterGoingToPreviousNavigationFragment(previous, current);
        }
        return true;
    }

    /**
     * Removes the fragments above the one of the given id.
     *
     * @param removeFromFragmentManager whether they are taken out of the fragment manager too, or
     *                                  only off the stack.
     */
    public void clearFragmentDescendants(NavigationId navigationId, boolean removeFromFragmentManager) {
        int index = indexOf(navigationId);
        if (index < 0) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        while (mFragments.size() > index + 1) {
            NavigationFragmentType removed = mFragments.remove(mFragments.size() - 1);
            if (removeFromFragmentManager && removed.isAdded()) {
                transaction.remove(removed);
            }
        }
        NavigationFragmentType top = mFragments.get(index);
        if (top.isAdded()) {
            transaction.show(top);
        }
        transaction.commitAllowingStateLoss();
    }

    public NavigationFragmentType getCurrentFragment() {
        return mFragments.isEmpty() ? null : mFragments.get(mFragments.size() - 1);
    }

    public NavigationId getCurrentFragmentNavigationId() {
        NavigationFragmentType current = getCurrentFragment();
        return current == null ? null : current.getNavigationId();
    }

    public NavigationId getCurrentNavigationId() {
        return getCurrentFragmentNavigationId();
    }

    /**
     * The id of the fragment below the current one, or null.
     */
    public NavigationId getPreviousNavigationId() {
        return mFragments.size() < 2 ? null : mFragments.get(mFragments.size() - 2).getNavigationId();
    }

    /**
     * The id of the last fragment on the stack, the one furthest along the path.
     */
    public NavigationId getLastFragmentNavigationId() {
        return getCurrentFragmentNavigationId();
    }

    public int indexOf(NavigationFragment fragment) {
        return mFragments.indexOf(fragment);
    }

    public int indexOf(NavigationId navigationId) {
        for (int i = 0; i < mFragments.size(); i++) {
            if (mFragments.get(i).getNavigationId() == navigationId) {
                return i;
            }
        }
        return -1;
    }

    public int size() {
        return mFragments.size();
    }

    @Override
    public Iterator<NavigationFragmentType> iterator() {
        return mFragments.iterator();
    }

    /**
     * Puts the fragment on the stack without a transaction: the builder uses it for fragments that
     * the fragment manager already holds.
     */
    void restoreFragment(NavigationFragmentType fragment) {
        if (fragment != null && !mFragments.contains(fragment)) {
            mFragments.add(fragment);
        }
    }

    /**
     * Called by the builder once the restored fragments are back on the stack.
     */
    protected void onFragmentsRestored() {
    }
}

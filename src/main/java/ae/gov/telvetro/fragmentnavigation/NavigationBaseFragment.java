/*
 * Hosts a stack of UIBaseFragment screens inside one white FrameLayout container and gives them
 * push/pop navigation through a single child FragmentManager. newInstance takes a root screen
 * class and optional arguments, and onViewCreated clears any existing back stack and pushes that
 * root. Each push adds the new screen to the container, hides the previous top, records a
 * back-stack entry and pushes the screen onto the local fragments stack; the pop methods unwind
 * both together. A pop that throws is counted in deferredFragmentCount and retried once in
 * onResume, and any push discards that count.
 */
package ae.gov.telvetro.fragmentnavigation;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.Slide;
import android.transition.TransitionSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Stack;

public class NavigationBaseFragment extends Fragment {
    private static final String TAG = NavigationBaseFragment.class.getName();
    /**
     * Every push and pop changes this together with the child back stack; the top element is the
     * screen currently shown.
     */
    private Stack<UIBaseFragment> fragments = new Stack<>();
    /**
     * When true, showing this container again (onHiddenChanged with hidden false) unwinds it to
     * its root screen; the boolean key showRoot in the root's arguments can turn it off.
     */
    private boolean showAlwaysRootControllerWhenVisible =  true;
    /**
     * Counts pops that threw; onResume retries a single pop when it is above zero, and
     * pushFragment and clearBackStack reset it.
     */
    private int deferredFragmentCount = 0;

    /**
     * The class is stored as a Serializable argument and instantiated in onViewCreated, so it
     * needs an accessible no-argument constructor.
     */
    public static NavigationBaseFragment newInstance(Class<? extends UIBaseFragment> cls){
        Bundle args =  new Bundle();
        args.putSerializable("Class", cls);
        NavigationBaseFragment navigationFragment = new NavigationBaseFragment();
        navigationFragment.setArguments(args);

        return navigationFragment;
    }

    /**
     * The bundle is stored under Bundle and later becomes the root screen's arguments; it can also
     * carry showRoot.
     */
    public static NavigationBaseFragment newInstance(Class<? extends UIBaseFragment> cls, Bundle bundle){
        Bundle args =  new Bundle();
        args.putSerializable("Class", cls);
        args.putBundle("Bundle", bundle);
        NavigationBaseFragment navigationFragment = new NavigationBaseFragment();
        navigationFragment.setArguments(args);

        return navigationFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only one pop is retried here, even if several failed, and the counter is then cleared.
        if (deferredFragmentCount>0){
            popFragment();
            deferredFragmentCount = 0;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frameLayout =  new FrameLayout(inflater.getContext());
        // This generated id is the container id that pushFragment adds screens into, so pushes
        // only work once this view exists.
        frameLayout.setId(View.generateViewId());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(params);
        frameLayout.setBackgroundColor(Color.WHITE);
        return frameLayout;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The top screen is told first, so its appear or disappear hooks run before any unwinding
        // below.
        if (getLastFragment()!=null){
            getLastFragment().onHiddenChanged(hidden);
        }

        // Example: a stack of three screens is cut back to just the root when this container is
        // shown again.
        if (showAlwaysRootControllerWhenVisible && !hidden){
            popToRootViewController();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must come from newInstance; without them getArguments() is null and this line
        // throws.
        Class<UIBaseFragment> fragmentClass = (Class<UIBaseFragment>)getArguments().getSerializable("Class");
        Bundle object = getArguments().getBundle("Bundle");
        if (object !=null && object.containsKey("showRoot")){
            showAlwaysRootControllerWhenVisible = object.getBoolean("showRoot");
        }
        try {
            // Pops any existing child back-stack entries and empties the local stack, so the root
            // pushed below starts a fresh stack.
            clearBackStack();
            UIBaseFragment fragment = fragmentClass.newInstance();
            if (object!=null) {
                // The same bundle, including any showRoot key, becomes the root's arguments.
                fragment.setArguments(object);
            }
            // The stack is empty here, so nothing is hidden and the root gets the first back-stack
            // entry.
            pushFragment(fragment, true);
        } catch (java.lang.InstantiationException e) {
            Log.d(TAG, e.getMessage());
        } catch (IllegalAccessException e) {
            Log.d(TAG, e.getMessage());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void clearBackStack(){
        FragmentManager fragmentManager =  getChildFragmentManager();
        // Pops synchronously, one entry per pass, until the child manager reports none.
        while (fragmentManager.getBackStackEntryCount() != 0) {
            fragmentManager.popBackStackImmediate();
        }
        fragments =  new Stack<>();
        deferredFragmentCount = 0;
    }

    public enum Transition{
        RIGHT_LEFT,
        BOTTOM_UP
    }
    /**
     * Every other push overload ends here. The method links the fragment back to this container,
     * sets up slide transitions when animated, adds the fragment while hiding the current top,
     * records a back-stack entry under backStackIdentifier (null allowed) and pushes the fragment
     * onto the local stack.
     */
    @SafeVarargs
    public final void pushFragment(UIBaseFragment fragment, boolean animated,String backStackIdentifier, Transition transition, Pair<View, String>... sharedElements) {
        fragment.setNavigationFragment(this);
        fragment.setAnimated(animated);
        FragmentManager fragmentManager =  getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (animated) {
            // With the default RIGHT_LEFT, the new screen slides in from the right and its exit
            // slide moves left; BOTTOM_UP uses bottom and top instead.
            int incommingDirection =  Gravity.RIGHT;
            int outgoingDirection = Gravity.LEFT;

            if (transition == Transition.BOTTOM_UP) {
                incommingDirection = Gravity.BOTTOM;
                outgoingDirection = Gravity.TOP;
            }
            Slide inSlide = new Slide(incommingDirection);
            inSlide.setDuration(200);
            fragment.setEnterTransition(inSlide);
            Slide outSlide = new Slide(outgoingDirection);
            outSlide.setDuration(200);
            fragment.setExitTransition(outSlide);

            // The overloads that pass (Pair) null produce an array holding one null entry: the
            // length test still passes, so the shared-element transitions are set when animated,
            // and the loop below skips the null.
            if (sharedElements != null && sharedElements.length > 0) {
                // Shared-element transitions are set on this container as well as on the incoming
                // fragment.
                setSharedElementEnterTransition(new DetailsTransition());
                setExitTransition(new DetailsTransition());
                fragment.setSharedElementEnterTransition(new DetailsTransition());
                fragment.setSharedElementReturnTransition(new DetailsTransition());
                for (Pair<View, String> pair : sharedElements) {
                    if (pair != null) {
                        fragmentTransaction.addSharedElement(pair.first, pair.second);
                    }
                }
            }
        }
        hideKeyBoard();
        // getView() must be non-null, so a push before onCreateView or after the view is destroyed
        // throws NullPointerException.
        fragmentTransaction.add(getView().getId(), fragment);
        if (fragments.size() > 0) {
            // The previous top is hidden, not removed, so its view and state stay alive and its
            // onHiddenChanged(true) fires the disappear hooks.
            fragmentTransaction.hide(fragments.lastElement());
        }
        fragmentTransaction.addToBackStack(backStackIdentifier);
        // Commits even after state has been saved; the commit is queued, so the child back-stack
        // count lags until the manager runs it, while the local stack below updates at once.
        fragmentTransaction.commitAllowingStateLoss();

        fragments.push(fragment);
        // A push drops any pending deferred pop, so onResume will not remove the screen just
        // pushed.
        deferredFragmentCount = 0;
    }

    /**
     * Runs bounds, transform and image-matrix changes together for shared elements.
     */
    private class DetailsTransition extends TransitionSet {
        DetailsTransition(){
            setOrdering(TransitionSet.ORDERING_TOGETHER);
            addTransition(new ChangeBounds()).addTransition(new ChangeTransform()).addTransition(new ChangeImageTransform());
        }
    }

    /**
     * Not animated, unlike pushFragment(Class), which animates by default.
     */
    public void pushFragment(UIBaseFragment fragment) {
        pushFragment(fragment, false);
    }

    public void pushFragment(UIBaseFragment fragment, Boolean animated) {
        pushFragment(fragment,animated, null, Transition.RIGHT_LEFT ,(Pair<View, String>)null);
    }

    public void pushFragment(UIBaseFragment fragment, Boolean animated, Transition transition) {
        pushFragment(fragment,animated, null, transition,(Pair<View, String>)null);
    }

    /**
     * Animated, with no arguments for the new screen.
     */
    public void pushFragment(Class<? extends UIBaseFragment> fragment) {
        pushFragment(fragment, true);
    }

    public void pushFragment(Class<? extends UIBaseFragment> fragment, boolean animated) {
        pushFragment(fragment, null, animated);
    }

    public void pushFragment(Class<? extends UIBaseFragment> fragment, Bundle bundle) {
        pushFragment(fragment, bundle, true);
    }

    public void pushFragmentToBackStack(UIBaseFragment fragment,Boolean isAnimated,String backStackIdentifier, Transition transition) {
        pushFragment(fragment,isAnimated,backStackIdentifier, transition,(Pair<View, String>)null);
    }

    /**
     * Instantiates the class through its no-argument constructor, gives it bundle (null allowed)
     * as arguments and pushes it with RIGHT_LEFT; instantiation failures are only logged and
     * nothing is pushed.
     */
    public void pushFragment(Class<? extends UIBaseFragment> fragmentClass, Bundle bundle, boolean animated, Pair<View, String>... sharedElements) {
        UIBaseFragment fragment;
        try {
            fragment = fragmentClass.newInstance();
            fragment.setArguments(bundle);
            pushFragment(fragment,animated, null, Transition.RIGHT_LEFT , sharedElements);
        } catch (Fragment.InstantiationException e) {
            Log.d(TAG, e.getMessage());
        } catch (IllegalAccessException e) {
            Log.d(TAG, e.getMessage());
        } catch (java.lang.InstantiationException e) {
            Log.d(TAG, e.getMessage());
        }
    }

    /**
     * popBackStack only queues the pop, while the local stack is popped at once; if either call
     * throws, for example popBackStack after state is saved, the pop is counted for onResume to
     * retry.
     */
    public void popFragment() {
        hideKeyBoard();
        FragmentManager fragmentManager =  getChildFragmentManager();
        try {
            fragmentManager.popBackStack();
            fragments.pop();
        } catch (Exception e) {
            deferredFragmentCount++;
        }
    }

    /**
     * Pops exactly count screens synchronously, one at a time; for example, count 2 on a stack of
     * four leaves two. A count above the local stack size throws IndexOutOfBoundsException before
     * anything is popped, and a detached or finishing host makes the call do nothing. The first
     * failing pop stops the loop, adds one deferred pop and leaves the rest.
     */
    public void popFragments(int count){
        if (fragments!=null) {
            if (count > fragments.size()) {
                throw new IndexOutOfBoundsException("Count: " + count + " is greater than fragments size: " + fragments.size());
            }
        }

        if (getContext() == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        hideKeyBoard();
        FragmentManager fragmentManager = getChildFragmentManager();
        for (int i = 0; i < count; i++) {
            try {
                fragmentManager.popBackStackImmediate();
                fragments.pop();
            } catch (Exception e) {
                deferredFragmentCount++;
                break;
            }
        }
    }

    /**
     * Each pass of the outer loop unwinds down to the root alone, so any count of 1 or more leaves
     * only the root and a count of 0 or less pops nothing. Pops run synchronously, and a failure
     * is only logged, with no deferred retry.
     */
    public void popFragment(int count) {
       if (getContext() == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        hideKeyBoard();
        FragmentManager fragmentManager;
        try {
            fragmentManager =  getChildFragmentManager();
            for (int i = 0; i < count; i++) {
                ListIterator<UIBaseFragment> fragmentListIterator = fragments.listIterator(fragments.size());
                while (fragmentListIterator.hasPrevious() && fragments.size() > 1) {
                    fragmentManager.popBackStackImmediate();
                    fragments.pop();
                }
            }
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }

    /**
     * Searches from the top down by getFragmentTag(); a null or empty tag returns false.
     */
    public boolean hasFragmentWithTagInBackStack(String tag) {
        if (tag != null && !tag.isEmpty()) {
            ListIterator<UIBaseFragment> fragmentListIterator = fragments.listIterator(fragments.size());
            while (fragmentListIterator.hasPrevious()) {
                UIBaseFragment fragment = fragmentListIterator.previous();
                String fragmentTag = fragment.getFragmentTag();
                if(tag.equals(fragmentTag))
                    return true;
            }
        }
        return false;
    }

    /**
     * Walks from the top down, popping every screen above the first whose tag matches, and that
     * screen too when isInclusive; the root is never popped because the loop stops at one entry.
     * While the manager's state is saved, non-matching screens are passed over and the matched one
     * is kept. Example: root,A,B,C with tag A pops C and B, or C, B and A when inclusive. A null
     * or empty tag throws.
     */
    public void popFragmentsTillFragmentTag(String tag, boolean isInclusive) {
        hideKeyBoard();
        if (tag == null || tag.isEmpty()) {
            throw new RuntimeException("Tag cannot be empty");
        }
        try {
            FragmentManager fragmentManager = getChildFragmentManager();
            ListIterator<UIBaseFragment> fragmentListIterator = fragments.listIterator(fragments.size());
            while (fragmentListIterator.hasPrevious() && fragments.size() > 1) {
                UIBaseFragment fragment = fragmentListIterator.previous();
                String fragmentTag = fragment.getFragmentTag();
                if (!tag.equals(fragmentTag)) {
                    if (!fragmentManager.isStateSaved()) {
                        fragmentManager.popBackStackImmediate();
                        // Removing through the iterator keeps the local stack and the iteration in
                        // step with the pop above.
                        fragmentListIterator.remove();
                    }
                    continue;
                }
                if (isInclusive && !fragmentManager.isStateSaved()) {
                    fragmentManager.popBackStackImmediate();
                    fragmentListIterator.remove();
                }
                break;
            }
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }

    public void popFragmentsTillFragmentTag(String tag) {
        popFragmentsTillFragmentTag(tag,false);
    }

    /**
     * With three screens this calls popFragment(2), which leaves the root; with one screen it
     * calls popFragment(0), which does nothing.
     */
    public void popToRootViewController() {
        popFragment(fragments.size() - 1);
    }

    public UIBaseFragment getLastFragment() {
        int size = fragments.size();
        if (size>0) {
            return fragments.get(size - 1);
        }
        return null;
    }

    /**
     * index counts from the top: 1 is the visible screen and 2 the one under it. Example: size 3
     * and index 2 return element 1. Returns null when index exceeds the size.
     */
    public UIBaseFragment getLastFragment(int index) {
        int size = fragments.size();
        if (size>(index-1)) {
            return fragments.get(size-index);
        }
        return null;
    }

    public List<UIBaseFragment> getAllFragments(){
        // A copy, so callers can change the list without touching the navigation stack.
        return new ArrayList<>(fragments);
    }

    public int getFragmentsSize(){
        // Counts the child manager's back-stack entries, not the local stack, so it can differ
        // from getCurrentViewIndex()+1 while a queued push or pop has not yet run.
        return this.getChildFragmentManager().getBackStackEntryCount();
    }

    public int getCurrentViewIndex() {
        // Zero-based index of the top screen; -1 when the stack is empty.
        return fragments.size() - 1;
    }

    public Stack<UIBaseFragment> getFragmentControllersForVisibleTab() {
        // Returns the live stack itself, so changes made through it affect navigation.
        return fragments;
    }

    public void hideKeyBoard() {
        if (getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            // Falls back to the window's root view when nothing has focus, because hiding needs
            // only a window token.
            if (view == null) {
                view = getActivity().getWindow().getDecorView().getRootView();
            }
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public void showKeyBoard() {
        if (getActivity() != null) {
            InputMethodManager inputMethodManager =(InputMethodManager)
                    getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            View focusedView = getActivity().getCurrentFocus();
            // Toggles the keyboard with SHOW_FORCED for the focused view's window; does nothing
            // when no view has focus.
            if (focusedView != null) {
                inputMethodManager.toggleSoftInputFromWindow(
                        focusedView.getApplicationWindowToken(),
                        InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }

    /**
     * Links a fragment to this container without pushing it, so that fragment's
     * getNavigationFragment() and getCurrentViewIndex() work.
     */
    public void attachNavigationFragment(UIBaseFragment fragment) {
        fragment.setNavigationFragment(this);
    }
}

/*
 * Base for each screen held by NavigationBaseFragment: it wraps the subclass layout named by
 * getLayoutId() in a white, full-size FrameLayout together with a hidden progress overlay that
 * showLoader and hideLoader toggle. The container calls setNavigationFragment and setAnimated when
 * pushing, and its hide and show steps reach onHiddenChanged here, which fires the will/did appear
 * or disappear hooks in pairs. getFragmentTag supplies the identity that the container searches by
 * when popping to a tag.
 */
package ae.gov.telvetro.fragmentnavigation;

import ae.gov.telvetro.R;

import android.animation.Animator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public abstract class UIBaseFragment extends Fragment {
    private String TAG = UIBaseFragment.class.getName();
    /**
     * Set by NavigationBaseFragment on push or attach; null until then.
     */
    private NavigationBaseFragment navigationFragment;
    private String CURRENT_FRAGMENT_TAG = "current_fragment_tag";
    private String FRAGMENT_TAG_SEPERATOR = ":";
    /**
     * Created in onCreateView, so the loader methods throw NullPointerException if called before
     * the view exists.
     */
    private FrameLayout progressBar;
    private boolean animated = false;
    private String fragmentTag;
    /**
     * Holds the tag read back from saved state; getFragmentTag() does not read it.
     */
    private String mCurrentFragmentTag = null;

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frameLayout =  new FrameLayout(inflater.getContext());
        frameLayout.setId(View.generateViewId());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(params);
        frameLayout.setBackgroundColor(Color.WHITE);
        View layoutView = inflater.inflate(getLayoutId(), null);
        frameLayout.addView(layoutView);
        // The progress layout's root must be a FrameLayout, or this cast throws
        // ClassCastException.
        progressBar = (FrameLayout) inflater.inflate(getProgressLayout(), null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(layoutParams);
        progressBar.setVisibility(View.GONE);
        // Added after the content, so it sits above it, and it starts hidden.
        frameLayout.addView(progressBar);
        return onCreateView(frameLayout, savedInstanceState);
    }

    /**
     * Receives the wrapper FrameLayout, not just the subclass layout; returning another view
     * replaces what the fragment shows.
     */
    protected View onCreateView(View view, Bundle savedInstanceState){
        return view;
    }

    protected int getProgressLayout() {
        return R.layout.progress_loader_view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current tag, generating it now if it was never set.
        outState.putString(CURRENT_FRAGMENT_TAG, getFragmentTag());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            mCurrentFragmentTag = savedInstanceState.getString(CURRENT_FRAGMENT_TAG);
        }
    }

    void setNavigationFragment(NavigationBaseFragment fragment) {
        this.navigationFragment = fragment;
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    public NavigationBaseFragment getNavigationFragment() {
        return navigationFragment;
    }

    public void onViewWillAppear() {
    }

    public void onViewDidAppear() {
    }

    public void onViewWillDisappear() {
    }

    public void onViewDidDisAppear() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both hooks of a pair run back to back, with no transition between will and did.
        if (hidden) {
            onViewWillDisappear();
            onViewDidDisAppear();
        } else {
            onViewWillAppear();
            onViewDidAppear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public boolean isAnimated() {
        return animated;
    }

    public boolean onBackPressed() {
        return true;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public boolean isShowingLoader() {
        return progressBar.getVisibility() == View.VISIBLE;
    }

    public void showLoader() {
        // Raised above any sibling views before being shown.
        progressBar.bringToFront();
        progressBar.setVisibility(View.VISIBLE);
        progressBar.invalidate();
    }

    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    public int getCurrentViewIndex() {
        // Needs a navigation fragment set first; otherwise it throws NullPointerException.
        return getNavigationFragment().getCurrentViewIndex();
    }

    public String getFragmentTag() {
        if (fragmentTag == null) {
            // Generated once and kept as class name, colon and hashCode, e.g.
            // pkg.HomeFragment:12345; a value set through setFragmentTag replaces it.
            fragmentTag = getClass().getName() + FRAGMENT_TAG_SEPERATOR + hashCode();
        }
        return fragmentTag;
    }

    public void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }
}

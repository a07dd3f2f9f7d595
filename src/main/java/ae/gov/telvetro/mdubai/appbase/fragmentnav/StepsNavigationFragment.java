package ae.gov.telvetro.mdubai.appbase.fragmentnav;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One step of a stepped flow: its layout, its title (with or without the step label, such as
 * "step 2 of 4") and a one-line summary of what was entered in it. The navigator hands it its host
 * before it is shown (onFragmentPreInit, then onFragmentInit); onViewDidAppear runs each time it
 * comes into view.
 */
public abstract class StepsNavigationFragment extends NavigationFragment {

    public enum TITLE_STYLE {
        TITLE_ONLY,
        TITLE_WITH_STEP_LABEL
    }

    public abstract int getLayoutResId();

    public abstract String getTitle(Context context);

    /**
     * The step's label, or null when it has none.
     */
    public Object getStepLabel() {
        return null;
    }

    public TITLE_STYLE getTitleStyle() {
        return getStepLabel() == null ? TITLE_STYLE.TITLE_ONLY : TITLE_STYLE.TITLE_WITH_STEP_LABEL;
    }

    public String getSingleLineSummary(Context context) {
        return getTitle(context);
    }

    /**
     * The navigator that is about to show this step and the fragment hosting it.
     */
    public void onFragmentPreInit(MDubaiBaseFragment parentFragment, FragmentNavigator fragmentNavigator) {
    }

    /**
     * @param shouldUseSavedInstanceState true when the step is put back from a saved state rather
     *                                    than shown for the first time.
     */
    public void onFragmentInit(Context context, boolean shouldUseSavedInstanceState) {
        // A step whose init ends once it is shown (its items loaded) appears again with them.
        if (!isHidden() && isResumed() && getView() != null) {
            onViewDidAppear(getView());
        }
    }

    /**
     * Called once all the navigator's restored steps are back in place.
     */
    public void onPostInitNavigationFragments() {
    }

    public void onViewDidAppear(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getView() != null) {
            onViewDidAppear(getView());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed() && getView() != null) {
            onViewDidAppear(getView());
        }
    }
}

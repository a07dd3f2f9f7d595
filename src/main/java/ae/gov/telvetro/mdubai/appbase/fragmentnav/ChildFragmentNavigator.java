package ae.gov.telvetro.mdubai.appbase.fragmentnav;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A fragment navigator whose steps live in the child fragment manager of the host fragment.
 */
public class ChildFragmentNavigator<NavigationFragmentType extends NavigationFragment> extends FragmentNavigator<NavigationFragmentType> {

    private static final long DEFAULT_ANIMATION_DURATION = 200;

    public ChildFragmentNavigator(View container, MDubaiBaseFragment hostFragment, FragmentManager fragmentManager) {
        super(container, hostFragment, fragmentManager != null ? fragmentManager : hostFragment.getChildFragmentManager());
    }

    /**
     * The animator of a step coming in or going out: the one it was given, else a short fade; none
     * without a transition.
     */
    public static Animator getDefaultAnimator(Fragment fragment, int transit, boolean enter, int nextAnim) {
        if (nextAnim != 0 && fragment.getContext() != null) {
            return AnimatorInflater.loadAnimator(fragment.getContext(), nextAnim);
        }
        if (transit == 0) {
            return null;
        }
        ObjectAnimator animator = new ObjectAnimator();
        animator.setPropertyName("alpha");
        animator.setFloatValues(enter ? 0f : 1f, enter ? 1f : 0f);
        animator.setDuration(DEFAULT_ANIMATION_DURATION);
        return animator;
    }
}

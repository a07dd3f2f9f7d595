package ae.gov.telvetro.utils;

import android.animation.Animator;
import android.view.View;

/**
 * Short view animations.
 */
public class AnimationUtility {

    /**
     * Shows the view and fades it from transparent to the alpha over the duration; the listener
     * (may be null) hears the animation's events.
     */
    public static void fadeIn(View view, float alpha, long duration, Animator.AnimatorListener listener) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(alpha).setDuration(duration).setListener(listener);
    }
}

/*
 * Stand-in for CircularReveal's ViewAnimationUtils (io.codetail), which no registry here serves.
 * It returns an animator that shows the view at once (see SupportAnimator).
 */
package io.codetail.animation;

import android.view.View;

public final class ViewAnimationUtils {

    private ViewAnimationUtils() {
    }

    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY, float startRadius,
                                                       float endRadius) {
        return new SupportAnimator(view, startRadius, endRadius);
    }
}

/*
 * Stand-in for CircularReveal's SupportAnimator (io.codetail), which no registry here serves.
 * No reveal is drawn: start() ends at once, so the view just shows (or, reversed, just ends), and
 * the listeners hear start and end in that order.
 */
package io.codetail.animation;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class SupportAnimator {

    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    private final View target;
    private final float startRadius;
    private final float endRadius;
    private final List<AnimatorListener> listeners = new ArrayList<>();

    SupportAnimator(View target, float startRadius, float endRadius) {
        this.target = target;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
    }

    public void addListener(AnimatorListener listener) {
        listeners.add(listener);
    }

    public void setInterpolator(Interpolator interpolator) {
    }

    public void setDuration(int duration) {
    }

    public boolean isRunning() {
        return false;
    }

    public void start() {
        for (AnimatorListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationStart();
        }
        target.invalidate();
        for (AnimatorListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationEnd();
        }
    }

    public void cancel() {
        for (AnimatorListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationCancel();
        }
    }

    /**
     * The same reveal run backwards, from the end radius to the start radius.
     */
    public SupportAnimator reverse_2() {
        return new SupportAnimator(target, endRadius, startRadius);
    }
}

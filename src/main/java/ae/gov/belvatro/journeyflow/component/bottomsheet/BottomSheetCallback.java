package ae.gov.belvatro.journeyflow.component.bottomsheet;

import android.view.View;

/**
 * Told by BottomSheetBehavior of the sheet's new states and of each step of its slides
 * (slideOffset 0 collapsed to 1 expanded), with whether it is opening.
 */
public abstract class BottomSheetCallback {

    public abstract void onStateChanged(View bottomSheet, int newState);

    public abstract void onSlide(View bottomSheet, float slideOffset, boolean isOpening);
}

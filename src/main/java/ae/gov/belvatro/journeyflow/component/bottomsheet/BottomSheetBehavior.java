package ae.gov.belvatro.journeyflow.component.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The sheet behaviour of the screens with a sheet over a map: Material's bottom sheet, whose
 * states the callers set by number (3 expanded, 4 collapsed, 5 hidden), with one callback that is
 * also told whether the sheet is opening (sliding up) or closing.
 */
public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {

    private com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback current;

    /**
     * The behaviour of a view whose layout parameters (in a CoordinatorLayout) hold one of these.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        return (BottomSheetBehavior<V>) behavior;
    }

    /**
     * Whether the sheet may be hidden (state 5) by dragging it down.
     */
    public void setHide(boolean hide) {
        setHideable(hide);
    }

    /**
     * Replaces the callback set before; null removes it.
     */
    public void setSheetCallback(final ae.gov.belvatro.journeyflow.component.bottomsheet.BottomSheetCallback callback) {
        if (current != null) {
            removeBottomSheetCallback(current);
            current = null;
        }
        if (callback == null) {
            return;
        }
        current = new com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {
            private float lastOffset = Float.NaN;

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                callback.onStateChanged(bottomSheet, newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                boolean opening = Float.isNaN(lastOffset) || slideOffset > lastOffset;
                lastOffset = slideOffset;
                callback.onSlide(bottomSheet, slideOffset, opening);
            }
        };
        addBottomSheetCallback(current);
    }
}

/*
 * Only leftward swipes are accepted and dragging is off; while a row slides left, onChildDraw
 * paints the uncovered strip and icon, then lets the superclass move the row, and subclasses
 * handle the finished swipe in onSwiped.
 */
package ae.gov.telvetro.utils;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe-to-delete for list rows: a row swiped towards the start uncovers the background colour
 * with the icon centred at its end side; the subclass decides in onSwiped what the swipe does.
 */
public abstract class SwipeControllerUtil extends ItemTouchHelper.SimpleCallback {

    private final Drawable icon;
    private final ColorDrawable background;

    public SwipeControllerUtil(Drawable icon, int backgroundColor) {
        // Drag directions of 0 turn off reordering; LEFT is the only swipe direction.
        super(0, ItemTouchHelper.LEFT);
        this.icon = icon;
        this.background = new ColorDrawable(backgroundColor);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View row = viewHolder.itemView;
        // Only a leftward offset (negative dX) uncovers anything, so a resting row draws no
        // background.
        if (dX < 0) {
            // right + dX is the strip's left edge; for right 1080 and dX -200 the strip spans 880
            // to 1080.
            background.setBounds(row.getRight() + (int) dX, row.getTop(), row.getRight(), row.getBottom());
            background.draw(canvas);
            if (icon != null) {
                // One margin centres the icon vertically and sets its gap from the right edge: row
                // 120, icon 48 gives 36.
                int margin = (row.getHeight() - icon.getIntrinsicHeight()) / 2;
                int top = row.getTop() + margin;
                int right = row.getRight() - margin;
                icon.setBounds(right - icon.getIntrinsicWidth(), top, right, top + icon.getIntrinsicHeight());
                icon.draw(canvas);
            }
        }
        // The superclass moves the row by dX.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}

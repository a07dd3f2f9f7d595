/*
 * Keeps a divider drawable and a thickness, chosen by the constructors, and applies them in two
 * passes that must agree. getItemOffsets reserves thickness pixels under each row (VERTICAL) or to
 * the right of each cell (otherwise), and onDraw paints the divider into that space. Both passes
 * ask hasDivider, so a row that gets no space also gets no line. A null divider turns off both
 * passes.
 */
package ae.gov.belvatro.journeyflow.utils;

import ae.gov.belvatro.journeyflow.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider drawn between the rows of a list. VERTICAL draws a line under each row (from inset
 * pixels off the start edge); HORIZONTAL draws a line after each cell of a grid row, between the
 * columns. Its colour is a colour name or code (ColorUtils) or the divider drawable; its thickness
 * is in dp, one pixel by default. skipLast leaves the last row without one.
 */
public class DividerItemDecorationRecycler extends RecyclerView.ItemDecoration {

    /**
     * Null only through the drawable constructor; the colour constructors always make a
     * ColorDrawable.
     */
    private final Drawable divider;
    private final int orientation;
    private final int inset;
    private final int size;
    private boolean skipLast;

    public DividerItemDecorationRecycler(Drawable divider, int orientation, int inset) {
        this.divider = divider;
        this.orientation = orientation;
        this.inset = inset;
        // A drawable with no size of its own reports -1 here, so it falls back to 1 pixel. The
        // same value is the width of a HORIZONTAL divider.
        this.size = divider != null && divider.getIntrinsicHeight() > 0 ? divider.getIntrinsicHeight() : 1;
    }

    public DividerItemDecorationRecycler(Context context, int orientation) {
        this(context, orientation, null, null);
    }

    public DividerItemDecorationRecycler(Context context, int orientation, String color) {
        this(context, orientation, color, null);
    }

    public DividerItemDecorationRecycler(Context context, int orientation, Integer height) {
        this(context, orientation, null, height);
    }

    public DividerItemDecorationRecycler(Context context, int orientation, String color, Integer height) {
        this.divider = new ColorDrawable(color != null ? ColorUtils.getColor(context, color)
                : ContextCompat.getColor(context, R.color.text_tertiary));
        this.orientation = orientation;
        this.inset = 0;
        // Height is in dp and converted to pixels; null, 0 or a negative height gives 1 pixel.
        this.size = height != null && height > 0 ? UIUtils.getDensityVal(context, height) : 1;
    }

    /**
     * Read on each offset and draw pass, so a change shows only after the next layout.
     */
    public void skipLast(boolean skipLast) {
        this.skipLast = skipLast;
    }

    private boolean hasDivider(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        // With no adapter the count is 0, so count - 1 is -1, which is NO_POSITION and already
        // excluded.
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        // A view without an adapter position, such as a row being removed, gets no divider. With 5
        // items and skipLast set, position 4 gets none.
        return position != RecyclerView.NO_POSITION && !(skipLast && position == count - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null || !hasDivider(parent, view)) {
            // Drops any offset this view had before, so a row that loses its divider also loses
            // the gap.
            outRect.setEmpty();
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            if (orientation == RecyclerView.VERTICAL) {
                // Adds the row's translation so the line follows the row while it animates.
                int top = child.getBottom() + Math.round(child.getTranslationY());
                // Runs across the list's inner width, starting inset pixels after the left
                // padding.
                divider.setBounds(parent.getPaddingLeft() + inset, top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + Math.round(child.getTranslationX());
                // Spans the cell's height, in the gap reserved to its right.
                divider.setBounds(left, child.getTop(), left + size, child.getBottom());
            }
            divider.draw(canvas);
        }
    }
}

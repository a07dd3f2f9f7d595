/*
 * Paints dividers in onDrawOver, after the children are drawn, so each line lies on top of the row
 * content. Each line is set at a child's bottom plus its translationY, so it moves with rows that
 * are animating. Colour and one-pixel stroke are fixed once in the constructor.
 */
package ae.gov.telvetro.mdubai.appbase.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.mdubai.R;

/**
 * A one-pixel line under every row of a vertical list except the last, starting leftInset
 * pixels from the list's left edge.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int leftInset;

    public DividerItemDecoration(Context context) {
        this(context, 0);
    }

    public DividerItemDecoration(Context context, int leftInset) {
        this.leftInset = leftInset;
        paint.setColor(ContextCompat.getColor(context, R.color.divider_line));
        paint.setStrokeWidth(1);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The left edge and right edge are in pixels, e.g. padding 16 and inset 72 start the line
        // at x=88 and end it at width minus right padding.
        int left = parent.getPaddingLeft() + leftInset;
        int right = parent.getWidth() - parent.getPaddingRight();
        // Stops before the last attached child view, which is the last one on screen and need not
        // be the adapter's last item.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            float y = child.getBottom() + child.getTranslationY();
            canvas.drawLine(left, y, right, y, paint);
        }
    }
}

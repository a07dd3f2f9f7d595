package ae.gov.telvetro.mdubai.appbase;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.mdubai.R;

/**
 * A divider drawable (its intrinsic height, or one pixel) under every row of a vertical list
 * except the last, across the list's padded width; the app's plain divider by default. Hiding the
 * first leaves out the one under the first row (a list's header).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private boolean hideFirst;
    private boolean hideLast = true;

    public DividerItemDecoration(Context context) {
        this(context, R.drawable.divider_normal);
    }

    public DividerItemDecoration(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
    }

    public void setHideFirst(boolean hideFirst) {
        this.hideFirst = hideFirst;
    }

    public void setHideLast(boolean hideLast) {
        this.hideLast = hideLast;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) return;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int height = Math.max(1, divider.getIntrinsicHeight());
        int end = hideLast ? parent.getChildCount() - 1 : parent.getChildCount();
        for (int i = 0; i < end; i++) {
            View child = parent.getChildAt(i);
            if (hideFirst && parent.getChildAdapterPosition(child) == 0) continue;
            int top = (int) (child.getBottom() + child.getTranslationY());
            divider.setBounds(left, top, right, top + height);
            divider.draw(canvas);
        }
    }
}

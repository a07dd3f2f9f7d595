package ae.gov.telvetro.mdubai.appbase.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for the cells of a service grid (or a one-column list). Columns are split by
 * horizontalSpacing, rows by verticalSpacing, and every cell gets sideSpacing on both sides.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int sideSpacing;
    private final int featuredCount;
    private final boolean isFeatured;
    private final boolean includeEdge;
    private final int spanCount;

    public GridSpaceItemDecoration(int horizontalSpacing, int verticalSpacing, int sideSpacing, int featuredCount,
                                   boolean isFeatured, boolean includeEdge, int spanCount) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.sideSpacing = sideSpacing;
        this.featuredCount = featuredCount;
        this.isFeatured = isFeatured;
        this.includeEdge = includeEdge;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (includeEdge) {
            outRect.left = sideSpacing + horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = sideSpacing + (column + 1) * horizontalSpacing / spanCount;
            // The first row gets the top edge, unless a featured grid above already spaces it.
            if (position < spanCount && (isFeatured || featuredCount == 0)) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            outRect.left = sideSpacing + column * horizontalSpacing / spanCount;
            outRect.right = sideSpacing + horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }
}

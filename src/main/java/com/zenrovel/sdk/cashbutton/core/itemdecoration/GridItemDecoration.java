/*
 * Item decoration that spaces a RecyclerView grid evenly after a fixed number of leading header
 * items. Each item's left and right insets depend on its column, and includeEdge chooses whether
 * the outer edges also get spacing.
 */
package com.zenrovel.sdk.cashbutton.core.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridItemDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int spacing;
    public final boolean includeEdge;
    public final int headerNum;

    public GridItemDecoration(int spanCount, int spacing, boolean includeEdge, int headerNum) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerNum = headerNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Header positions come out negative and get zero insets; spanCount must be nonzero
        // because it is a divisor below.
        int position = parent.getChildAdapterPosition(view) - this.headerNum;
        if (position >= 0) {
            int column = position % this.spanCount;
            if (this.includeEdge) {
                // With spanCount 3 and spacing 30, the columns get left/right insets of 30/10,
                // 20/20 and 10/30, so every gap and both edges total 30.
                outRect.left = this.spacing - ((column * this.spacing) / this.spanCount);
                outRect.right = ((column + 1) * this.spacing) / this.spanCount;
                if (position < this.spanCount) {
                    outRect.top = this.spacing;
                }
                outRect.bottom = this.spacing;
                return;
            }
            // Without edges, the same grid gives 0/20, 10/10 and 20/0: inner gaps still total 30,
            // and only rows after the first get a top inset.
            outRect.left = (column * this.spacing) / this.spanCount;
            outRect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
            if (position >= this.spanCount) {
                outRect.top = this.spacing;
                return;
            }
            return;
        }
        outRect.left = 0;
        outRect.right = 0;
        outRect.top = 0;
        outRect.bottom = 0;
    }
}

/*
 * Spaces items in a RecyclerView driven by a GridLayoutManager. The row and column come from the
 * adapter position, assuming each item takes one span. Rows after the first receive rightSpacing
 * as a top gap, and bottomSpacing is shared out between the left and right offsets of each column.
 */
package com.evlenor.guanjia.baselib.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BgyGridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int rightSpacing;
    private int bottomSpacing;

    public BgyGridSpaceItemDecoration(int rightSpacing, int bottomSpacing) {
        this.rightSpacing = rightSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        parent.getAdapter().getItemCount();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int columnPos = itemPosition % spanCount;
        if (itemPosition / spanCount == 0) {
            outRect.top = 0;
        } else {
            outRect.top = rightSpacing;
        }

        // Example with spanCount 3 and bottomSpacing 30: column 0 gets left 30 and right 10,
        // column 1 gets 20 and 20, column 2 gets 10 and 30. Each inner gap therefore totals 30, as
        // do the outer edges.
        outRect.left = bottomSpacing - columnPos * bottomSpacing / spanCount;    // spacing - column * ((1f / spanCount) * spacing)
        outRect.right = (columnPos + 1) * bottomSpacing / spanCount;
    }
}

/*
 * Adds spacing between items in a RecyclerView laid out by a GridLayoutManager. The row and column
 * come from the adapter position divided by the span count, assuming one span per item. The first
 * row has no top gap and later rows get bottomSpacing above them. Every column except the last
 * gets rightSpacing on its right.
 */
package com.evlenor.guanjia.baselib.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int rightSpacing;
    private int bottomSpacing;

    public GridSpaceItemDecoration(int rightSpacing, int bottomSpacing) {
        this.rightSpacing = rightSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        final int itemPosition = parent.getChildAdapterPosition(view);
        parent.getAdapter().getItemCount();
        final int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // Example with spanCount 4: position 7 is column 3 of row 1, so it gets a top gap and no
        // right offset.
        final int columnPos = itemPosition % spanCount;

        if (itemPosition / spanCount == 0) {
            outRect.top = 0;
        } else {
            // Rows after the first take bottomSpacing as their top gap.
            outRect.top = bottomSpacing;
        }

        // the last column gets no right offset
        if (columnPos == spanCount - 1) {
            outRect.right = 0;
        } else {
            outRect.right = rightSpacing;
        }
    }
}

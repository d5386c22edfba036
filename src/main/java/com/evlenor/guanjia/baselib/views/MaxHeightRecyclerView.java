/*
 * Caps a vertical RecyclerView's measured height: onMeasure replaces the parent's height spec with
 * an AT_MOST limit, so the list wraps its items below the cap and scrolls once they exceed it.
 */
package com.evlenor.guanjia.baselib.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical RecyclerView that grows with its items up to a maximum height (by default 60% of
 * the screen height) and scrolls beyond it.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * In pixels; zero or less disables the cap.
     */
    private int maxHeight;

    public MaxHeightRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Computed once from the screen height: a 2000 px high screen gives 1200.
        maxHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // A new layout pass is requested so the new cap is measured.
        requestLayout();
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // With no cap the parent's own spec is used unchanged.
        if (maxHeight > 0) {
            // The parent's spec is replaced, not combined, so the cap applies whatever room the
            // parent offers.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}

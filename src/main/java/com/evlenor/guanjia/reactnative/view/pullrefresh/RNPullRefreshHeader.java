/*
 * A React view group that SmartRefreshLayout can use as its pull-to-refresh header, so the
 * header's content comes from JS children. Every refresh callback is left empty, so the header
 * does not react to drag, release or state changes. It simply moves with the content in Translate
 * style.
 */
package com.evlenor.guanjia.reactnative.view.pullrefresh;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.facebook.react.views.view.ReactViewGroup;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Extends ReactViewGroup so JS can render children into it, and implements RefreshHeader so the
 * refresh layout accepts it as a header.
 */
public class RNPullRefreshHeader extends ReactViewGroup implements RefreshHeader {

    public RNPullRefreshHeader(Context context) {
        super(context);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header slide down with the content instead of staying fixed behind
        // it.
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        // The layout attaches this view itself as the header.
        return this;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {

    }

    /**
     * Returning 0 asks for no extra finish-animation time before the layout closes the header.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
    }
}

package com.evlenor.guanjia.baselib.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager that does not scroll, for a list inside a scrolling page.
 */
public class NoScrollLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = false;

    public NoScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}

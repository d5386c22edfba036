/*
 * A RecyclerView that installs a vertical, non-reversed LinearLayoutManager itself, so layouts and
 * code need not set one.
 */
package com.evlenor.guanjia.baselib.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that lays its items out in one vertical list.
 */
public class LinearVerticalRecyclerView extends RecyclerView {

    public LinearVerticalRecyclerView(@NonNull Context context) {
        // Both shorter constructors chain to the three-argument one, so the layout manager is
        // installed however the view is created.
        this(context, null);
    }

    public LinearVerticalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearVerticalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Any layout manager set later replaces this one.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }
}

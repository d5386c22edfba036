package com.evlenor.guanjia.baselib.views.adapters;

import android.widget.SectionIndexer;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * An adapter for a list with an A-Z side bar: the subclass maps sections (letters) to positions
 * and back through the SectionIndexer methods.
 */
public abstract class BaseSidebarAdapter<T> extends BaseAdapter<T> implements SectionIndexer {

    public BaseSidebarAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}

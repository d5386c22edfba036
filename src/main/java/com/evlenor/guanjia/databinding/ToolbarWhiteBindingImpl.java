/*
 * Maps the toolbar_white layout, whose root is an AndroidX Toolbar, into its binding. Eight ids
 * fill slots 1 to 8 and the root takes slot 0, and the constructor casts each slot into the base
 * parameter order. The rebind cycle only clears the dirty flag under the instance lock. A parent
 * binding can drive that cycle through invalidateAll, executeBindings and hasPendingBindings, as
 * the house list binding does.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public class ToolbarWhiteBindingImpl extends ToolbarWhiteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIds;

    static {
        includes = null;
        viewsIds = new SparseIntArray();
        viewsIds.put(R.id.ivBack, 1);
        viewsIds.put(R.id.ivClose, 2);
        viewsIds.put(R.id.tvCancel, 3);
        viewsIds.put(R.id.ivLeft, 4);
        viewsIds.put(R.id.tvTitle, 5);
        viewsIds.put(R.id.tvMenu, 6);
        viewsIds.put(R.id.ivMenu, 7);
        // With these eight ids and the root, mapBindings needs nine slots.
        viewsIds.put(R.id.ivMore, 8);
    }

    @NonNull
    private final Toolbar toolbar;
    private long dirtyFlags;

    public ToolbarWhiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsIds));
    }

    private ToolbarWhiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: back, close, left, menu and more icons take
        // slots 1, 2, 4, 7 and 8; cancel, menu and title texts take slots 3, 6 and 5.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2],
                (ImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[8],
                (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5]);
        dirtyFlags = -1L;
        // The root view is the Toolbar itself, so a cast of slot 0 to any other type would fail.
        toolbar = (Toolbar) bindings[0];
        toolbar.setTag(null);
        setRootTag(root);
        // The flag starts at -1 and is narrowed to 1, and requestRebind queues the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing; executeBindings reads no variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

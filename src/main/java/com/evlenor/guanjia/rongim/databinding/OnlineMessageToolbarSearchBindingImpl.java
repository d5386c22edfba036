/*
 * Binds the search toolbar layout, whose root is an AppCompat Toolbar. mapBindings fills three
 * slots: the toolbar at 0, the edit field at 1 and the cancel text at 2. There are no includes and
 * no observed fields. The dirty flag only records whether a pass is pending, and executeBindings
 * just clears it. When this binding is included elsewhere, the parent binding can invalidate and
 * run it through its own passes.
 */
package com.evlenor.guanjia.rongim.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evlenor.guanjia.rongim.R;

public class OnlineMessageToolbarSearchBindingImpl extends OnlineMessageToolbarSearchBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no nested layouts, so only the id views are mapped.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_search, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
    }

    // views
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.Toolbar toolbar;

    public OnlineMessageToolbarSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3 matches slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OnlineMessageToolbarSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The casts must match slots 1 and 2 above.
        super(bindingComponent, root, 0
                , (com.evlenor.guanjia.corelib.views.view.ClearEditText) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[0];
        // Clears the root tag after mapping. setRootTag then stores this binding on the root.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // A single bit 0x1 marks that a pass is pending.
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Declines every change report, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

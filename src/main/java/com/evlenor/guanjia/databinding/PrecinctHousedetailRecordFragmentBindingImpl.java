/*
 * Maps the record fragment layout into its binding. The static id table places smartRefreshLayout
 * in slot 1 and recyclerView in slot 2, mapBindings fills the array, and the constructor casts the
 * slots for the base class. A rebind cycle here only clears the dirty flag under the instance
 * lock; no view values are set.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PrecinctHousedetailRecordFragmentBindingImpl extends PrecinctHousedetailRecordFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIds;

    static {
        includes = null;
        viewsIds = new SparseIntArray();
        viewsIds.put(R.id.smartRefreshLayout, 1);
        // With the root in slot 0, these two ids make three slots, and that matches the count
        // given to mapBindings.
        viewsIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public PrecinctHousedetailRecordFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsIds));
    }

    private PrecinctHousedetailRecordFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the list first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0, (LinearVerticalRecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // dirtyFlags is set to -1 and then reset to 1 here, and requestRebind queues the first
        // executeBindings.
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
        // The rebind is requested outside the lock, after the flag is set.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, because executeBindings reads no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

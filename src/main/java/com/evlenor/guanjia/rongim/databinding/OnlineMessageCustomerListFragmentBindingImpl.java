/*
 * Concrete customer list fragment binding: the constructor walks the layout into a fourteen-slot
 * array, with slot 0 for the root linear layout and slots 1 to 13 for the views with ids. It casts
 * each slot to its type and passes them to the parent. No variables are stored and no fields are
 * observed, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear one
 * dirty flag.
 */
package com.evlenor.guanjia.rongim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OnlineMessageCustomerListFragmentBindingImpl extends OnlineMessageCustomerListFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the parent constructor's parameter order: search field 1, the ry
        // group 2 to 7, and the unry group 8 to 13.
        sViewsWithIds.put(com.evlenor.guanjia.rongim.R.id.edt_search, 1);
        sViewsWithIds.put(com.evlenor.guanjia.rongim.R.id.ry_list_tab, 2);
        sViewsWithIds.put(com.evlenor.guanjia.rongim.R.id.ryuser_container, 3);
        sViewsWithIds.put(com.evlenor.guanjia.rongim.R.id.ryuser_group_dialog, 4);
        sViewsWithIds.put(com.evlenor.guanjia.rongim.R.id.ryuser_recycler_view, 5);
        sViewsWithIds.put(com.evlenor.guanjia.rongim.R.id.ryuser_side_bar, 6);
        sViewsWithIds.put(com.evlenor.guanjia.rongim.R.id.ryuser_smart_refresh_layout, 7);
        sViewsWithIds.put(com.evlenor.guanjia.rongim.R.id.unry_list_tab, 8);
        sViewsWithIds.put(com.evlenor.guanjia.rongim.R.id.unryuser_container, 9);
        sViewsWithIds.put(com.evlenor.guanjia.rongim.R.id.unryuser_group_dialog, 10);
        sViewsWithIds.put(com.evlenor.guanjia.rongim.R.id.unryuser_recycler_view, 11);
        sViewsWithIds.put(com.evlenor.guanjia.rongim.R.id.unryuser_side_bar, 12);
        sViewsWithIds.put(com.evlenor.guanjia.rongim.R.id.unryuser_smart_refresh_layout, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OnlineMessageCustomerListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus thirteen views with ids. sIncludes is null, so no included
        // layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OnlineMessageCustomerListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. Each cast must match the view type in the layout, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView) bindings[5]
            , (com.evlenor.guanjia.rongim.customerlist.view.SideIndexBar) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView) bindings[11]
            , (com.evlenor.guanjia.rongim.customerlist.view.SideIndexBar) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind, so hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views. Clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

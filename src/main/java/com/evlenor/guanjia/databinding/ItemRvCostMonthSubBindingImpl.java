/*
 * Concrete binding for item_rv_cost_month_sub. mapBindings fills a fifteen-slot array with the
 * root LinearLayout at 0 and the fourteen id-mapped views at 1 to 14, which the private
 * constructor casts and passes to the parent in order. There are no includes, variables or
 * observed fields, so the only state is mDirtyFlags: set to 0x1 by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRvCostMonthSubBindingImpl extends ItemRvCostMonthSubBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null is passed to mapBindings.
        sIncludes = null;
        // Each id's slot must match the index cast in the private constructor; for example,
        // tvWaivAmount is put at 14 and read as bindings[14].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvCostName, 1);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvAmount, 2);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.layoutDueAmount, 3);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvDueAmountName, 4);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvDueAmount, 5);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.layoutLateFeeAmount, 6);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvLateFeeAmountName, 7);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvLateFeeAmount, 8);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.layoutPrecAmount, 9);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvPrecAmountName, 10);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvPrecAmount, 11);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.layoutWaivAmount, 12);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvWaivAmountName, 13);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvWaivAmount, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemRvCostMonthSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus the fourteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemRvCostMonthSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single invalidate-all bit, since no local fields are counted.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here.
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
        // Always true, and nothing is stored, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only the base class records the owner; there is no included binding to forward it to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no case applies and every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means an invalidateAll that races with this call
        // either lands before the clear or leaves the flag set afterward.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for plus_cost_add_activity. The public constructor has mapBindings walk the
 * root view and fill a 12-slot array using the tables from the static block. The private
 * constructor then casts those slots into the parent's fields. The layout has no variables, so the
 * only state is mDirtyFlags, guarded by synchronized(this): bit 0x1 records a toolbar change and
 * bit 0x2 a full invalidation. invalidateAll and onFieldChange set bits, hasPendingBindings reads
 * them along with the toolbar's state, and executeBindings clears them and runs the toolbar's
 * pending bindings.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlusCostAddActivityBindingImpl extends PlusCostAddActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 slots: slot 0 is the root, slot 1 the included toolbar, and slots 2 to 11 the views
        // listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // For the include under root slot 0, the tag toolbar_white goes to slot 1 and is inflated
        // from R.layout.toolbar_white.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_white"},
            new int[] {1},
            new int[] {com.evlenor.guanjia.R.layout.toolbar_white});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot index; for example, R.id.rv lands in slot 9, which the private
        // constructor casts to recyclerView.
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvRoom, 2);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.llCostomer, 3);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvCostomer, 4);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.phone_layout, 5);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvPhone, 6);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvLastCallCost, 7);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.cost_record_container, 8);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.rv, 9);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvTotalMoney, 10);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.btnCallCost, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PlusCostAddActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PlusCostAddActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; the 1
        // registers one observed field, id 0, the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.evlenor.guanjia.databinding.ToolbarWhiteBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so a later bind on that view returns it.
        setRootTag(root);
        // invalidate all to trigger a state update
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: this clears the toolbar bit and leaves only the
                // full-invalidation bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so one invalidateAll refreshes both layouts.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // no variables to set
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the toolbar slot registered by the count of 1 in the
                // constructor.
                return onChangeToolbar((com.evlenor.guanjia.databinding.ToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evlenor.guanjia.databinding.ToolbarWhiteBinding Toolbar, int fieldId) {
        // Only fieldId 0, a change of the whole toolbar object, sets bit 0x1 and returns true;
        // other ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle owner as this
        // binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar pass runs, so a change raised during that pass
            // sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}

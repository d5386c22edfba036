/*
 * Concrete binding for activity_details. Its constructor lets mapBindings collect 12 views, passes
 * them in the order ActivityDetailsBinding's constructor declares, and adopts the
 * core_common_toolbar_white include as a child binding. The toolbar is the only observed field, at
 * index 0. When it reports a change to all of its properties, onChangeTitleBar sets dirty bit 0x1,
 * while invalidateAll sets 0x2. executeBindings clears both bits and only forwards the pass to the
 * toolbar, because the layout has no variables or expressions.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityDetailsBindingImpl extends ActivityDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 slots: 0 for the root, 1 for the toolbar include, and 2 to 11 for the ten views with
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include lives in the root (slot 0), and its binding, inflated from the
        // core_common_toolbar_white resource, goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"core_common_toolbar_white"},
            new int[] {1},
            new int[] {com.evlenor.guanjia.R.layout.core_common_toolbar_white});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices the private constructor reads. For example,
        // R.id.tvName goes to slot 2, and bindings[2] becomes the tvName field.
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvName, 2);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvPhone, 3);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvIdentity, 4);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvAddress, 5);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.llAuditStatus, 6);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvAuditStatus, 7);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.llProcessed, 8);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.llOperation, 9);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvAgree, 10);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvRefuse, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once, filling the 12 slots described above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the toolbar binding, which onFieldChange sees as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a contained binding, so its pending bindings run inside this
        // binding's pass.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit; the toolbar is invalidated separately on the
                // next line.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the toolbar also counts as pending here, because executeBindings is
        // what runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the toolbar; any other id is ignored and reports no change.
                return onChangeTitleBar((com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding titleBar, int fieldId) {
        // Only a whole-binding change of the toolbar (BR._all) dirties this binding; a change to
        // any single property returns false.
        if (fieldId == com.evlenor.guanjia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock, so a change that arrives during
            // the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work in the pass is running the toolbar's pending bindings.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

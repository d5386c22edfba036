/*
 * Binds the debug network dialog and its included toolbar as parent and child. mapBindings walks
 * the tree once, creating the toolbar's binding in slot 1 from the include table and placing six
 * views in slots 2 to 7. setContainedBinding then registers the toolbar as local field 0.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach
 * toolbarBinding, so the dialog's pending state covers the toolbar too. mDirtyFlags, under
 * synchronized(this), keeps the dialog's own bits.
 */
package com.evlenor.lib.core.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evlenor.lib.core.R;

public class CoreDebugNetworkDialogBindingImpl extends CoreDebugNetworkDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include lies inside the root at slot 0, and its binding takes slot 1 with layout
        // core_common_toolbar_white. IncludedLayouts is sized 8 to match the slot count given to
        // mapBindings.
        sIncludes.setIncludes(0, new String[] {"core_common_toolbar_white"}, new int[] {1}, new int[] {R.layout.core_common_toolbar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchBar, 2);
        sViewsWithIds.put(R.id.searchIcon, 3);
        sViewsWithIds.put(R.id.keywordEdit, 4);
        sViewsWithIds.put(R.id.clearIcon, 5);
        sViewsWithIds.put(R.id.cancelButton, 6);
        // Slots 2 to 7 follow the include's slot 1, so mapBindings below needs 8 entries.
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CoreDebugNetworkDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CoreDebugNetworkDialogBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field reserves observer slot 0 for toolbarBinding. Slot 1 is cast to the
        // toolbar binding type rather than a view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child as local field 0, so its invalidations reach onFieldChange and can
        // mark this dialog dirty.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 sets bit 0x1, which onChangeToolbarBinding also sets, and bit 0x2, which
                // nothing else here sets. The toolbar is invalidated as well before the rebind is
                // requested.
                mDirtyFlags = 0x3L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for the dialog; this check runs outside
        // the lock.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's observers follow the same lifecycle as the dialog's own.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is registered; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarBinding(com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding ToolbarBinding, int fieldId) {
        // Only BR._all, a whole-binding change, sets bit 0x1 and returns true. Other field ids
        // return false and leave the flags as they are.
        if (fieldId == com.evlenor.lib.core.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the toolbar's pending bindings execute in the same
        // pass as the dialog's.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for a LinearLayout that holds an included toolbar layout and a FrameLayout. The
 * include table makes mapBindings build a child binding for the toolbar in slot 1, and the
 * constructor registers that child so its changes reach this binding. Invalidation, pending
 * checks, lifecycle owner and rebinds all pass through to the toolbar. Dirty bit 0x1 marks a
 * toolbar change and bit 0x2 is added by invalidateAll.
 */
package com.evlenor.lib.core.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evlenor.lib.core.R;

public class CoreH5BrowserActivityBindingImpl extends CoreH5BrowserActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 3 to match the binding array; the include entry belongs to the view in slot 0, the
        // root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The included core_common_toolbar_white layout goes into slot 1 as its own binding.
        sIncludes.setIncludes(0, new String[] {"core_common_toolbar_white"}, new int[] {1}, new int[] {R.layout.core_common_toolbar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        // fragment_container takes slot 2, after the include's slot 1.
        sViewsWithIds.put(R.id.fragment_container, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CoreH5BrowserActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Size 3 covers the root, the toolbar binding and the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CoreH5BrowserActivityBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 1 reserves local field 0 for the toolbar binding, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child, so its changes arrive as local field 0 and its
        // lifecycle follows this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 sets the toolbar bit 0x1 and the invalidate-all bit 0x2.
                mDirtyFlags = 0x3L;
        }
        // Invalidates the child too, so the next pass also refreshes the toolbar.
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
        // The outer flags may be zero while the toolbar still has work, so both are checked.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar's observers follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar binding registered by setContainedBinding.
            case 0 :
                return onChangeToolbar((com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding Toolbar, int fieldId) {
        // Only a change to all properties (BR._all) marks this binding dirty; any other field id
        // returns false.
        if (fieldId == com.evlenor.lib.core.BR._all) {
            synchronized(this) {
                    // ORs in bit 0x1 and keeps bits already set.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears this binding's flags before running the child, so a flag set during the child's
        // pass is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this binding's rebind.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

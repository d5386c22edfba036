/*
 * Concrete binding that maps the inflated view tree into the fields of
 * DebugReactNativeActivityBinding and tracks pending work in a bitmask. The static tables say that
 * slot 1 holds the included toolbar layout and slots 2 to 7 hold views found by ID; mapBindings
 * fills an eight-slot array that the private constructor casts into the superclass fields. Bit 0x1
 * marks a whole change in the toolbar binding and bit 0x2 a full rebind. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to the toolbar so
 * the included binding stays in step with this one.
 */
package com.evlenor.guanjia.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evlenor.guanjia.debug.BR;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

public class DebugReactNativeActivityBindingImpl extends DebugReactNativeActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root LinearLayout, 1 the toolbar include, and 2 to 7 the ID-mapped
        // views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The toolbar include sits directly under the root view at index 0, and its binding is
        // stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"core_common_toolbar_white"},
            new int[] {1},
            new int[] {R.layout.core_common_toolbar_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evlenor.guanjia.debug.R.id.bundle_asset_name, 2);
        sViewsWithIds.put(com.evlenor.guanjia.debug.R.id.main_module_path, 3);
        sViewsWithIds.put(com.evlenor.guanjia.debug.R.id.module_name, 4);
        sViewsWithIds.put(com.evlenor.guanjia.debug.R.id.router_value, 5);
        sViewsWithIds.put(com.evlenor.guanjia.debug.R.id.create_router, 6);
        sViewsWithIds.put(com.evlenor.guanjia.debug.R.id.open_rn, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DebugReactNativeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must match the IncludedLayouts size and the highest slot index used in the
        // cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DebugReactNativeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the toolbar, which onFieldChange sees as local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) bindings[1]
            );
        // Slot 0 is the root view itself; it has no public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that data binding placed on the root; setRootTag then stores this
        // binding on the root so bind can find it later.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding so that changes in it reach onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; the toolbar is invalidated on its own in the next
                // step.
                dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means this binding still has work to run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so this returns true for every id and stores
            // nothing.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner so that its observers follow the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar registered in the constructor; any other id reports no
            // change.
            case 0 :
                return onToolbarChanged((com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding Toolbar, int fieldId) {
        // Only BR._all, a change of the whole toolbar binding, sets bit 0x1; a change to a single
        // field returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock first; this layout has no expressions of its own,
            // so the only remaining work is the toolbar's pending bindings.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}

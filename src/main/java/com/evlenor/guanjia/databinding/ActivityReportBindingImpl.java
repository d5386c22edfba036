/*
 * Concrete binding for activity_report that wires the views of the inflated tree into the base
 * fields and keeps an included toolbar binding in step with this one. The constructor lets
 * mapBindings fill a 27-slot array, hands the slots to the base constructor, registers the toolbar
 * as a contained binding and calls invalidateAll. A dirty bitmask is read and written under this
 * object's lock by invalidateAll, onChangeToolbar, hasPendingBindings and executeBindings.
 * executeBindings clears it and then runs the toolbar's pending bindings, as the layout has no
 * expressions of its own.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityReportBindingImpl extends ActivityReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-seven slots: root 0, the toolbar include 1, and the 25 id'd views at 2 to 26.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The include sits under the root (index 0) and lands in slot 1 with layout
        // core_common_toolbar_white, so mapBindings stores a nested binding object there, not a
        // plain view.
        sIncludes.setIncludes(0, 
            new String[] {"core_common_toolbar_white"},
            new int[] {1},
            new int[] {com.evlenor.guanjia.R.layout.core_common_toolbar_white});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot that the constructor casts; changing a number here requires
        // changing the matching cast too.
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvText1, 2);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvText2, 3);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvText3, 4);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tvText4, 5);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.etInput0, 6);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.etInput1, 7);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.etInput2, 8);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.etInput3, 9);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.etInput4, 10);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.etInput5, 11);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.rvList1, 12);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.rvList2, 13);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.rvList3, 14);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.rvList4, 15);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.rvList5, 16);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.ivIcon1, 17);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.ivIcon2, 18);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.ivIcon3, 19);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.ivIcon4, 20);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.ivIcon5, 21);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.ivIcon6, 22);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.ivIcon7, 23);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.ivIcon8, 24);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.ivIcon9, 25);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.ivIcon10, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size passed must cover every slot used below, up to index 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the toolbar, the id handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            );
        // The root LinearLayout has no entry in the id map; it always comes from slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child of this one, so its changes can reach
        // onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation and bit 0x1 for a toolbar change;
                // assigning rather than OR-ing replaces any earlier bits, including the all-ones
                // start value.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included toolbar too, so its bindings rerun along with this one.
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
        // A pending toolbar also counts, so anyone waiting for this binding to settle also waits
        // for the include.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist; any id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar binding observes with the same lifecycle as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the toolbar, the only tracked field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding toolbar, int fieldId) {
        // Only a whole-binding change (BR._all) sets the toolbar bit; a change to a single
        // property returns false and leaves the flags alone.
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
            // Reading and clearing in one locked step means a change that arrives during execution
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings, the only binding work this layout does.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

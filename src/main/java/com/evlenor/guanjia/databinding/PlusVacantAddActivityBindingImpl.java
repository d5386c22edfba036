/*
 * Binds the vacant-add activity layout: a root LinearLayout, an included white toolbar and seven
 * views found by id, stored in the fields of PlusVacantAddActivityBinding. The public constructor
 * has mapBindings walk the view tree into a nine-slot array, and the private constructor casts
 * each slot into its typed field. The layout declares no variables, so keeping the binding current
 * comes down to the included toolbar: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to it. mDirtyFlags is shared state guarded by
 * synchronized(this); bit 0x1 marks a toolbar change and bit 0x2 a full invalidation.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlusVacantAddActivityBindingImpl extends PlusVacantAddActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 for the root, 1 for the included toolbar, and 2 to 8 for the id-mapped
        // views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view in slot 0 holds one include of core_common_toolbar_white, whose binding goes
        // into slot 1; the name, slot and layout arrays line up by position.
        sIncludes.setIncludes(0, 
            new String[] {"core_common_toolbar_white"},
            new int[] {1},
            new int[] {com.evlenor.guanjia.R.layout.core_common_toolbar_white});
        // Maps each view id to its slot in the bindings array; these slot numbers must match the
        // casts in the private constructor, or a view lands in the wrong field or the cast fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evlenor.guanjia.R.id.rootLayout, 2);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.recyclerView, 3);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.valueText, 4);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.iconImage, 5);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.contentLayout, 6);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.bottomLayout, 7);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.footerText, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PlusVacantAddActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PlusVacantAddActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is only the toolbar binding, known as
        // local field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding so its change events reach onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 toolbar bit is replaced by the
                // full-invalidation bit; either value is non-zero, so a rebind still follows.
                mDirtyFlags = 0x2L;
        }
        // The included layout keeps its own dirty state, so it must be invalidated separately.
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
        // Pending work in the toolbar counts as pending here, because executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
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
        // Forwards the owner so the included toolbar observes the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding toolbar, int fieldId) {
        // Only the catch-all BR._all event marks this binding dirty: a BR._all from the toolbar
        // sets bit 0x1 and returns true, while any other field id returns false and leaves the
        // flags unchanged.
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
        // The snapshot and reset happen under one lock, so a change flagged during the rebind sets
        // a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the new visit screen, built on the same pattern as the details binding but
 * larger. Static tables spread the inflated tree over 30 slots. Slot 0 is the root LinearLayout,
 * slot 1 is the included toolbar binding, and slots 2 to 29 are the views with ids. The
 * constructor casts each slot and passes it to the superclass in order. The toolbar is the one
 * observed local field. Every lifecycle call, dirty check and rebind here is also passed on to the
 * toolbar binding.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlusVisitNewAddActivityBindingImpl extends PlusVisitNewAddActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 30 slots: the root, one include and 28 views with ids, the same count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // Says that the root, slot 0, includes core_common_toolbar_white and that its binding goes
        // to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"core_common_toolbar_white"},
            new int[] {1},
            new int[] {com.evlenor.guanjia.R.layout.core_common_toolbar_white});
        // Maps each id to its slot, from 2 up to 29; these numbers must match the indexes the
        // constructor casts.
        sViewsWithIds = new SparseIntArray();
        // seventhLayout takes slot 2, ahead of firstLayout, and the constructor's parameter order
        // follows these slots.
        sViewsWithIds.put(com.evlenor.guanjia.R.id.seventhLayout, 2);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.firstLayout, 3);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.firstTextView, 4);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.firstRecyclerView, 5);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.secondLayout, 6);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.secondImage, 7);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.secondRecyclerView, 8);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.firstEditText, 9);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.secondEditText, 10);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.thirdLayout, 11);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.thirdRecyclerView, 12);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.fourthLayout, 13);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.fourthTextView, 14);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.fifthLayout, 15);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.fifthTextView, 16);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.sixthLayout, 17);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.sixthTextView, 18);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.seventhTextView, 19);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.ratingBar, 20);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.relativeLayout, 21);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.thirdImage, 22);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.thirdEditText, 23);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.fourthEditText, 24);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.fourthRecyclerView, 25);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.ninthLayout, 26);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.fourthImage, 27);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.eighthLayout, 28);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.eighthTextView, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PlusVisitNewAddActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once, using both tables, before the private constructor reads
        // the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private PlusVisitNewAddActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the toolbar binding, at index 0, is observed.
        super(bindingComponent, root, 1
            , (com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RatingBar) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        // Registers the toolbar as local field 0, so its change notices arrive in onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 for a full invalidation and replaces any earlier bits; bit 0x1
                // comes only from onChangeToolbar.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included toolbar as well, so both bindings rebind on the next pass.
        toolbar.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar makes this binding report pending as well.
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
        // Passes the same owner on to the toolbar binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Index 0 is the toolbar from setContainedBinding; other indexes return false.
            case 0 :
                return onChangeToolbar((com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding toolbar, int fieldId) {
        // Only BR._all, a change to the whole toolbar object, sets bit 0x1 and returns true; a
        // change to one named field returns false.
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
            // Read and cleared under the lock shared with invalidateAll and onChangeToolbar.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings within this pass; this layout has no expressions of
        // its own to apply.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

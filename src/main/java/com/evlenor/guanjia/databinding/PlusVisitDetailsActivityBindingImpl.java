/*
 * Concrete binding for the visit details screen. Static tables tell mapBindings where each view
 * goes in a 21-slot array. Slot 0 is the root LinearLayout, slot 1 is the included
 * core_common_toolbar_white binding, and slots 2 to 20 are the views with ids. The constructor
 * casts them and passes them to the superclass in that order. The toolbar binding is the one
 * observed local field and a contained binding, so invalidation, pending checks, the lifecycle
 * owner and each rebind are passed on to it.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlusVisitDetailsActivityBindingImpl extends PlusVisitDetailsActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 is the total slot count, the same size later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The view in slot 0, the root, includes core_common_toolbar_white, whose binding lands in
        // slot 1; the string names that include.
        sIncludes.setIncludes(0, 
            new String[] {"core_common_toolbar_white"},
            new int[] {1},
            new int[] {com.evlenor.guanjia.R.layout.core_common_toolbar_white});
        // Ids go to slots 2 through 20 in the same order as the constructor's casts, because slot
        // 1 is already taken by the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evlenor.guanjia.R.id.houseName, 2);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.ownerName, 3);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.ownerContactLayout, 4);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.ownerContact, 5);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.visitTime, 6);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.visitType, 7);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.contentList, 8);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.ratingBar, 9);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.levelText, 10);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.noLevel, 11);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.otherOpinion, 12);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.sweetMemo, 13);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.imageContainer, 14);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.jobLayout, 15);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.jobContainer, 16);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.moreLayout, 17);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.moreText, 18);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.moreArrow, 19);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.moreJobContainer, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PlusVisitDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the view tree fills all 21 slots before the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PlusVisitDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is the toolbar binding; onFieldChange routes its change
        // notices.
        super(bindingComponent, root, 1
            , (com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RatingBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can then store this binding on it.
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as local field 0, so its change notices come back through
        // onFieldChange.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, and bit 0x1 is only set by onChangeTitleBar;
                // assigning here replaces any earlier bits.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the included toolbar, so its bindings run again on the next pass.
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
        // Work still pending in the toolbar counts as pending here, even when this binding's own
        // flags are clear.
        if (titleBar.hasPendingBindings()) {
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
        // Gives the same lifecycle owner to the toolbar binding, so both follow one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Index 0 is the toolbar registered by setContainedBinding; any other index falls
            // through to false.
            case 0 :
                return onChangeTitleBar((com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding titleBar, int fieldId) {
        // Only a whole-object change, BR._all, marks this binding dirty and returns true; a change
        // to a single field returns false.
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
            // Read and cleared under the lock shared with invalidateAll and onChangeTitleBar.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in the same pass, which is why hasPendingBindings
        // also asks the toolbar.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

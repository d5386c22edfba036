/*
 * Fills its base binding from an inflated layout and keeps a dirty-flag word that rebinding
 * clears. mapBindings fills sixteen slots from the id table: slot 0 is the root LinearLayout, and
 * slots 1 to 15 hold the views with ids, among them two EditTexts and three RecyclerViews. The
 * private constructor casts slots 1 to 15 in order and passes them on. With no includes, variables
 * or observed fields, invalidateAll only sets bit 0x1 and executeBindings only clears it.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlusCostMainFilterDialogBindingImpl extends PlusCostMainFilterDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes, so every slot holds a plain view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices run from 1 to 15 in the order the constructor reads them: rlTitle is slot 1 and
        // cast to RelativeLayout, and valueFirst is slot 15 and cast to TextView. A new id would
        // take index 16 and need a count of 17 in mapBindings.
        sViewsWithIds.put(com.evlenor.guanjia.R.id.rlTitle, 1);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.closeButton, 2);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.txtTitle, 3);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.viewTop, 4);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.editSecond, 5);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.editFirst, 6);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.layoutStreet, 7);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.recyclerThird, 8);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.labelThird, 9);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.txtCircle, 10);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.recyclerFirst, 11);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.txtMonth, 12);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.recyclerSecond, 13);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.titleText, 14);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.valueFirst, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PlusCostMainFilterDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PlusCostMainFilterDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so no field change ever reaches this
        // binding.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no local fields, the flags use the single bit 0x1 for a full rebind.
                mDirtyFlags = 0x1L;
        }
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
        // Nothing is stored; every id and value gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // There are no included bindings, so the owner goes only to the base class.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every call returns false and no bit is set.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // This only clears the pending bit, because there are no view values to write.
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

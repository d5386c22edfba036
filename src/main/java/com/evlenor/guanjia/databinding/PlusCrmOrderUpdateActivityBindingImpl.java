/*
 * Binds the plus CRM order update layout. The constructor finds the root LinearLayout and six
 * views that have ids: an edit field, two icons, an image list and two text buttons. It passes
 * those six to the parent constructor in id-slot order. A single dirty bit drives the rebind
 * cycle, in which invalidateAll sets it, hasPendingBindings reports it and executeBindings clears
 * it. There are no variables or observed fields, so setVariable keeps nothing and onFieldChange
 * always returns false.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlusCrmOrderUpdateActivityBindingImpl extends PlusCrmOrderUpdateActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id its slot in the bindings array, from inputEdit at 1 to cancelText at 6.
        // Slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evlenor.guanjia.R.id.inputEdit, 1);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.leftIcon, 2);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.rightIcon, 3);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.imageList, 4);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.submitText, 5);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.cancelText, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PlusCrmOrderUpdateActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are requested: 1 root plus 6 ids. If the layout lost one of these ids, its
        // slot would stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlusCrmOrderUpdateActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order: EditText, two ImageViews, RecyclerView, two TextViews. The
        // parent constructor must take its arguments in exactly this order. The two ImageViews and
        // the two TextViews could be swapped without a compile error.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapped root's tag. setRootTag then attaches this binding to the root so
        // lookups of that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit. It is set here and cleared only by
                // executeBindings.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to zero under the lock. With no expressions to apply, clearing them is
        // the whole pass.
        long dirtyFlags = 0;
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

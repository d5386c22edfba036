/*
 * Binds the take-photo layout, which has no mapped child views and no variables. Only the root
 * LinearLayout is kept, and a dirty flag records whether a rebind is pending until executeBindings
 * clears it.
 */
package com.evlenor.lib.core.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CoreTakePhotoActivityBindingImpl extends CoreTakePhotoActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is given, so only the root slot is used.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CoreTakePhotoActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View v) {
        // One slot, holding the root at index 0.
        this(bindingComponent, v, mapBindings(bindingComponent, v,1,sIncludes,sViewsWithIds));
    }
    private CoreTakePhotoActivityBindingImpl(DataBindingComponent bindingComponent, @Nullable android.view.View v, @NonNull Object[] bindings) {

        super(bindingComponent, v, 0
            );
        // Throws a ClassCastException if the layout's root is not a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(v);
        // Sets the flag to non-zero and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings resets the flag to zero.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so running bindings only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the container layout. The constructor maps the view tree once into a
 * two-slot array, with the root LinearLayout at 0 and fragment_container at 1. It hands the frame
 * to the superclass, stores the root and marks itself dirty. The layout has no variables or
 * observed fields, so the dirty flag only records whether the requested rebind has run, and
 * executeBindings just clears it.
 */
package com.evlenor.guanjia.reactnative.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.reactnative.R;

public class ReactNativeContainerActivityBindingImpl extends ReactNativeContainerActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array; slot 0 is reserved for the root view, which is why the
        // constructor asks mapBindings for 2 entries.
        sViewsWithIds.put(R.id.fragment_container, 1);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ReactNativeContainerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ReactNativeContainerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so it is cleared before setRootTag
        // stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use; setting it and calling requestRebind schedules one
                // executeBindings pass that clears it again.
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
        // Returns true for every variableId and stores nothing, since this layout declares no
        // variables.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set so hasPendingBindings reports true from creation, before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

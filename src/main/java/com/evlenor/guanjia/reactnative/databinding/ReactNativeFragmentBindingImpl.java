/*
 * Concrete binding for the fragment layout. The constructor maps the view tree once into a
 * four-slot array: the root RelativeLayout at 0 and the three id-mapped views at 1 to 3. It passes
 * those three views to the superclass in reverse slot order and then marks itself dirty. With no
 * variables or observed fields, the dirty flag only tracks the pending rebind, which
 * executeBindings clears.
 */
package com.evlenor.guanjia.reactnative.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.reactnative.R;

public class ReactNativeFragmentBindingImpl extends ReactNativeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are positions in the bindings array: root_view_container at 1, mode_button
        // at 2, debug_button at 3.
        sViewsWithIds.put(R.id.root_view_container, 1);
        sViewsWithIds.put(R.id.mode_button, 2);
        sViewsWithIds.put(R.id.debug_button, 3);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public ReactNativeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots are needed: the root at 0 plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReactNativeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 match the superclass order debug, mode, container, so reordering the id
        // map means changing these indices too.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so it is cleared before setRootTag
        // records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; setting it and calling requestRebind queues one
                // executeBindings pass.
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
        // Accepts every variableId as handled and stores nothing, as this layout has no variables.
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
     * All bits are set at creation, so hasPendingBindings is true until the first executeBindings,
     * even before invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the network record screen, built the same way as the debug screen's binding
 * but with 15 slots. Slot 0 is the ScrollView, slot 1 is the toolbar binding, slots 2 to 13 are
 * the views with ids, and slot 14 is the LinearLayout holding the include. The private constructor
 * casts slots into the parent's fields, tags the root and registers the toolbar as a contained
 * binding. Dirty tracking uses bit 0x1 for a toolbar change and bit 0x2 for a full invalidate.
 * Every lifecycle and rebind call is passed on to the toolbar.
 */
package com.evlenor.guanjia.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.debug.R;

public class DebugNetworkRecordActivityBindingImpl extends DebugNetworkRecordActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to match the 15 slots mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The toolbar include lives under the view in slot 14, and its binding is placed in slot
        // 1.
        sIncludes.setIncludes(14, 
            new String[] {"core_common_toolbar_white"},
            new int[] {1},
            new int[] {com.evlenor.guanjia.debug.R.layout.core_common_toolbar_white});
        // Ids map to slots 2 to 13, in the parent constructor's parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_method, 2);
        sViewsWithIds.put(R.id.tv_url, 3);
        sViewsWithIds.put(R.id.btn_copy_url, 4);
        sViewsWithIds.put(R.id.tv_code_value, 5);
        sViewsWithIds.put(R.id.tv_cost_value, 6);
        sViewsWithIds.put(R.id.btn_copy_request_header, 7);
        sViewsWithIds.put(R.id.layout_request_headers, 8);
        sViewsWithIds.put(R.id.btn_copy_request_body, 9);
        sViewsWithIds.put(R.id.tv_request_body, 10);
        sViewsWithIds.put(R.id.layout_response_headers, 11);
        sViewsWithIds.put(R.id.btn_copy_response_body, 12);
        sViewsWithIds.put(R.id.tv_response_body, 13);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView14;

    /**
     * Starts all ones until invalidateAll in the constructor sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DebugNetworkRecordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 = root, toolbar binding, twelve views with ids, and the include's parent
        // LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DebugNetworkRecordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 makes the toolbar local field 0.
        super(bindingComponent, root, 1
            , (com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        // Makes this binding the toolbar's parent so that toolbar changes arrive through
        // onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; bit 0x1 is set only by onChangeToolbar.
                mDirtyFlags = 0x2L;
        }
        // A full invalidate also reaches the nested toolbar.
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
        // Pending work in the toolbar alone keeps this binding pending.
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
        // Keeps the toolbar on the same lifecycle owner as this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 is the toolbar, the only local field.
                return onChangeToolbar((com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding Toolbar, int fieldId) {
        // Only fieldId 0, BR._all, is handled; any other id returns false, and no dirty bit is
        // set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's flags are cleared.
        executeBindingsOn(toolbar);
    }
}

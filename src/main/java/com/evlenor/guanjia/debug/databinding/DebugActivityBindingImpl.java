/*
 * Concrete binding for the debug screen. It finds the screen's views once and keeps the included
 * toolbar's binding in step with its own. The public constructor uses mapBindings to walk the root
 * into an 18-slot array. Slot 0 is the ScrollView, slot 1 is the toolbar binding, slots 2 to 16
 * are the views with ids, and slot 17 is the LinearLayout holding the include. The private
 * constructor casts those slots into the parent's fields and registers the toolbar as a contained
 * binding. Invalidating, pending checks, lifecycle owner and execution are all passed on to the
 * toolbar.
 */
package com.evlenor.guanjia.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.debug.R;

public class DebugActivityBindingImpl extends DebugActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the same 18 slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include sits under the view in slot 17 and its binding goes into slot 1, inflated
        // from core_common_toolbar_white.
        sIncludes.setIncludes(17, 
            new String[] {"core_common_toolbar_white"},
            new int[] {1},
            new int[] {com.evlenor.guanjia.debug.R.layout.core_common_toolbar_white});
        // Slots 2 to 16 map view ids to the parent's fields in constructor order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_token, 2);
        sViewsWithIds.put(R.id.tv_machine_code, 3);
        sViewsWithIds.put(R.id.et_api_address, 4);
        sViewsWithIds.put(R.id.btn_change_api_address, 5);
        sViewsWithIds.put(R.id.btn_change_env, 6);
        sViewsWithIds.put(R.id.et_h5_address, 7);
        sViewsWithIds.put(R.id.cb_hide_toolbar, 8);
        sViewsWithIds.put(R.id.btn_open_h5, 9);
        sViewsWithIds.put(R.id.cb_webview_cache, 10);
        sViewsWithIds.put(R.id.cb_webview_debug, 11);
        sViewsWithIds.put(R.id.cb_rn_debug, 12);
        sViewsWithIds.put(R.id.btn_open_rn, 13);
        sViewsWithIds.put(R.id.btn_update_rn, 14);
        sViewsWithIds.put(R.id.cb_camera_location_fail, 15);
        sViewsWithIds.put(R.id.btn_test_server_appupdate, 16);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView17;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DebugActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: root, toolbar binding, fifteen views with ids, and the include's LinearLayout
        // parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DebugActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 makes the toolbar binding local field 0, which is the case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.Button) bindings[16]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        // Registers the toolbar as a child so that its changes reach onFieldChange and it takes
        // this binding's component.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; 0x1 is reserved for "toolbar changed".
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the toolbar.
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
        // The screen counts as pending when only the toolbar still has work.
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
        // The toolbar gets the same owner, so its LiveData-backed expressions follow this screen's
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding passed to the constructor.
                return onChangeToolbar((com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding Toolbar, int fieldId) {
        // fieldId 0 is BR._all, so any whole-object change of the toolbar sets the 0x1 bit and
        // asks for a rebind.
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
        // The flags are cleared before the child runs, and the toolbar's pending bindings execute
        // after this binding's, which has none of its own.
        executeBindingsOn(toolbar);
    }
}

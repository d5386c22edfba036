package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evlenor.guanjia.R;

/**
 * Binds the main activity layout. It has no variables of its own, so a rebind only forwards to the
 * included titleBar.
 */
public class PlusCostMainActivityBindingImpl extends PlusCostMainActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // The size 17 must match the count passed to mapBindings, covering slots 0 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // toolbar_white sits under the root (index 0) and fills slot 1 with its own binding.
        sIncludes.setIncludes(0, new String[]{"toolbar_white"}, new int[]{1}, new int[]{R.layout.toolbar_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_button, 2);
        sViewsWithIds.put(R.id.edt_search, 3);
        sViewsWithIds.put(R.id.batch_button, 4);
        sViewsWithIds.put(R.id.filter_button, 5);
        sViewsWithIds.put(R.id.sort_button, 6);
        sViewsWithIds.put(R.id.status_button, 7);
        sViewsWithIds.put(R.id.smartRefreshLayout, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.layout_choice, 10);
        sViewsWithIds.put(R.id.rl_check, 11);
        sViewsWithIds.put(R.id.checkbox, 12);
        sViewsWithIds.put(R.id.txt_choice_pro, 13);
        sViewsWithIds.put(R.id.txt_choice_index, 14);
        sViewsWithIds.put(R.id.btn_sms, 15);
        sViewsWithIds.put(R.id.mask, 16);
    }


    public PlusCostMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private PlusCostMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the titleBar. Slot 0 is the root, which the
        // superclass stores as rootLayout.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (android.widget.Button) bindings[15]
                , (android.widget.ImageView) bindings[12]
                , (com.evlenor.guanjia.corelib.views.view.ClearEditText) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[0]
                , (android.view.View) bindings[16]
                , (com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[11]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (com.evlenor.guanjia.databinding.ToolbarWhiteBinding) bindings[1]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
        );
        // The root has its own field, so its mapping tag is cleared through rootLayout instead of
        // a separate root field.
        this.rootLayout.setTag(null);
        // Registers the titleBar so that its changes reach onFieldChange as field 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (0x2) marks a full rebind. The titleBar is invalidated as well so that it
            // rebinds too.
            mDirtyFlags = 2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the titleBar counts as pending for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The titleBar gets the same owner, so both observe on one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((com.evlenor.guanjia.databinding.ToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evlenor.guanjia.databinding.ToolbarWhiteBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0 marks the titleBar dirty. Returning true asks for a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before binding, so a change arriving mid-bind
            // triggers another pass.
            mDirtyFlags = 0;
        }
        // The only work is rebinding the included titleBar.
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}

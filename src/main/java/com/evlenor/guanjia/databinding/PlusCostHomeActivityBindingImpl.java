/*
 * Implements the home activity binding over a root RelativeLayout that includes toolbar_white and
 * plus_cost_home_list_top_layout. mapBindings fills a seven-slot array: slot 0 is the root, slots
 * 1 and 2 are the two included bindings, and slots 3 to 6 are the views with listed ids. The dirty
 * flags track the two included bindings (0x1, 0x2) and a full invalidation (0x4). Invalidation,
 * pending checks, lifecycle owner and execution are each passed to both included bindings, toolbar
 * first.
 */
package com.evlenor.guanjia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evlenor.guanjia.R;

public class PlusCostHomeActivityBindingImpl extends PlusCostHomeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both includes sit under root index 0; their slots, 1 and 2, line up with the layout
        // names in the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_white", "plus_cost_home_list_top_layout"},
            new int[] {1, 2},
            new int[] {com.evlenor.guanjia.R.layout.toolbar_white, com.evlenor.guanjia.R.layout.plus_cost_home_list_top_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.batch_button, 5);
        // R.id.mask fills slot 6, which becomes maskView.
        sViewsWithIds.put(R.id.mask, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PlusCostHomeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlusCostHomeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: field 0 is the toolbar and field 1 is listTopLayout, matching
        // the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (com.evlenor.guanjia.databinding.PlusCostHomeListTopLayoutBinding) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.evlenor.guanjia.databinding.ToolbarWhiteBinding) bindings[1]
            );
        // Marks listTopLayout as contained in this binding, the same way the toolbar is marked
        // below.
        setContainedBinding(this.listTopLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for everything; it replaces rather than joins pending 0x1 or 0x2
                // bits, which works because only a nonzero value is checked.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        listTopLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and the toolbar have nothing pending.
        if (listTopLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts any id and value, null too, without storing anything.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        listTopLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.evlenor.guanjia.databinding.ToolbarWhiteBinding) object, fieldId);
            case 1 :
                return onChangeListTopLayout((com.evlenor.guanjia.databinding.PlusCostHomeListTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evlenor.guanjia.databinding.ToolbarWhiteBinding Toolbar, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListTopLayout(com.evlenor.guanjia.databinding.PlusCostHomeListTopLayoutBinding ListTopLayout, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a whole-object change on listTopLayout arrives as local field 1
                    // with field id 0 and ORs 0x2 into the flags, after which hasPendingBindings
                    // returns true.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing first means a change reported while the included bindings run keeps its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        // Runs after the toolbar, the same order used in invalidateAll and hasPendingBindings.
        executeBindingsOn(listTopLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): listTopLayout
        flag 2 (0x4L): null
    flag mapping end*/
}

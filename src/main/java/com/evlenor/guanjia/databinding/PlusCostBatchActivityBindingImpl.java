/*
 * Concrete binding for plus_cost_batch_activity. The public constructor has mapBindings fill a
 * 16-slot array from the static tables, and the private constructor casts the slots into the
 * parent's fields, passing the root as mainLayout. The layout has no variables; mDirtyFlags,
 * guarded by synchronized(this), keeps bit 0x1 for a toolbar change and bit 0x2 for a full
 * invalidation. invalidateAll and onFieldChange set bits, and hasPendingBindings also checks the
 * toolbar. executeBindings clears the bits and then runs the toolbar's pending bindings.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlusCostBatchActivityBindingImpl extends PlusCostBatchActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 slots: slot 0 is the root, slot 1 the included toolbar, and slots 2 to 15 the
        // fourteen views listed by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include under root slot 0 tagged toolbar_white goes to slot 1 and is inflated from
        // R.layout.toolbar_white.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_white"},
            new int[] {1},
            new int[] {com.evlenor.guanjia.R.layout.toolbar_white});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts below; for example, R.id.edt_search in slot 2 becomes
        // searchEdit and R.id.btn_sms in slot 14 becomes smsButton.
        sViewsWithIds.put(com.evlenor.guanjia.R.id.edt_search, 2);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.status_button, 3);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.tag_button, 4);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.sort_button, 5);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.filter_button, 6);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.smartRefreshLayout, 7);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.recyclerView, 8);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.layout_choice, 9);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.rl_check, 10);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.checkbox, 11);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.txt_choice_pro, 12);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.txt_choice_index, 13);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.btn_sms, 14);
        sViewsWithIds.put(com.evlenor.guanjia.R.id.mask, 15);
    }

    public PlusCostBatchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PlusCostBatchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order; 1 registers a
        // single observed field, id 0, the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (com.evlenor.guanjia.corelib.views.view.ClearEditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[15]
            , (com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.evlenor.guanjia.databinding.ToolbarWhiteBinding) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // The root is exposed as mainLayout, so its tag is reset through that field instead of a
        // separate private root field.
        this.mainLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // invalidate all to trigger a state update
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending toolbar bit and leaves only the full-invalidation
                // bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar too makes one call refresh both bindings.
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
        // A pending toolbar counts as pending for this binding even when its own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // no variables to set
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the toolbar slot registered by the count of 1 in the
                // constructor.
                return onChangeToolbar((com.evlenor.guanjia.databinding.ToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evlenor.guanjia.databinding.ToolbarWhiteBinding Toolbar, int fieldId) {
        // Only fieldId 0, a change of the whole toolbar object, sets bit 0x1 and returns true;
        // other ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar shares this binding's lifecycle owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the toolbar pass means a change raised during it sets a bit again
            // instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}

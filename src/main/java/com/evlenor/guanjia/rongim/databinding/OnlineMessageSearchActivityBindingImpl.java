/*
 * Binds the search activity layout. mapBindings walks the inflated tree into three slots: the root
 * LinearLayout at 0, the included search toolbar at 1 and the recycler view at 2. The private
 * constructor passes these to the parent fields. One long tracks dirty state: invalidateAll sets
 * 0x2, a toolbar change sets 0x1, and executeBindings clears both and then runs the toolbar's
 * pending bindings. Invalidation, the pending check and the lifecycle owner are each forwarded to
 * the toolbar child so the two stay in step.
 */
package com.evlenor.guanjia.rongim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.rongim.R;
import com.evlenor.guanjia.rongim.BindingVariables;

public class OnlineMessageSearchActivityBindingImpl extends OnlineMessageSearchActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots: the included layout online_message_toolbar_search fills slot 1 of the root
        // at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"online_message_toolbar_search"}, new int[]{1}, new int[]{R.layout.online_message_toolbar_search});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public OnlineMessageSearchActivityBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Array size 3 covers slots 0 to 2, so a new view needs both a new slot and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OnlineMessageSearchActivityBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, whose id 0 is the search toolbar. The casts follow the parent
        // constructor's order, recycler first and toolbar second, not the slot order.
        super(bindingComponent, root, 1
                , (com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView) bindings[2]
                , (com.evlenor.guanjia.rongim.databinding.OnlineMessageToolbarSearchBinding) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag then records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        // From here on, the toolbar forwards its rebind requests to this binding.
        setContainedBinding(this.toolbarSearch);
        setRootTag(root);
        // The field initializer's all-ones value is replaced with 0x2 here, and the first pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the bit shown as null in the flag mapping. The toolbar is refreshed by
            // its own invalidateAll on the next line.
            mDirtyFlags = 0x2L;
        }
        toolbarSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts as this binding's pending work.
        if (toolbarSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both bindings observe through the same owner.
        toolbarSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onToolbarSearchChanged((com.evlenor.guanjia.rongim.databinding.OnlineMessageToolbarSearchBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onToolbarSearchChanged(com.evlenor.guanjia.rongim.databinding.OnlineMessageToolbarSearchBinding ToolbarSearchObj, int fieldId) {
        // Field ids other than BindingVariables.variable are ignored and return false.
        if (fieldId == BindingVariables.variable) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The lock is released before the child runs, so the toolbar may signal a new change
            // during the call.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarSearch);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarSearch
        flag 1 (0x2L): null
    flag mapping end*/
}

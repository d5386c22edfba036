/*
 * Binds the message main fragment layout: a LinearLayout root that holds an included white
 * toolbar, a status-bar spacer view, a CommonTabLayout and a FixViewPager. The public constructor
 * has mapBindings walk the inflated tree into five slots. The private constructor passes those
 * slots to the parent fields and links the toolbar as a child binding. Dirty state is one long:
 * invalidateAll sets 0x2, a toolbar change sets 0x1, and executeBindings clears both before
 * running the toolbar's own bindings. Invalidation, the pending check and the lifecycle owner are
 * all forwarded to the toolbar, so both bindings refresh together.
 */
package com.evlenor.guanjia.rongim.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.rongim.BindingVariables;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

public class OnlineMessageMainFragmentBindingImpl extends OnlineMessageMainFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot plan: 0 is the root, 1 the included toolbar, and 2 to 4 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The toolbar layout id comes from the core library's R, while the view ids below come
        // from this module's R.
        sIncludes.setIncludes(0, new String[]{"core_common_toolbar_white"}, new int[]{1}, new int[]{R.layout.core_common_toolbar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evlenor.guanjia.rongim.R.id.fake_status_bar, 2);
        sViewsWithIds.put(com.evlenor.guanjia.rongim.R.id.tabLayout, 3);
        sViewsWithIds.put(com.evlenor.guanjia.rongim.R.id.viewPager, 4);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public OnlineMessageMainFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills an array of this size, so every slot index in the static block must
        // stay below 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OnlineMessageMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and field id 0 is the toolbar, as
        // onFieldChange expects. Each cast must match the slot numbers in the static block, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[2]
                , (com.flyco.tablayout.CommonTabLayout) bindings[3]
                , (CoreCommonToolbarWhiteBinding) bindings[1]
                , (com.evlenor.guanjia.baselib.views.fix.FixViewPager) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the toolbar as a child, so its rebind requests are forwarded through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point. This call
        // replaces that with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending toolbar bit is cleared here, but the next
            // line invalidates the toolbar directly.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work whenever the toolbar has any, even when the local flags are zero.
        if (toolbar.hasPendingBindings()) {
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
        // Gives the toolbar the same owner, so both bindings observe through one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onToolbarChanged((CoreCommonToolbarWhiteBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onToolbarChanged(CoreCommonToolbarWhiteBinding ToolbarObj, int fieldId) {
        // Only the field id BindingVariables.variable marks bit 0x1. Any other id returns false
        // and leaves the flags as they are.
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
            // Flags are cleared under the lock before any work runs, so a change that arrives
            // during executeBindingsOn sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

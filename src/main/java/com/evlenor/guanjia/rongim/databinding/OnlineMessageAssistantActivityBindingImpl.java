package com.evlenor.guanjia.rongim.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evlenor.guanjia.rongim.BindingVariables;
import com.evlenor.lib.core.R;

/**
 * Concrete binding for online_message_assistant_activity. Its static tables tell mapBindings where
 * each view goes in a seven-slot array: slot 0 the root, slot 1 the included toolbar, slots 2 to 6
 * the views with ids. The private constructor casts those slots into the base-class fields. The
 * layout has no variables, so a rebind only forwards to the toolbar. mDirtyFlags, guarded by this
 * object's lock, marks pending work with bit 0x1 for a toolbar change and 0x2 for a full
 * invalidation.
 */
public class OnlineMessageAssistantActivityBindingImpl extends OnlineMessageAssistantActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in total. The include entry places the core_common_toolbar_white layout
        // found inside slot 0 at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"core_common_toolbar_white"}, new int[]{1}, new int[]{R.layout.core_common_toolbar_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evlenor.guanjia.rongim.R.id.send, 2);
        sViewsWithIds.put(com.evlenor.guanjia.rongim.R.id.item_viewpager, 3);
        sViewsWithIds.put(com.evlenor.guanjia.rongim.R.id.indicator, 4);
        sViewsWithIds.put(com.evlenor.guanjia.rongim.R.id.edit, 5);
        sViewsWithIds.put(com.evlenor.guanjia.rongim.R.id.edit_count, 6);
    }

    /**
     * -1 sets every bit, so pending work is reported even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public OnlineMessageAssistantActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OnlineMessageAssistantActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the tables above; edit is slot 5 because R.id.edit maps to 5.
        // localFieldCount 1 reserves field id 0 for the toolbar.
        super(bindingComponent, root, 1, (android.widget.EditText) bindings[5], (android.widget.TextView) bindings[6], (me.relex.circleindicator.CircleIndicator) bindings[4], (androidx.viewpager.widget.ViewPager) bindings[3], (android.widget.RelativeLayout) bindings[0], (android.widget.TextView) bindings[2], (com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) bindings[1]);
        this.root.setTag(null);
        // Registers the toolbar as a child of this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than OR-ing, then invalidates the toolbar too, so both
            // rebind on the next pass.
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
        // Pending work in the included toolbar counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included toolbar observes with the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field id 0 is the toolbar, matching localFieldCount 1.
                return onToolbarChanged((com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding Toolbar, int fieldId) {
        // Only a whole-object change (BindingVariables._all) sets the dirty bit; returning true
        // asks the base to schedule a rebind.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; any id returns true and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock first. Running the toolbar's bindings is the only
            // work left.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}

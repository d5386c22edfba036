/*
 * Builds the concrete binding for settings_main_activity and keeps it in step with the included
 * toolbar. The public constructor has mapBindings walk the inflated tree into a ten-slot array.
 * The private constructor then casts each slot into the matching parent field and links the
 * toolbar as a child binding. A long of dirty bits, read and written under the object lock,
 * records pending work: invalidateAll and toolbar field changes set bits, and executeBindings
 * clears them. This binding sets no view values of its own; its only rebind work is handing off to
 * the toolbar.
 */
package com.evlenor.guanjia.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlenor.lib.core.R;

public class SettingsMainActivityBindingImpl extends SettingsMainActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 holds the included toolbar, and 2 to 9 hold the id-tagged
        // TextViews. The include is declared on slot 0's view and lands in slot 1 as the toolbar's
        // own binding object.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"core_common_toolbar_white"},
            new int[] {1},
            new int[] {R.layout.core_common_toolbar_white});
        // Maps each view id to its slot. For example, tv_about goes to slot 8, which the private
        // constructor passes in the aboutText position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.tv_account_manager, 2);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.tv_notification, 3);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.tv_withdraw, 4);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.tv_other, 5);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.tv_update, 6);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.tv_privacy_policy, 7);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.tv_about, 8);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.tv_logout, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SettingsMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 matches the IncludedLayouts size above, so every slot from 0 to 9 has room
        // in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SettingsMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the toolbar, with local field id 0,
        // as onFieldChange handles it. Arguments follow the parent constructor's order, not slot
        // order, so slot 8 comes second.
        super(bindingComponent, root, 1
            , (com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the view in slot 0. setRootTag then stores this
        // binding on the root, so a later lookup on that view finds it.
        this.mboundView0.setTag(null);
        // Makes the toolbar a child binding, so its rebind runs from this binding's
        // executeBindings.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Flags everything and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and 0x1 a toolbar change. Assigning 0x2 drops
                // earlier bits, since a full pass redoes all work anyway.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so it is already dirty when the scheduled
        // pass reaches executeBindingsOn.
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
        // A clean parent can still have a dirty toolbar, so the child is checked as well.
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
        // Forwarded so the included layout observes with the same owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the toolbar. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding Toolbar, int fieldId) {
        // Only the shared change id sets a bit here. Returning true tells the caller a rebind is
        // needed; any other field id returns false and sets nothing.
        if (fieldId == com.evlenor.guanjia.settings.SettingsConstants.CHANGE_FIELD_ID) {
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
            // Flags are cleared before the child runs, so a change arriving during
            // executeBindingsOn sets a fresh bit and stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

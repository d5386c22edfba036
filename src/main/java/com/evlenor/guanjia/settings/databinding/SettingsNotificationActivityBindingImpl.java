/*
 * Builds the concrete binding for settings_notification_activity. mapBindings walks the inflated
 * tree into a thirteen-slot array: slot 0 is the root, slot 1 the included toolbar, and slots 2 to
 * 12 the id-tagged views. The private constructor casts each slot into the parent's typed fields,
 * and the toolbar is registered as a child binding. A long of dirty bits, guarded by the object
 * lock, tracks pending work. invalidateAll and toolbar field changes set bits, and executeBindings
 * clears them. That same method passes the rebind to the toolbar and sets no view values here.
 */
package com.evlenor.guanjia.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlenor.lib.core.R;

public class SettingsNotificationActivityBindingImpl extends SettingsNotificationActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots, one per mapped element. The include is declared on slot 0's view and is
        // stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"core_common_toolbar_white"},
            new int[] {1},
            new int[] {R.layout.core_common_toolbar_white});
        // Each view id maps to its slot. For example, im_switch goes to slot 7 and
        // joborder_switch_mask to slot 12, which the constructor passes as imSwitch and
        // joborderSwitchMask.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.all_layout, 2);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.all_switch, 3);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.already_open, 4);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.im_title, 5);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.im_tips, 6);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.im_switch, 7);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.im_switch_mask, 8);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.joborder_title, 9);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.joborder_tips, 10);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.joborder_switch, 11);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.joborder_switch_mask, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SettingsNotificationActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 matches the IncludedLayouts size, so slots 0 to 12 all fit in the array mapBindings
        // returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SettingsNotificationActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observed local field, the toolbar at id 0. Arguments follow the parent's
        // parameter order. Titles come after tips there, so slot 6 precedes slot 5 and slot 10
        // precedes slot 9.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings read from the slot 0 view, before setRootTag records this
        // binding on the root.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child, so its bindings execute from this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Ends construction with everything flagged and a rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and 0x1 a toolbar change. Assigning instead of
                // OR-ing is fine, since a full pass covers both.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is dirtied first, so the requested pass finds work in it.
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
        // The included toolbar can be dirty while this binding is clean, so the child is asked
        // too.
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
        // Keeps the included layout on the same lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding Toolbar, int fieldId) {
        // Only the shared change id dirties the toolbar bit. For example, a change with any other
        // field id returns false and schedules nothing.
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
            // Clearing before the child runs lets a change raised during executeBindingsOn set a
            // new bit rather than be wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

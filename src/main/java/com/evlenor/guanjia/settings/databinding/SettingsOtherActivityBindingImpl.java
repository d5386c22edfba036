/*
 * Builds the concrete binding for settings_other_activity. mapBindings collects the inflated tree
 * into an eight-slot array: slot 0 is the root, slot 1 the included toolbar, and slots 2 to 7 the
 * id-tagged views. The constructor casts each slot into the parent's fields and links the toolbar
 * as a child. A long of dirty bits, guarded by the object lock, records pending work.
 * invalidateAll and toolbar changes set bits, and executeBindings clears them. That same method
 * forwards the rebind to the toolbar and sets no view values of its own.
 */
package com.evlenor.guanjia.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlenor.lib.core.R;

public class SettingsOtherActivityBindingImpl extends SettingsOtherActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root, the toolbar include and six tagged views. The include sits on
        // slot 0's view and is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"core_common_toolbar_white"},
            new int[] {1},
            new int[] {R.layout.core_common_toolbar_white});
        // For example, capture_switch maps to slot 4 and quick_menu_switch to slot 7, the first
        // and fourth view arguments of the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.capture_title, 2);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.capture_tips, 3);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.capture_switch, 4);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.quick_menu_title, 5);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.quick_menu_tips, 6);
        sViewsWithIds.put(com.evlenor.guanjia.settings.R.id.quick_menu_switch, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SettingsOtherActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 matches the IncludedLayouts size, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingsOtherActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observed field, the toolbar at local id 0. Each group is passed switch,
        // tips, title, so its slots run backwards: 4, 3, 2 and then 7, 6, 5.
        super(bindingComponent, root, 1
            , (com.kyleduo.switchbutton.SwitchButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings read from the slot 0 view, before this binding is stored on
        // the root by setRootTag.
        this.mboundView0.setTag(null);
        // Makes the toolbar a child, so its rebind is driven from executeBindings here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Leaves the new binding fully dirty with a rebind queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and 0x1 the toolbar-change bit. Replacing
                // earlier bits loses nothing, because the full pass covers them.
                mDirtyFlags = 0x2L;
        }
        // The child is flagged before the rebind request, so the pass has toolbar work to run.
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
        // Pending work may live only in the toolbar, so a clean parent still asks the child.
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
        // Passes the same owner to the included toolbar.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The toolbar at local id 0 is the only observed field. Other ids mean no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding Toolbar, int fieldId) {
        // Sets bit 0x1 only for the shared change id. True tells the caller to schedule a rebind.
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
            // Reset before delegating, so a change raised during executeBindingsOn leaves a bit
            // set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

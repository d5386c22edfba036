/*
 * Concrete binding for the capture settings layout. The static tables tell mapBindings which slot
 * of a six-element array each view lands in. The private constructor hands the row and toolbar
 * slots to the parent, keeps the root LinearLayout in a private field and registers the toolbar as
 * a contained binding. With no layout variables, rebinding only clears a dirty mask and runs the
 * toolbar's pending bindings. The mask starts as all ones, invalidateAll sets it to 0x2, and a
 * toolbar change with CHANGE_FIELD_ID sets bit 0x1.
 */
package com.evlenor.guanjia.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.settings.R;

public class SettingsCaptureActivityBindingImpl extends SettingsCaptureActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root LinearLayout, 1 included toolbar, 2 info_layout, 3 info_switch, 4
        // quickmenu_layout, 5 quickmenu_switch; the include under slot 0 maps
        // core_common_toolbar_white to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"core_common_toolbar_white"},
            new int[] {1},
            new int[] {com.evlenor.lib.core.R.layout.core_common_toolbar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_layout, 2);
        sViewsWithIds.put(R.id.info_switch, 3);
        sViewsWithIds.put(R.id.quickmenu_layout, 4);
        sViewsWithIds.put(R.id.quickmenu_switch, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingsCaptureActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsCaptureActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the toolbar as local field 0; the casts follow the
        // parent constructor's order, for example slot 3 becomes infoSwitch and slot 1 the
        // toolbar.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[5]
            , (com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) bindings[1]
            );
        // Slot 0 has no public field in the parent, so it is kept here only to clear its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        // Ties the root view to this binding after its mapping tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the mask, then invalidates the toolbar too before
                // scheduling a rebind.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this mask is non-zero or the contained toolbar still has pending
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in the layout, any variableId is reported as set and the value is
        // ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included toolbar observes the same lifecycle as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding Toolbar, int fieldId) {
        // Only CHANGE_FIELD_ID (0) marks the toolbar bit and returns true; any other field ID
        // returns false and schedules nothing.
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
            // The mask is cleared under the lock before the toolbar binds, so a change arriving
            // during execution marks the binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}

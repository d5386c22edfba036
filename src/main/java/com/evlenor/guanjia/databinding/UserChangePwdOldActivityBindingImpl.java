/*
 * Concrete binding for user_change_pwd_old_activity, built from six slots that mapBindings fills
 * from the view tree. Only the included toolbar is observed, as local field 0. invalidateAll and
 * toolbar changes set bits in mDirtyFlags under this object's lock, and hasPendingBindings reports
 * them. executeBindings clears the bits and runs the toolbar, so a rebind changes no view of this
 * layout directly.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public class UserChangePwdOldActivityBindingImpl extends UserChangePwdOldActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is the toolbar_white include, and 2 to 5 are tv_pwd_tip,
        // layout_pwd, et_pwd and btn_finish; the 6 must match the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_white"},
            new int[] {1},
            new int[] {R.layout.toolbar_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_pwd_tip, 2);
        sViewsWithIds.put(R.id.layout_pwd, 3);
        sViewsWithIds.put(R.id.et_pwd, 4);
        sViewsWithIds.put(R.id.btn_finish, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * -1 sets every bit, so work shows as pending before the constructor's invalidateAll narrows
     * it to 2.
     */
    private long mDirtyFlags = -1L;

    public UserChangePwdOldActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserChangePwdOldActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed-field count; btn_finish from slot 5 comes first because the parameters
        // follow the parent's order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (com.evlenor.guanjia.corelib.views.view.ClearEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.evlenor.guanjia.databinding.ToolbarWhiteBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Queues the first binding pass once every field and tag is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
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
        // Pending work in the toolbar counts too, even when this binding's flags are 0.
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
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.evlenor.guanjia.databinding.ToolbarWhiteBinding) object, fieldId);
        }
        // Any field id other than 0 is not observed here.
        return false;
    }
    private boolean onChangeToolbar(ToolbarWhiteBinding Toolbar, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}

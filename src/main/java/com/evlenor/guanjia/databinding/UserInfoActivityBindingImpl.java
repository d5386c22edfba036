/*
 * Concrete binding for the user info screen: it gathers 23 id-bearing views, the root LinearLayout
 * and an included toolbar_white binding into the UserInfoActivityBinding fields. The toolbar is
 * the one observed local field, so its changes set a dirty bit here. Invalidation, pending-work
 * checks, lifecycle owner and execution are all passed on to the toolbar. executeBindings has no
 * expressions of its own: it clears the flags and then runs the toolbar's pending bindings.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evlenor.guanjia.R;

public class UserInfoActivityBindingImpl extends UserInfoActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 25 slots. setIncludes says the view in slot 0 (the root) contains one
        // toolbar_white include whose binding goes to slot 1, which is why sViewsWithIds starts at
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_white"},
            new int[] {1},
            new int[] {R.layout.toolbar_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_avatar, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.layout_sex, 4);
        sViewsWithIds.put(R.id.tv_sex, 5);
        sViewsWithIds.put(R.id.layout_nickname, 6);
        sViewsWithIds.put(R.id.et_nickname, 7);
        sViewsWithIds.put(R.id.layout_birthday, 8);
        sViewsWithIds.put(R.id.tv_birthday, 9);
        sViewsWithIds.put(R.id.layout_auth, 10);
        sViewsWithIds.put(R.id.layout_card, 11);
        sViewsWithIds.put(R.id.layout_realname, 12);
        sViewsWithIds.put(R.id.tv_realname, 13);
        sViewsWithIds.put(R.id.layout_identitycard, 14);
        sViewsWithIds.put(R.id.tv_identitycard, 15);
        sViewsWithIds.put(R.id.layout_houses, 16);
        sViewsWithIds.put(R.id.layout_auth_houses, 17);
        sViewsWithIds.put(R.id.tv_auth_houses, 18);
        sViewsWithIds.put(R.id.layout_portrait_photo, 19);
        sViewsWithIds.put(R.id.tv_portrait_photo, 20);
        sViewsWithIds.put(R.id.layout_account_bind, 21);
        sViewsWithIds.put(R.id.layout_account_bind_tips, 22);
        sViewsWithIds.put(R.id.grid_handover_layout, 23);
        sViewsWithIds.put(R.id.grid_handover_status, 24);
    }

    public UserInfoActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private UserInfoActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, namely the toolbar binding at local field
        // id 0. bindings[1] is that included ToolbarWhiteBinding rather than a view.
        super(bindingComponent, root, 1
            , (EditText) bindings[7]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[24]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[4]
            , (ToolbarWhiteBinding) bindings[1]
            , (TextView) bindings[18]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[20]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            );
        this.layoutRoot.setTag(null);
        // Registers the included toolbar binding as contained by this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the flag mapped to null below and marks a full refresh, while bit 0x1
                // is kept for toolbar changes. The toolbar is invalidated as well, so both levels
                // rebind.
                mDirtyFlags = 0x2L;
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
        // Pending work in the included toolbar counts as pending here, even when this binding's
        // own flags are clear.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar follows the same lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; any other id reports no change.
                return onToolbarChanged((ToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarWhiteBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only fieldId 0 sets bit 0x1, and returning true tells the caller the
                        // binding is now dirty. Other field ids leave the flags untouched and
                        // return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so a toolbar change arriving during this call sets a
        // fresh 0x1 bit rather than being wiped.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}

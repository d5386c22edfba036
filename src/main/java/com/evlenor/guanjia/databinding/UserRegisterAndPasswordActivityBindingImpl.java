/*
 * Concrete binding for the register-and-password layout: it locates fourteen id-bearing views plus
 * the root scroll view, passes them to the abstract parent in its parameter order, and keeps one
 * dirty-flag word. The layout binds no variables and observes no fields. As a result, setVariable
 * keeps nothing, onFieldChange returns false, and executeBindings only resets the flags set by
 * invalidateAll.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.views.view.ClearEditText;

public class UserRegisterAndPasswordActivityBindingImpl extends UserRegisterAndPasswordActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 14 hold the id-bearing views and slot 0 the root, hence the length of 15
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.login_layout, 3);
        sViewsWithIds.put(R.id.goto_login, 4);
        sViewsWithIds.put(R.id.phone_input, 5);
        sViewsWithIds.put(R.id.captcha_layout, 6);
        sViewsWithIds.put(R.id.captcha_input, 7);
        sViewsWithIds.put(R.id.get_captcha, 8);
        sViewsWithIds.put(R.id.pwd_input, 9);
        sViewsWithIds.put(R.id.privacy_layout, 10);
        sViewsWithIds.put(R.id.privacy_check, 11);
        sViewsWithIds.put(R.id.privacy_tips, 12);
        sViewsWithIds.put(R.id.btn_finish, 13);
        sViewsWithIds.put(R.id.no_get_sms_code_tips, 14);
    }

    public UserRegisterAndPasswordActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must agree with the slot numbers above. For example, bindings[13] is btn_finish
     * and goes first as finishButton, and bindings[9] is pwd_input and becomes passwordInput.
     */
    private UserRegisterAndPasswordActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (ClearEditText) bindings[7]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[14]
            , (ClearEditText) bindings[5]
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[12]
            , (ClearEditText) bindings[9]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[2]
            );
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit this binding uses and asks for a rebind; with no
                // expressions, that rebind only clears the bit again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the long under the lock because writes to a non-volatile long are not
            // guaranteed to be atomic.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

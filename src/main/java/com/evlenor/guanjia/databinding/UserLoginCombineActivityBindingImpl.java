/*
 * Concrete binding for the combined login layout, whose root is a FrameLayout. The constructor has
 * mapBindings walk the inflated tree into a forty-four-slot array, with the root in slot 0 and the
 * forty-three id-tagged views in the slots given by sViewsWithIds. It casts each view to its field
 * type and passes them to the base constructor. It then tags the root and schedules a first pass.
 * With no variables or expressions, the dirty flag only records whether that pass has run.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

public class UserLoginCombineActivityBindingImpl extends UserLoginCombineActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The numbers are bindings[] slots, assigned in the order listed, and the constructor reads
    // them by number. For example, R.id.btnLogin at 43 becomes btnLogin.
    sViewsWithIds.put(R.id.change_mode_button, 1);
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(R.id.eva_logo_layout, 3);
    sViewsWithIds.put(R.id.eva_logo, 4);
    sViewsWithIds.put(R.id.app_name, 5);
    sViewsWithIds.put(R.id.app_slogan, 6);
    sViewsWithIds.put(R.id.bip_logo, 7);
    sViewsWithIds.put(R.id.welcome, 8);
    sViewsWithIds.put(R.id.eva_login_container, 9);
    sViewsWithIds.put(R.id.captcha_login, 10);
    sViewsWithIds.put(R.id.divider, 11);
    sViewsWithIds.put(R.id.password_login, 12);
    sViewsWithIds.put(R.id.login_input_layout, 13);
    sViewsWithIds.put(R.id.phone_input, 14);
    sViewsWithIds.put(R.id.password_divider, 15);
    sViewsWithIds.put(R.id.password_input, 16);
    sViewsWithIds.put(R.id.captcha_divider, 17);
    sViewsWithIds.put(R.id.captcha_layout, 18);
    sViewsWithIds.put(R.id.captcha_input, 19);
    sViewsWithIds.put(R.id.get_captcha, 20);
    sViewsWithIds.put(R.id.captcha_up_arrow, 21);
    sViewsWithIds.put(R.id.password_up_arrow, 22);
    sViewsWithIds.put(R.id.bip_login_container, 23);
    sViewsWithIds.put(R.id.bip_account_login, 24);
    sViewsWithIds.put(R.id.bip_divider, 25);
    sViewsWithIds.put(R.id.bip_phone_login, 26);
    sViewsWithIds.put(R.id.bip_login_input_layout, 27);
    sViewsWithIds.put(R.id.bip_account_input, 28);
    sViewsWithIds.put(R.id.bip_password_divider, 29);
    sViewsWithIds.put(R.id.bip_password_input, 30);
    sViewsWithIds.put(R.id.bip_phone_divider, 31);
    sViewsWithIds.put(R.id.bip_phone_input, 32);
    sViewsWithIds.put(R.id.bip_captcha_divider, 33);
    sViewsWithIds.put(R.id.bip_captcha_layout, 34);
    sViewsWithIds.put(R.id.bip_captcha_input, 35);
    sViewsWithIds.put(R.id.bip_get_captcha, 36);
    sViewsWithIds.put(R.id.bip_account_up_arrow, 37);
    sViewsWithIds.put(R.id.bip_phone_up_arrow, 38);
    sViewsWithIds.put(R.id.privacy_layout, 39);
    sViewsWithIds.put(R.id.privacy_check, 40);
    sViewsWithIds.put(R.id.privacy_tips, 41);
    sViewsWithIds.put(R.id.forget_password, 42);
    sViewsWithIds.put(R.id.btnLogin, 43);
  }

  /**
   * Root container taken from slot 0 and kept only here; the base class exposes the children but
   * not this root.
   */
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * -1 sets every bit; invalidateAll in the constructor narrows it to 1 before any pass runs.
   */
  private long mDirtyFlags = -1L;

  public UserLoginCombineActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 44 is the root slot plus the 43 ids above, so the array reaches the highest slot, 43.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
  }

  private UserLoginCombineActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base class's alphabetical field order while slots follow the table, so
    // the indexes jump around. appName and appSlogan read slots 5 and 6, and welcome reads slot 8
    // last. Moving an id in the table means changing its index here too.
    super(bindingComponent, root, 0
      , (TextView) bindings[5]
      , (TextView) bindings[6]
      , (ClearEditText) bindings[28]
      , (TextView) bindings[24]
      , (ImageView) bindings[37]
      , (View) bindings[33]
      , (ClearEditText) bindings[35]
      , (LinearLayout) bindings[34]
      , (View) bindings[25]
      , (TextView) bindings[36]
      , (RelativeLayout) bindings[23]
      , (RelativeLayout) bindings[27]
      , (ImageView) bindings[7]
      , (View) bindings[29]
      , (ClearEditText) bindings[30]
      , (View) bindings[31]
      , (ClearEditText) bindings[32]
      , (TextView) bindings[26]
      , (ImageView) bindings[38]
      , (Button) bindings[43]
      , (View) bindings[17]
      , (ClearEditText) bindings[19]
      , (LinearLayout) bindings[18]
      , (TextView) bindings[10]
      , (ImageView) bindings[21]
      , (TextView) bindings[1]
      , (View) bindings[11]
      , (RelativeLayout) bindings[9]
      , (ImageView) bindings[4]
      , (RelativeLayout) bindings[3]
      , (TextView) bindings[42]
      , (TextView) bindings[20]
      , (RelativeLayout) bindings[13]
      , (View) bindings[15]
      , (ClearEditText) bindings[16]
      , (TextView) bindings[12]
      , (ImageView) bindings[22]
      , (ClearEditText) bindings[14]
      , (ImageView) bindings[40]
      , (RelativeLayout) bindings[39]
      , (TextView) bindings[41]
      , (NestedScrollView) bindings[2]
      , (TextView) bindings[8]
      );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Cleared before setRootTag below, so the binding tag stored on root survives when root is
    // this same FrameLayout.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Held under the lock because executeBindings also writes the flag; requestRebind runs
        // after the lock is released.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A non-zero flag means a pass is still due, from invalidateAll until executeBindings clears
      // it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and stores nothing; executeBindings reads no variable.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count is 0, so no change triggers
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag, after which hasPendingBindings returns false; no view property is
      // written.
      mDirtyFlags = 0;
    }
  }
}

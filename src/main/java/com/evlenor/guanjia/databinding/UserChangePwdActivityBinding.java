/*
 * Exposes the views of the user_change_pwd_activity layout as final fields: an account TextView,
 * code and password ClearEditText fields inside their LinearLayouts, SMS and finish TextViews, and
 * the included toolbar's binding. Callers get an instance from inflate, which inflates
 * R.layout.user_change_pwd_activity through ViewDataBinding.inflateInternal, or from bind, which
 * wraps a view already inflated from that layout. Overloads without a component argument supply
 * DataBindingUtil's default. A subclass creates the object and fills every field once through the
 * protected constructor.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.views.view.ClearEditText;

public abstract class UserChangePwdActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView finishButton;

  @NonNull
  public final TextView smsButton;

  @NonNull
  public final ClearEditText pwdEdit;

  @NonNull
  public final ClearEditText smsCodeEdit;

  @NonNull
  public final LinearLayout pwdLayout;

  @NonNull
  public final LinearLayout smsCodeLayout;

  /**
   * Nested binding of the toolbar_white include, not a view itself.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * The fields are final and set only here, so each reference stays fixed for the life of the
   * binding.
   */
  protected UserChangePwdActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountText, TextView finishButton, TextView smsButton,
      ClearEditText pwdEdit, ClearEditText smsCodeEdit, LinearLayout pwdLayout,
      LinearLayout smsCodeLayout, ToolbarWhiteBinding toolbar) {
    // The subclass passes 1 as _localFieldCount, because the toolbar is its one observed slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountText = accountText;
    this.finishButton = finishButton;
    this.smsButton = smsButton;
    this.pwdEdit = pwdEdit;
    this.smsCodeEdit = smsCodeEdit;
    this.pwdLayout = pwdLayout;
    this.smsCodeLayout = smsCodeLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static UserChangePwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserChangePwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserChangePwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form below, and both are tied to
    // R.layout.user_change_pwd_activity.
    return ViewDataBinding.<UserChangePwdActivityBinding>inflateInternal(inflater, R.layout.user_change_pwd_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserChangePwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserChangePwdActivityBinding>inflateInternal(inflater, R.layout.user_change_pwd_activity, null, false, component);
  }

  public static UserChangePwdActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserChangePwdActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from user_change_pwd_activity.
    return (UserChangePwdActivityBinding)bind(component, view, R.layout.user_change_pwd_activity);
  }
}

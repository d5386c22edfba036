/*
 * Holds the views of the user_change_pwd_old_activity layout: a tip TextView, a password
 * ClearEditText in its LinearLayout, a finish TextView and the included toolbar's binding. The
 * inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads wrap a view that is already inflated. Overloads without a component take
 * DataBindingUtil's default. Instances come from a subclass, which supplies each field once
 * through the protected constructor.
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

public abstract class UserChangePwdOldActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView finishButton;

  @NonNull
  public final ClearEditText pwdEdit;

  @NonNull
  public final LinearLayout pwdLayout;

  /**
   * Binding of the toolbar_white include; the toolbar's views are reached through it, not
   * directly.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView pwdTipText;

  protected UserChangePwdOldActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView finishButton, ClearEditText pwdEdit, LinearLayout pwdLayout,
      ToolbarWhiteBinding toolbar, TextView pwdTipText) {
    // The subclass passes 1 for _localFieldCount, covering the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.finishButton = finishButton;
    this.pwdEdit = pwdEdit;
    this.pwdLayout = pwdLayout;
    this.toolbar = toolbar;
    this.pwdTipText = pwdTipText;
  }

  @NonNull
  public static UserChangePwdOldActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserChangePwdOldActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root is used
    // only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserChangePwdOldActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserChangePwdOldActivityBinding>inflateInternal(inflater, R.layout.user_change_pwd_old_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserChangePwdOldActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attach.
    return ViewDataBinding.<UserChangePwdOldActivityBinding>inflateInternal(inflater, R.layout.user_change_pwd_old_activity, null, false, component);
  }

  public static UserChangePwdOldActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserChangePwdOldActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserChangePwdOldActivityBinding)bind(component, view, R.layout.user_change_pwd_old_activity);
  }
}

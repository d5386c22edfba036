/*
 * Exposes the four named views of the withdraw layout, two text buttons, a close image and a
 * divider, as final fields set once by the protected constructor. Every static inflate overload
 * ends in ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind,
 * both keyed by R.layout.user_account_withdraw_activity. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The instance returned is built by
 * UserAccountWithdrawActivityBindingImpl, which looks the views up and passes them in.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

@SuppressWarnings("unused")
public abstract class UserAccountWithdrawActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final View divider;

  /**
   * Parameters follow the fields in alphabetical order, and the Impl must pass its arguments in
   * that same order. cancelButton and confirmButton share a type, so swapping them would still
   * compile.
   */
  protected UserAccountWithdrawActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelButton, ImageView closeButton, TextView confirmButton,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.divider = divider;
  }

  @NonNull
  public static UserAccountWithdrawActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserAccountWithdrawActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountWithdrawActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<UserAccountWithdrawActivityBinding>inflateInternal(inflater, R.layout.user_account_withdraw_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserAccountWithdrawActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root view is detached and has no parent.
    return ViewDataBinding.<UserAccountWithdrawActivityBinding>inflateInternal(inflater, R.layout.user_account_withdraw_activity, null, false, component);
  }

  public static UserAccountWithdrawActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAccountWithdrawActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class for view; the cast relies on the view
    // having been inflated from this layout.
    return (UserAccountWithdrawActivityBinding)bind(component, view, R.layout.user_account_withdraw_activity);
  }
}

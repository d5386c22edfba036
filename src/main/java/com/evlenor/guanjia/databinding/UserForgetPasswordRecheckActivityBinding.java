/*
 * Exposes the views of the user_forget_password_recheck_activity layout as typed, final fields: a
 * close image, a divider, a phone EditText, the root NestedScrollView, a search view and a title
 * view. inflate builds the view tree and bind wraps a tree already inflated. Every overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The object
 * returned is a concrete subclass such as UserForgetPasswordRecheckActivityBindingImpl.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public abstract class UserForgetPasswordRecheckActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final NestedScrollView rootScrollView;

  /**
   * Comes from the view with id search, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView searchButton;

  @NonNull
  public final TextView titleView;

  /**
   * Parameters must arrive in exactly this order, which the Impl constructor supplies from its
   * mapped view array. searchButton and titleView are both TextView, so swapping them would still
   * compile but would wire the wrong views.
   */
  protected UserForgetPasswordRecheckActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, View divider, EditText phoneInput,
      NestedScrollView rootScrollView, TextView searchButton, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.divider = divider;
    this.phoneInput = phoneInput;
    this.rootScrollView = rootScrollView;
    this.searchButton = searchButton;
    this.titleView = titleView;
  }

  @NonNull
  public static UserForgetPasswordRecheckActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload, which inflates with no parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserForgetPasswordRecheckActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserForgetPasswordRecheckActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<UserForgetPasswordRecheckActivityBinding>inflateInternal(inflater, R.layout.user_forget_password_recheck_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserForgetPasswordRecheckActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserForgetPasswordRecheckActivityBinding>inflateInternal(inflater, R.layout.user_forget_password_recheck_activity, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout using the default binding component. The cast in
   * the two-argument overload depends on the view having been inflated from this layout.
   */
  public static UserForgetPasswordRecheckActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserForgetPasswordRecheckActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserForgetPasswordRecheckActivityBinding)bind(component, view, R.layout.user_forget_password_recheck_activity);
  }
}

/*
 * Gives typed access to the views of the user_change_phone_activity layout: a submit TextView,
 * three FrameLayouts, a phone TextView and the included toolbar's own binding. Every static
 * inflate or bind helper ends in ViewDataBinding, either inflateInternal with this layout id or
 * bind on an existing view. Helpers that take no component argument pass DataBindingUtil's default
 * one. The returned object is built by a subclass that hands each view to the protected
 * constructor.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public abstract class UserChangePhoneActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final FrameLayout tip1Layout;

  @NonNull
  public final FrameLayout tip2Layout;

  @NonNull
  public final FrameLayout tip3Layout;

  /**
   * A binding for the included toolbar_white layout rather than a view; the toolbar's views are
   * reached through it.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView phoneText;

  protected UserChangePhoneActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView submitButton, FrameLayout tip1Layout, FrameLayout tip2Layout,
      FrameLayout tip3Layout, ToolbarWhiteBinding toolbar, TextView phoneText) {
    // _localFieldCount is the number of observed slots the subclass tracks: 1 in
    // UserChangePhoneActivityBindingImpl, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.tip1Layout = tip1Layout;
    this.tip2Layout = tip2Layout;
    this.tip3Layout = tip3Layout;
    this.toolbar = toolbar;
    this.phoneText = phoneText;
  }

  @NonNull
  public static UserChangePhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserChangePhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params, and attachToRoot decides whether the inflated tree is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserChangePhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserChangePhoneActivityBinding>inflateInternal(inflater, R.layout.user_change_phone_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserChangePhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, the same as the one-argument form.
    return ViewDataBinding.<UserChangePhoneActivityBinding>inflateInternal(inflater, R.layout.user_change_phone_activity, null, false, component);
  }

  public static UserChangePhoneActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserChangePhoneActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserChangePhoneActivityBinding)bind(component, view, R.layout.user_change_phone_activity);
  }
}

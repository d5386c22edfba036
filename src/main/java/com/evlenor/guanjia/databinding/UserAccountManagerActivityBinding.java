/*
 * Holds typed references into the user_account_manager_activity layout: an included white toolbar
 * binding, phone, password and grid rows, two text views and a bind button. The static inflate and
 * bind overloads all resolve through that layout id. The shorter overloads only supply the default
 * binding component before delegating. The concrete subclass maps views to slots and passes them
 * to the protected constructor, which stores each one once.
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

/**
 * Binding for R.layout.user_account_manager_activity.
 */
public abstract class UserAccountManagerActivityBinding extends ViewDataBinding {
  /**
   * This is a nested binding, not a view; its own root view sits inside this layout.
   */
  @NonNull
  public final ToolbarWhiteBinding titleBar;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final LinearLayout gridLayout;

  @NonNull
  public final TextView gridStatus;

  /**
   * Typed as TextView rather than Button, so only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView bindButton;

  /**
   * Arguments must arrive in this order; the three LinearLayouts and the three TextViews share
   * types, so swapping two of the same type would still compile.
   */
  protected UserAccountManagerActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarWhiteBinding titleBar, LinearLayout phoneLayout, TextView phoneText, LinearLayout passwordLayout, LinearLayout gridLayout, TextView gridStatus, TextView bindButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.passwordLayout = passwordLayout;
    this.gridLayout = gridLayout;
    this.gridStatus = gridStatus;
    this.bindButton = bindButton;
  }

  @NonNull
  public static UserAccountManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserAccountManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated view.
    return ViewDataBinding.<UserAccountManagerActivityBinding>inflateInternal(inflater, R.layout.user_account_manager_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserAccountManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the view is inflated without parent layout parameters.
    return ViewDataBinding.<UserAccountManagerActivityBinding>inflateInternal(inflater, R.layout.user_account_manager_activity, null, false, component);
  }

  public static UserAccountManagerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAccountManagerActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of a tree inflated from this layout.
    return (UserAccountManagerActivityBinding)bind(component, view, R.layout.user_account_manager_activity);
  }
}

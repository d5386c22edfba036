/*
 * Holds typed references into the user_change_phone2_activity layout: an included white toolbar
 * binding, two label TextViews, two EditTexts and two TextView buttons. The static inflate and
 * bind overloads all resolve through that layout id. The shorter overloads only add the default
 * binding component. The concrete subclass finds the views and passes them to the protected
 * constructor, which assigns each field once.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.guanjia.R;

/**
 * Binding for R.layout.user_change_phone2_activity.
 */
public abstract class UserChangePhone2ActivityBinding extends ViewDataBinding {
  /**
   * This is a nested binding, not a view; its root view sits inside this layout.
   */
  @NonNull
  public final ToolbarWhiteBinding titleBar;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final EditText codeInput;

  /**
   * Typed as TextView, like submitButton, so no Button methods are available without a cast.
   */
  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final TextView submitButton;

  /**
   * Arguments must arrive in this order; the two EditTexts and the four TextViews share types, so
   * swapping phoneInput and codeInput would still compile.
   */
  protected UserChangePhone2ActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarWhiteBinding titleBar, TextView phoneLabel, EditText phoneInput, TextView codeLabel, EditText codeInput, TextView sendCodeButton, TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.phoneLabel = phoneLabel;
    this.phoneInput = phoneInput;
    this.codeLabel = codeLabel;
    this.codeInput = codeInput;
    this.sendCodeButton = sendCodeButton;
    this.submitButton = submitButton;
  }

  @NonNull
  public static UserChangePhone2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserChangePhone2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserChangePhone2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<UserChangePhone2ActivityBinding>inflateInternal(inflater, R.layout.user_change_phone2_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserChangePhone2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated root without parent layout parameters.
    return ViewDataBinding.<UserChangePhone2ActivityBinding>inflateInternal(inflater, R.layout.user_change_phone2_activity, null, false, component);
  }

  public static UserChangePhone2ActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserChangePhone2ActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of a tree inflated from this layout.
    return (UserChangePhone2ActivityBinding)bind(component, view, R.layout.user_change_phone2_activity);
  }
}

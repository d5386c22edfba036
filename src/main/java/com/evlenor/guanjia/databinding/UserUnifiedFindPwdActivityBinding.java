/*
 * Holds typed references to three views of the user_unified_find_pwd_activity layout: a close
 * icon, a phone input and a next-step text. Every static inflate and bind overload ends in a
 * ViewDataBinding call keyed by that layout id, and the concrete subclass returned there locates
 * the views and hands them to the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.guanjia.R;

/**
 * Binding for R.layout.user_unified_find_pwd_activity.
 */
public abstract class UserUnifiedFindPwdActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView nextStep;

  protected UserUnifiedFindPwdActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, EditText phoneInput, TextView nextStep) {
    // Passes the count of observed fields on to the base class; the subclass in this document
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.phoneInput = phoneInput;
    this.nextStep = nextStep;
  }

  @NonNull
  public static UserUnifiedFindPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the component-only overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserUnifiedFindPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserUnifiedFindPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<UserUnifiedFindPwdActivityBinding>inflateInternal(inflater, R.layout.user_unified_find_pwd_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserUnifiedFindPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserUnifiedFindPwdActivityBinding>inflateInternal(inflater, R.layout.user_unified_find_pwd_activity, null, false, component);
  }

  public static UserUnifiedFindPwdActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserUnifiedFindPwdActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this layout; the cast throws ClassCastException if the binding
    // found for it is of another type.
    return (UserUnifiedFindPwdActivityBinding)bind(component, view, R.layout.user_unified_find_pwd_activity);
  }
}

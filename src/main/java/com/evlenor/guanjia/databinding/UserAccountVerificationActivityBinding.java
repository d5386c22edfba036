/*
 * Holds typed references into the user_account_verification_activity layout: an included white
 * toolbar binding, a phone TextView, a code EditText and two TextView buttons. The inflate and
 * bind overloads all resolve through that layout id, and the shorter ones add only the default
 * binding component. The concrete subclass finds the views and passes them to the protected
 * constructor, which stores each one once.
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
 * Binding for R.layout.user_account_verification_activity.
 */
public abstract class UserAccountVerificationActivityBinding extends ViewDataBinding {
  /**
   * This is a nested binding, not a view; its root view lies inside this layout.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvPhone;

  /**
   * The only editable view among these references.
   */
  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView btnSms;

  @NonNull
  public final TextView btnFinish;

  /**
   * Arguments must match the subclass's order; tvPhone, btnSms and btnFinish share a type, so
   * swapping them would still compile.
   */
  protected UserAccountVerificationActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarWhiteBinding toolbar, TextView tvPhone, EditText etSmsCode, TextView btnSms, TextView btnFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvPhone = tvPhone;
    this.etSmsCode = etSmsCode;
    this.btnSms = btnSms;
    this.btnFinish = btnFinish;
  }

  @NonNull
  public static UserAccountVerificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserAccountVerificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountVerificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<UserAccountVerificationActivityBinding>inflateInternal(inflater, R.layout.user_account_verification_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserAccountVerificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated root without parent layout parameters.
    return ViewDataBinding.<UserAccountVerificationActivityBinding>inflateInternal(inflater, R.layout.user_account_verification_activity, null, false, component);
  }

  public static UserAccountVerificationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAccountVerificationActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of a tree inflated from this layout.
    return (UserAccountVerificationActivityBinding)bind(component, view, R.layout.user_account_verification_activity);
  }
}

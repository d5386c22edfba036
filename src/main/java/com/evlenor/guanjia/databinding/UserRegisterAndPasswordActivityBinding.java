/*
 * Holds typed, final references to the views of the user_register_and_password_activity layout:
 * the root NestedScrollView plus fourteen views, three of them ClearEditText inputs for phone,
 * captcha and password. inflate builds the tree and bind wraps an existing one. Each overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The instance
 * returned is a concrete subclass such as UserRegisterAndPasswordActivityBindingImpl.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.views.view.ClearEditText;

public abstract class UserRegisterAndPasswordActivityBinding extends ViewDataBinding {
  /**
   * Taken from the view with id btn_finish. It is the first constructor parameter, although it is
   * bindings[13] in the Impl.
   */
  @NonNull
  public final TextView finishButton;

  @NonNull
  public final ClearEditText captchaInput;

  @NonNull
  public final LinearLayout captchaLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView getCaptchaButton;

  @NonNull
  public final TextView gotoLoginButton;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView noSmsCodeTipsView;

  @NonNull
  public final ClearEditText phoneInput;

  /**
   * Despite the name, this is an ImageView taken from id privacy_check, so it carries no checked
   * state of its own.
   */
  @NonNull
  public final ImageView privacyCheckBox;

  @NonNull
  public final RelativeLayout privacyLayout;

  @NonNull
  public final TextView privacyTipsView;

  /**
   * Comes from the view with id pwd_input.
   */
  @NonNull
  public final ClearEditText passwordInput;

  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final TextView titleView;

  /**
   * Fifteen views arrive in this order from the Impl's mapped array. The three ClearEditText
   * parameters and the six TextViews could be reordered without a compile error, silently swapping
   * views.
   */
  protected UserRegisterAndPasswordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView finishButton, ClearEditText captchaInput,
      LinearLayout captchaLayout, ImageView closeButton, TextView getCaptchaButton,
      TextView gotoLoginButton, LinearLayout loginLayout, TextView noSmsCodeTipsView,
      ClearEditText phoneInput, ImageView privacyCheckBox, RelativeLayout privacyLayout,
      TextView privacyTipsView, ClearEditText passwordInput, NestedScrollView rootScrollView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finishButton = finishButton;
    this.captchaInput = captchaInput;
    this.captchaLayout = captchaLayout;
    this.closeButton = closeButton;
    this.getCaptchaButton = getCaptchaButton;
    this.gotoLoginButton = gotoLoginButton;
    this.loginLayout = loginLayout;
    this.noSmsCodeTipsView = noSmsCodeTipsView;
    this.phoneInput = phoneInput;
    this.privacyCheckBox = privacyCheckBox;
    this.privacyLayout = privacyLayout;
    this.privacyTipsView = privacyTipsView;
    this.passwordInput = passwordInput;
    this.rootScrollView = rootScrollView;
    this.titleView = titleView;
  }

  @NonNull
  public static UserRegisterAndPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserRegisterAndPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload, which inflates this layout
    // into root and attaches it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserRegisterAndPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserRegisterAndPasswordActivityBinding>inflateInternal(inflater, R.layout.user_register_and_password_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserRegisterAndPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserRegisterAndPasswordActivityBinding>inflateInternal(inflater, R.layout.user_register_and_password_activity, null, false, component);
  }

  /**
   * Uses the default component; the cast in the next overload assumes the view was inflated from
   * this layout.
   */
  public static UserRegisterAndPasswordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserRegisterAndPasswordActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserRegisterAndPasswordActivityBinding)bind(component, view, R.layout.user_register_and_password_activity);
  }
}

/*
 * Gives typed, final access to the views of the user_forget_password_verification_activity layout:
 * close, title, name and phone views, an SMS code input with its request view, two password
 * inputs, a submit view and the root NestedScrollView. inflate creates the view tree and bind
 * wraps an existing one. Each overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id and returns a concrete subclass such as
 * UserForgetPasswordVerificationActivityBindingImpl.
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

public abstract class UserForgetPasswordVerificationActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  /**
   * Taken from the view with id get_sms_code. Like nameView, phoneView and submitButton, its field
   * name adds a suffix the id lacks.
   */
  @NonNull
  public final TextView getSmsCodeButton;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText passwordReInput;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final EditText smsCodeInput;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleView;

  /**
   * The Impl supplies these ten views in this order from its mapped array. Several parameters
   * share a type, such as passwordInput and passwordReInput, so a reordering compiles yet swaps
   * views.
   */
  protected UserForgetPasswordVerificationActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, TextView getSmsCodeButton, TextView nameView,
      EditText passwordInput, EditText passwordReInput, TextView phoneView,
      NestedScrollView rootScrollView, EditText smsCodeInput, TextView submitButton,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.getSmsCodeButton = getSmsCodeButton;
    this.nameView = nameView;
    this.passwordInput = passwordInput;
    this.passwordReInput = passwordReInput;
    this.phoneView = phoneView;
    this.rootScrollView = rootScrollView;
    this.smsCodeInput = smsCodeInput;
    this.submitButton = submitButton;
    this.titleView = titleView;
  }

  @NonNull
  public static UserForgetPasswordVerificationActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload with the default component, inflating with no parent and
    // no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserForgetPasswordVerificationActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserForgetPasswordVerificationActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<UserForgetPasswordVerificationActivityBinding>inflateInternal(inflater, R.layout.user_forget_password_verification_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserForgetPasswordVerificationActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserForgetPasswordVerificationActivityBinding>inflateInternal(inflater, R.layout.user_forget_password_verification_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout using the default component, then casts the
   * result of the library bind.
   */
  public static UserForgetPasswordVerificationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserForgetPasswordVerificationActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserForgetPasswordVerificationActivityBinding)bind(component, view, R.layout.user_forget_password_verification_activity);
  }
}

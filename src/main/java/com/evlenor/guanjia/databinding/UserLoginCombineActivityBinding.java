/*
 * Holds the forty-three named views of the combined login layout as final fields, set once by the
 * protected constructor. Callers read these fields directly instead of looking views up by id. The
 * field names fall into bip-prefixed, eva-prefixed and unprefixed sets of inputs, dividers, labels
 * and arrow images, plus btnLogin, changeModeButton, the privacy views and scrollView. The inflate
 * and bind overloads resolve R.layout.user_login_combine_activity through ViewDataBinding,
 * defaulting the component to DataBindingUtil.getDefaultComponent().
 * UserLoginCombineActivityBindingImpl supplies the concrete instance.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

@SuppressWarnings("unused")
public abstract class UserLoginCombineActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appSlogan;

  /**
   * ClearEditText is an app view class. This field's type, like every other type here, must match
   * the view declared in the layout, or the Impl's cast throws ClassCastException when the binding
   * is built.
   */
  @NonNull
  public final ClearEditText bipAccountInput;

  @NonNull
  public final TextView bipAccountLogin;

  @NonNull
  public final ImageView bipAccountUpArrow;

  @NonNull
  public final View bipCaptchaDivider;

  @NonNull
  public final ClearEditText bipCaptchaInput;

  @NonNull
  public final LinearLayout bipCaptchaLayout;

  @NonNull
  public final View bipDivider;

  @NonNull
  public final TextView bipGetCaptcha;

  /**
   * One of six RelativeLayout fields, along with bipLoginInputLayout, evaLoginContainer,
   * evaLogoLayout, loginInputLayout and privacyLayout. Same-typed arguments could be swapped in
   * the Impl without a compile error.
   */
  @NonNull
  public final RelativeLayout bipLoginContainer;

  @NonNull
  public final RelativeLayout bipLoginInputLayout;

  @NonNull
  public final ImageView bipLogo;

  @NonNull
  public final View bipPasswordDivider;

  @NonNull
  public final ClearEditText bipPasswordInput;

  @NonNull
  public final View bipPhoneDivider;

  @NonNull
  public final ClearEditText bipPhoneInput;

  @NonNull
  public final TextView bipPhoneLogin;

  @NonNull
  public final ImageView bipPhoneUpArrow;

  /**
   * The only field typed as Button.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final View captchaDivider;

  @NonNull
  public final ClearEditText captchaInput;

  @NonNull
  public final LinearLayout captchaLayout;

  @NonNull
  public final TextView captchaLogin;

  @NonNull
  public final ImageView captchaUpArrow;

  @NonNull
  public final TextView changeModeButton;

  /**
   * Plain divider, separate from the password, captcha and bip dividers; the Impl fills it from
   * slot 11.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout evaLoginContainer;

  @NonNull
  public final ImageView evaLogo;

  @NonNull
  public final RelativeLayout evaLogoLayout;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final TextView getCaptcha;

  @NonNull
  public final RelativeLayout loginInputLayout;

  @NonNull
  public final View passwordDivider;

  @NonNull
  public final ClearEditText passwordInput;

  @NonNull
  public final TextView passwordLogin;

  @NonNull
  public final ImageView passwordUpArrow;

  @NonNull
  public final ClearEditText phoneInput;

  /**
   * Typed as ImageView rather than a checkable widget, so it carries no checked state of its own.
   */
  @NonNull
  public final ImageView privacyCheck;

  @NonNull
  public final RelativeLayout privacyLayout;

  @NonNull
  public final TextView privacyTips;

  /**
   * The scroll view is a child at slot 2 of the Impl's map. The layout root is a FrameLayout held
   * privately in the Impl and not exposed here.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView welcome;

  /**
   * Forty-three view parameters follow the fields in alphabetical order.
   * UserLoginCombineActivityBindingImpl passes them in that order from scattered slots; for
   * example, appName comes from slot 5 and welcome, the last parameter, from slot 8.
   */
  protected UserLoginCombineActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appName, TextView appSlogan, ClearEditText bipAccountInput,
      TextView bipAccountLogin, ImageView bipAccountUpArrow, View bipCaptchaDivider,
      ClearEditText bipCaptchaInput, LinearLayout bipCaptchaLayout, View bipDivider,
      TextView bipGetCaptcha, RelativeLayout bipLoginContainer, RelativeLayout bipLoginInputLayout,
      ImageView bipLogo, View bipPasswordDivider, ClearEditText bipPasswordInput,
      View bipPhoneDivider, ClearEditText bipPhoneInput, TextView bipPhoneLogin,
      ImageView bipPhoneUpArrow, Button btnLogin, View captchaDivider, ClearEditText captchaInput,
      LinearLayout captchaLayout, TextView captchaLogin, ImageView captchaUpArrow,
      TextView changeModeButton, View divider, RelativeLayout evaLoginContainer,
      ImageView evaLogo, RelativeLayout evaLogoLayout, TextView forgetPassword,
      TextView getCaptcha, RelativeLayout loginInputLayout, View passwordDivider,
      ClearEditText passwordInput, TextView passwordLogin, ImageView passwordUpArrow,
      ClearEditText phoneInput, ImageView privacyCheck, RelativeLayout privacyLayout,
      TextView privacyTips, NestedScrollView scrollView, TextView welcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.appSlogan = appSlogan;
    this.bipAccountInput = bipAccountInput;
    this.bipAccountLogin = bipAccountLogin;
    this.bipAccountUpArrow = bipAccountUpArrow;
    this.bipCaptchaDivider = bipCaptchaDivider;
    this.bipCaptchaInput = bipCaptchaInput;
    this.bipCaptchaLayout = bipCaptchaLayout;
    this.bipDivider = bipDivider;
    this.bipGetCaptcha = bipGetCaptcha;
    this.bipLoginContainer = bipLoginContainer;
    this.bipLoginInputLayout = bipLoginInputLayout;
    this.bipLogo = bipLogo;
    this.bipPasswordDivider = bipPasswordDivider;
    this.bipPasswordInput = bipPasswordInput;
    this.bipPhoneDivider = bipPhoneDivider;
    this.bipPhoneInput = bipPhoneInput;
    this.bipPhoneLogin = bipPhoneLogin;
    this.bipPhoneUpArrow = bipPhoneUpArrow;
    this.btnLogin = btnLogin;
    this.captchaDivider = captchaDivider;
    this.captchaInput = captchaInput;
    this.captchaLayout = captchaLayout;
    this.captchaLogin = captchaLogin;
    this.captchaUpArrow = captchaUpArrow;
    this.changeModeButton = changeModeButton;
    this.divider = divider;
    this.evaLoginContainer = evaLoginContainer;
    this.evaLogo = evaLogo;
    this.evaLogoLayout = evaLogoLayout;
    this.forgetPassword = forgetPassword;
    this.getCaptcha = getCaptcha;
    this.loginInputLayout = loginInputLayout;
    this.passwordDivider = passwordDivider;
    this.passwordInput = passwordInput;
    this.passwordLogin = passwordLogin;
    this.passwordUpArrow = passwordUpArrow;
    this.phoneInput = phoneInput;
    this.privacyCheck = privacyCheck;
    this.privacyLayout = privacyLayout;
    this.privacyTips = privacyTips;
    this.scrollView = scrollView;
    this.welcome = welcome;
  }

  @NonNull
  public static UserLoginCombineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserLoginCombineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, only root's layout params are
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserLoginCombineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or at the two-argument component form, and both use this
    // layout id.
    return ViewDataBinding.<UserLoginCombineActivityBinding>inflateInternal(inflater, R.layout.user_login_combine_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserLoginCombineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned root view has no parent.
    return ViewDataBinding.<UserLoginCombineActivityBinding>inflateInternal(inflater, R.layout.user_login_combine_activity, null, false, component);
  }

  public static UserLoginCombineActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserLoginCombineActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class; the cast relies on view coming from this layout.
    return (UserLoginCombineActivityBinding)bind(component, view, R.layout.user_login_combine_activity);
  }
}

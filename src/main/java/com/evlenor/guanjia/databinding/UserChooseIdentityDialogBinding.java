/*
 * Typed view holder for the choose-identity dialog layout. Thirteen public final fields expose its
 * title, yes and no rows, phone and captcha inputs, captcha trigger, stroke view, dividers and
 * cancel and confirm buttons. Each field is set once by the protected constructor and never
 * changes. The static inflate and bind overloads resolve R.layout.user_choose_identity_dialog
 * through ViewDataBinding, defaulting the component to DataBindingUtil.getDefaultComponent().
 * UserChooseIdentityDialogBindingImpl supplies the concrete instance.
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
import com.evlenor.guanjia.baselib.views.StrokeView;
import com.evlenor.guanjia.corelib.views.view.ClearEditText;

@SuppressWarnings("unused")
public abstract class UserChooseIdentityDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ClearEditText captchaInput;

  @NonNull
  public final LinearLayout captchaLayout;

  @NonNull
  public final View chooseDivider;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView getCaptcha;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final LinearLayout noButton;

  @NonNull
  public final ClearEditText phoneInput;

  @NonNull
  public final StrokeView stroke;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout yesButton;

  /**
   * Parameters run in alphabetical field order, and the Impl must pass the views in that same
   * order. There are four TextView, four LinearLayout, two View and two ClearEditText arguments,
   * so a swap among same-typed ones would compile and bind the wrong view.
   */
  protected UserChooseIdentityDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelButton, ClearEditText captchaInput,
      LinearLayout captchaLayout, View chooseDivider, TextView confirmButton, View divider,
      TextView getCaptcha, LinearLayout inputContainer, LinearLayout noButton,
      ClearEditText phoneInput, StrokeView stroke, TextView title, LinearLayout yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.captchaInput = captchaInput;
    this.captchaLayout = captchaLayout;
    this.chooseDivider = chooseDivider;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.getCaptcha = getCaptcha;
    this.inputContainer = inputContainer;
    this.noButton = noButton;
    this.phoneInput = phoneInput;
    this.stroke = stroke;
    this.title = title;
    this.yesButton = yesButton;
  }

  @NonNull
  public static UserChooseIdentityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: inflates a detached tree with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserChooseIdentityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root is only used for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserChooseIdentityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserChooseIdentityDialogBinding>inflateInternal(inflater, R.layout.user_choose_identity_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserChooseIdentityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<UserChooseIdentityDialogBinding>inflateInternal(inflater, R.layout.user_choose_identity_dialog, null, false, component);
  }

  public static UserChooseIdentityDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserChooseIdentityDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class; the cast relies on the view coming from this
    // layout.
    return (UserChooseIdentityDialogBinding)bind(component, view, R.layout.user_choose_identity_dialog);
  }
}

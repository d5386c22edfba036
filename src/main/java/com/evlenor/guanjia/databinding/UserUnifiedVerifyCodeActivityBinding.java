/*
 * Holds typed references to ten views of the user_unified_verify_code_activity layout: a close
 * icon, a phone text, six separate code inputs, a countdown text and a resend container. The
 * static inflate overloads inflate that layout id through ViewDataBinding, and the bind overloads
 * attach to a view already inflated from it; in both cases the concrete subclass finds the views
 * and passes them to the protected constructor in the field order below.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.guanjia.R;

/**
 * Binding for R.layout.user_unified_verify_code_activity.
 */
public abstract class UserUnifiedVerifyCodeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView phoneText;

  /**
   * Each of the six code inputs, oneInput to sixInput, is its own EditText; no code here links
   * them to each other.
   */
  @NonNull
  public final EditText oneInput;

  @NonNull
  public final EditText twoInput;

  @NonNull
  public final EditText threeInput;

  @NonNull
  public final EditText fourInput;

  @NonNull
  public final EditText fiveInput;

  @NonNull
  public final EditText sixInput;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final LinearLayout resendContainer;

  /**
   * Views of the same type, like the six EditTexts, are told apart only by their position in this
   * parameter list.
   */
  protected UserUnifiedVerifyCodeActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, TextView phoneText, EditText oneInput, EditText twoInput, EditText threeInput, EditText fourInput, EditText fiveInput, EditText sixInput, TextView countdownText, LinearLayout resendContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.phoneText = phoneText;
    this.oneInput = oneInput;
    this.twoInput = twoInput;
    this.threeInput = threeInput;
    this.fourInput = fourInput;
    this.fiveInput = fiveInput;
    this.sixInput = sixInput;
    this.countdownText = countdownText;
    this.resendContainer = resendContainer;
  }

  @NonNull
  public static UserUnifiedVerifyCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserUnifiedVerifyCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserUnifiedVerifyCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the tree is
    // added under it.
    return ViewDataBinding.<UserUnifiedVerifyCodeActivityBinding>inflateInternal(inflater, R.layout.user_unified_verify_code_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserUnifiedVerifyCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserUnifiedVerifyCodeActivityBinding>inflateInternal(inflater, R.layout.user_unified_verify_code_activity, null, false, component);
  }

  public static UserUnifiedVerifyCodeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserUnifiedVerifyCodeActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for view is of another type.
    return (UserUnifiedVerifyCodeActivityBinding)bind(component, view, R.layout.user_unified_verify_code_activity);
  }
}

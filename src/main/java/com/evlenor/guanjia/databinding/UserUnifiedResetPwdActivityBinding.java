/*
 * Holds typed references to four views of the user_unified_reset_pwd_activity layout: a close
 * icon, two password inputs and a change button text. Every static inflate and bind overload ends
 * in a ViewDataBinding call keyed by that layout id; the concrete subclass returned there finds
 * the views and passes them, in field order, to the protected constructor.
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
 * Binding for R.layout.user_unified_reset_pwd_activity.
 */
public abstract class UserUnifiedResetPwdActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  /**
   * The first and second password inputs are separate EditText fields; nothing in this class
   * compares their contents.
   */
  @NonNull
  public final EditText firstPwdInput;

  @NonNull
  public final EditText secondPwdInput;

  @NonNull
  public final TextView changeBtn;

  protected UserUnifiedResetPwdActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, EditText firstPwdInput, EditText secondPwdInput, TextView changeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.firstPwdInput = firstPwdInput;
    this.secondPwdInput = secondPwdInput;
    this.changeBtn = changeBtn;
  }

  @NonNull
  public static UserUnifiedResetPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the component-only overload: no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserUnifiedResetPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserUnifiedResetPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with it true, the inflated
    // tree is added under root.
    return ViewDataBinding.<UserUnifiedResetPwdActivityBinding>inflateInternal(inflater, R.layout.user_unified_reset_pwd_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserUnifiedResetPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserUnifiedResetPwdActivityBinding>inflateInternal(inflater, R.layout.user_unified_reset_pwd_activity, null, false, component);
  }

  public static UserUnifiedResetPwdActivityBinding bind(@NonNull View view) {
    // Finds or creates the binding for an already inflated view of this layout using the default
    // component; the cast throws ClassCastException if another binding type comes back.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserUnifiedResetPwdActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserUnifiedResetPwdActivityBinding)bind(component, view, R.layout.user_unified_reset_pwd_activity);
  }
}

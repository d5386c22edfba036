/*
 * Holds the view tree of patrol_main_sign_success_dialog and exposes its one id-bearing view, the
 * sign-success icon, as a final field. Inflate creates a new tree from the layout and bind wraps
 * an existing one; both go through ViewDataBinding, which builds the concrete binding that fills
 * the field through the protected constructor.
 */
package com.evlenor.guanjia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.patrol.R;

public abstract class PatrolMainSignSuccessDialogBinding extends ViewDataBinding {

  @NonNull
  public final ImageView signSuccessIcon;

  /**
   * Only subclasses call this; the icon is stored once and never replaced.
   */
  protected PatrolMainSignSuccessDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView signSuccessIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signSuccessIcon = signSuccessIcon;
  }

  @NonNull
  public static PatrolMainSignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root gets the tree only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainSignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout and creates its binding in one step.
    return ViewDataBinding.<PatrolMainSignSuccessDialogBinding>inflateInternal(inflater, R.layout.patrol_main_sign_success_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PatrolMainSignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, which suits a view that a dialog will hold as its content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainSignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<PatrolMainSignSuccessDialogBinding>inflateInternal(inflater, R.layout.patrol_main_sign_success_dialog, null, false, component);
  }

  public static PatrolMainSignSuccessDialogBinding bind(@NonNull View view) {
    // Wraps a dialog tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolMainSignSuccessDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view came from patrol_main_sign_success_dialog.
    return (PatrolMainSignSuccessDialogBinding)bind(component, view, R.layout.patrol_main_sign_success_dialog);
  }
}

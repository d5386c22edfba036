/*
 * Abstract data-binding class for dialog_call_cost, holding final references to one image view and
 * five linear layouts. The static inflate and bind factories give the layout id to
 * ViewDataBinding, which builds the concrete subclass. That subclass finds the six views by id and
 * passes them to the protected constructor.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.guanjia.R;

/**
 * Binding for R.layout.dialog_call_cost.
 */
public abstract class DialogCallCostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final LinearLayout weworkLayout;

  @NonNull
  public final LinearLayout wxLayout;

  @NonNull
  public final LinearLayout smsLayout;

  @NonNull
  public final LinearLayout telLayout;

  @NonNull
  public final LinearLayout doorLayout;

  /**
   * Five parameters share the LinearLayout type, so a call passing them in another order still
   * compiles and binds each field to the wrong view; order must follow the subclass call.
   */
  protected DialogCallCostBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cancelImage, LinearLayout weworkLayout, LinearLayout wxLayout, LinearLayout smsLayout, LinearLayout telLayout, LinearLayout doorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelImage = cancelImage;
    this.weworkLayout = weworkLayout;
    this.wxLayout = wxLayout;
    this.smsLayout = smsLayout;
    this.telLayout = telLayout;
    this.doorLayout = doorLayout;
  }

  @NonNull
  public static DialogCallCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCallCostBinding>inflateInternal(inflater, R.layout.dialog_call_cost, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCallCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned root is not attached to anything.
    return ViewDataBinding.<DialogCallCostBinding>inflateInternal(inflater, R.layout.dialog_call_cost, null, false, component);
  }

  public static DialogCallCostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCallCostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_call_cost layout.
    return (DialogCallCostBinding)bind(component, view, R.layout.dialog_call_cost);
  }
}

/*
 * Gives typed access to the four views of the plus_cost_smd_confrim_dialog layout, a close image
 * and three text views, and the static entry points that create it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and every bind overload ends in the
 * inherited bind with the same id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The view fields are set once, by a subclass constructor
 * that has already found the views.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.guanjia.R;

/**
 * Binding for R.layout.plus_cost_smd_confrim_dialog.
 */
public abstract class PlusCostSmdConfrimDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView send;

  /**
   * Takes the views in the order close, content, cancel, send. Three of them are TextView, so a
   * caller that swaps content, cancel or send still compiles but wires the wrong views.
   */
  protected PlusCostSmdConfrimDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close, TextView content, TextView cancel, TextView send) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.content = content;
    this.cancel = cancel;
    this.send = send;
  }

  @NonNull
  public static PlusCostSmdConfrimDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusCostSmdConfrimDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlusCostSmdConfrimDialogBinding>inflateInternal(inflater, R.layout.plus_cost_smd_confrim_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PlusCostSmdConfrimDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusCostSmdConfrimDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The returned root is detached, and its
    // layout params are not resolved against any container.
    return ViewDataBinding.<PlusCostSmdConfrimDialogBinding>inflateInternal(inflater, R.layout.plus_cost_smd_confrim_dialog, null, false, component);
  }

  public static PlusCostSmdConfrimDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusCostSmdConfrimDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlusCostSmdConfrimDialogBinding)bind(component, view, R.layout.plus_cost_smd_confrim_dialog);
  }
}

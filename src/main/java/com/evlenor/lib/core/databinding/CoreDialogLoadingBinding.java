/*
 * Wraps a layout that holds two ImageViews, iv and ivTips, and hands them to callers as final
 * fields. Static inflate overloads build the view tree, and bind overloads attach to an existing
 * one. The short forms inject DataBindingUtil's default component before delegating to deprecated
 * forms that call ViewDataBinding with R.layout.core_dialog_loading.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.lib.core.R;

/**
 * Binding for core_dialog_loading.
 */
public abstract class CoreDialogLoadingBinding extends ViewDataBinding {
  /**
   * Filled by the subclass with the view found under R.id.iv.
   */
  @NonNull
  public final ImageView iv;

  /**
   * Filled with the view found under R.id.iv_tips.
   */
  @NonNull
  public final ImageView ivTips;

  /**
   * The subclass passes iv first and ivTips second.
   */
  protected CoreDialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv,
      ImageView ivTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivTips = ivTips;
  }

  @NonNull
  public static CoreDialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreDialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates core_dialog_loading into root when attachToRoot is true, and otherwise only uses
    // root for layout parameters.
    return ViewDataBinding.<CoreDialogLoadingBinding>inflateInternal(inflater, R.layout.core_dialog_loading, root, attachToRoot, component);
  }

  @NonNull
  public static CoreDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreDialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent fixed to null and attach fixed to false.
    return ViewDataBinding.<CoreDialogLoadingBinding>inflateInternal(inflater, R.layout.core_dialog_loading, null, false, component);
  }

  public static CoreDialogLoadingBinding bind(@NonNull View view) {
    // Binds to an existing view tree from this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreDialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.core_dialog_loading, and the result is cast to this type.
    return (CoreDialogLoadingBinding)bind(component, view, R.layout.core_dialog_loading);
  }
}

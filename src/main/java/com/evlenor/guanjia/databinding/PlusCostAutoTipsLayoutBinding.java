/*
 * Gives typed access to the views of plus_cost_auto_tips_layout, which the protected constructor
 * stores in public final fields. The inflate and bind factories pass that layout id to
 * ViewDataBinding, which creates the concrete subclass. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take
 * one. No field here is a nested binding, and the subclass registers no included layouts.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

/**
 * Binding for R.layout.plus_cost_auto_tips_layout. topDivider is typed as a plain View, and
 * checkbox and closeButton are ImageViews.
 */
public abstract class PlusCostAutoTipsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView okButton;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout noTipsEverLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final View topDivider;

  /**
   * _localFieldCount is the number of observed slots the base class tracks; the concrete subclass
   * passes 0.
   */
  protected PlusCostAutoTipsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView okButton, ImageView checkbox, ImageView closeButton, TextView contentText,
      LinearLayout noTipsEverLayout, TextView title, RelativeLayout titleLayout, View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = okButton;
    this.checkbox = checkbox;
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.noTipsEverLayout = noTipsEverLayout;
    this.title = title;
    this.titleLayout = titleLayout;
    this.topDivider = topDivider;
  }

  @NonNull
  public static PlusCostAutoTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlusCostAutoTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places getRoot() itself.
    return (PlusCostAutoTipsLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.plus_cost_auto_tips_layout, null, false, component);
  }

  @NonNull
  public static PlusCostAutoTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlusCostAutoTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the view is added to it only when attachToRoot is true.
    return (PlusCostAutoTipsLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.plus_cost_auto_tips_layout, root, attachToRoot, component);
  }

  public static PlusCostAutoTipsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusCostAutoTipsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the given view was inflated from plus_cost_auto_tips_layout.
    return (PlusCostAutoTipsLayoutBinding)ViewDataBinding.bind(component, view, R.layout.plus_cost_auto_tips_layout);
  }
}

/*
 * Gives typed access to plus_cost_detail_activity through two public final fields: a RecyclerView
 * and the nested binding of an included toolbar layout, both stored by the protected constructor.
 * The inflate and bind factories pass that layout id to ViewDataBinding and cast the result to
 * this type. Overloads without a component argument supply DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated ones that take it.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;

public abstract class PlusCostDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binding of the included toolbar layout; the toolbar's views are reached through it.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  protected PlusCostDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, ToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static PlusCostDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlusCostDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller adds getRoot() itself.
    return (PlusCostDetailActivityBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.plus_cost_detail_activity, null, false, component);
  }

  @NonNull
  public static PlusCostDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlusCostDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view joins root only when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return (PlusCostDetailActivityBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.plus_cost_detail_activity, root, attachToRoot, component);
  }

  public static PlusCostDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusCostDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from plus_cost_detail_activity.
    return (PlusCostDetailActivityBinding)ViewDataBinding.bind(component, view, R.layout.plus_cost_detail_activity);
  }
}

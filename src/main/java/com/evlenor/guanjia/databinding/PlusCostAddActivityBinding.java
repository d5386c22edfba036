/*
 * Gives typed access to the views of the plus_cost_add_activity layout. The static inflate and
 * bind factories pass that layout id to ViewDataBinding, which builds a concrete subclass and
 * hands the found views to the protected constructor, where they are kept in public final fields.
 * Each overload without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * delegates to the deprecated overload that takes one. As a result, inflation ends in
 * inflateInternal and binding ends in ViewDataBinding.bind. Callers read the fields directly;
 * toolbar holds a nested binding for an included layout, not a view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;

/**
 * Abstract, so the object returned by the factories is a subclass that supplies the views to the
 * constructor.
 */
public abstract class PlusCostAddActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCallCost;

  @NonNull
  public final LinearLayout costRecordContainer;

  @NonNull
  public final LinearLayout customerLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binding of the included toolbar layout; the toolbar's own views are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView customerText;

  @NonNull
  public final TextView lastCallCostText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView roomText;

  @NonNull
  public final TextView totalMoneyText;

  /**
   * _localFieldCount tells the base class how many observed slots to track; the subclass passes 1,
   * for toolbar.
   */
  protected PlusCostAddActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCallCost, LinearLayout costRecordContainer, LinearLayout customerLayout,
      LinearLayout phoneLayout, RecyclerView recyclerView, ToolbarWhiteBinding toolbar,
      TextView customerText, TextView lastCallCostText, TextView phoneText, TextView roomText,
      TextView totalMoneyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallCost = btnCallCost;
    this.costRecordContainer = costRecordContainer;
    this.customerLayout = customerLayout;
    this.phoneLayout = phoneLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.customerText = customerText;
    this.lastCallCostText = lastCallCostText;
    this.phoneText = phoneText;
    this.roomText = roomText;
    this.totalMoneyText = totalMoneyText;
  }

  @NonNull
  public static PlusCostAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlusCostAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the returned root view is detached and the caller
    // must place getRoot() itself.
    return (PlusCostAddActivityBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.plus_cost_add_activity, null, false, component);
  }

  @NonNull
  public static PlusCostAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlusCostAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (PlusCostAddActivityBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.plus_cost_add_activity, root, attachToRoot, component);
  }

  public static PlusCostAddActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusCostAddActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view was built from
    // plus_cost_add_activity.
    return (PlusCostAddActivityBinding)ViewDataBinding.bind(component, view, R.layout.plus_cost_add_activity);
  }
}

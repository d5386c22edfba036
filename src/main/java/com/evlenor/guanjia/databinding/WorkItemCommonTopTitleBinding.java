/*
 * Gives typed handles to the icon, type and address views of the work_item_common_top_title header
 * row. It also offers static factories that inflate that layout or wrap an existing view of it.
 * Factories without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * inflate path ends in ViewDataBinding.inflateInternal and the bind path ends in
 * ViewDataBinding.bind, both with R.layout.work_item_common_top_title. WorkItemPatrolBinding keeps
 * one of these bindings as its topTitle field, so header views are reached through that nested
 * object.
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
 * Typed access to work_item_common_top_title, the header row (icon, type, address) the work item cards include.
 */
public abstract class WorkItemCommonTopTitleBinding extends ViewDataBinding {
  /**
   * The three view fields are final and set once from the views the subclass passes in.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView type;

  /**
   * Parameters are in alphabetical order.
   */
  protected WorkItemCommonTopTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address,
      ImageView icon,
      TextView type) {
    // Fixes the root view and local field count in the base class before the view fields are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.icon = icon;
    this.type = type;
  }

  @NonNull
  public static WorkItemCommonTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with a null parent and attachToRoot false, so the
    // returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WorkItemCommonTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkItemCommonTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added under root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<WorkItemCommonTopTitleBinding>inflateInternal(inflater, R.layout.work_item_common_top_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WorkItemCommonTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorkItemCommonTopTitleBinding>inflateInternal(inflater, R.layout.work_item_common_top_title, null, false, component);
  }

  public static WorkItemCommonTopTitleBinding bind(@NonNull View view) {
    // Uses the default component, so bindings obtained here and through inflate share the same
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkItemCommonTopTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from work_item_common_top_title for the result to be this binding type.
    return (WorkItemCommonTopTitleBinding)bind(component, view, R.layout.work_item_common_top_title);
  }
}

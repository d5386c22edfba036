/*
 * Gives typed access to the joborder_remind_activity layout: a nested binding for an included
 * toolbar_white layout, a SmartRefreshLayout and a RecyclerView. A concrete subclass looks up
 * these objects and passes them to the protected constructor, which keeps them in final fields.
 * Instances come from the static inflate overloads or from bind on an inflated view. Overloads
 * without a component argument fill in DataBindingUtil's default component and delegate to
 * deprecated overloads that pass the layout id to ViewDataBinding.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

/**
 * Typed access to joborder_remind_activity: title bar and the order list in its refresh layout.
 */
public abstract class JoborderRemindActivityBinding extends ViewDataBinding {
  /**
   * This field holds the included layout's own binding, not a view. Its views are reached through
   * it, and it is rebound together with this binding.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters are in alphabetical order.
   */
  protected JoborderRemindActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout,
      ToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned by name, so the sorted parameter order does not need to match the field
    // order.
    this.toolbar = toolbar;
    this.smartRefreshLayout = smartRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static JoborderRemindActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so root-level layout_ attributes of this layout are not resolved
    // against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JoborderRemindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters. attachToRoot true also adds the inflated tree to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JoborderRemindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JoborderRemindActivityBinding>inflateInternal(inflater, R.layout.joborder_remind_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static JoborderRemindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JoborderRemindActivityBinding>inflateInternal(inflater, R.layout.joborder_remind_activity, null, false, component);
  }

  public static JoborderRemindActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JoborderRemindActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (JoborderRemindActivityBinding)bind(component, view, R.layout.joborder_remind_activity);
  }
}

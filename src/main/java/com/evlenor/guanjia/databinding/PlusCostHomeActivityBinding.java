/*
 * Exposes the views of plus_cost_home_activity as public final fields and offers inflate and bind
 * entry points for that layout. The entry points without a component fill in DataBindingUtil's
 * default and end in inflateInternal or bind with the same layout id. The fields are set once by
 * the protected constructor, called from a subclass such as PlusCostHomeActivityBindingImpl.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class PlusCostHomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView batchButton;

  /**
   * Binding of an included layout rather than a view.
   */
  @NonNull
  public final PlusCostHomeListTopLayoutBinding listTopLayout;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Third-party SmartRefreshLayout, not a platform view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * Views arrive in this fixed order and are stored without null checks, so the subclass's casts
   * must line up with it.
   */
  protected PlusCostHomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batchButton, PlusCostHomeListTopLayoutBinding listTopLayout, View maskView,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchButton = batchButton;
    this.listTopLayout = listTopLayout;
    this.maskView = maskView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static PlusCostHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusCostHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to place the returned
    // root.
    return ViewDataBinding.<PlusCostHomeActivityBinding>inflateInternal(inflater, R.layout.plus_cost_home_activity, null, false, component);
  }

  @NonNull
  public static PlusCostHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusCostHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlusCostHomeActivityBinding>inflateInternal(inflater, R.layout.plus_cost_home_activity, root, attachToRoot, component);
  }

  public static PlusCostHomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusCostHomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from plus_cost_home_activity and casts
    // it to this type.
    return (PlusCostHomeActivityBinding)bind(component, view, R.layout.plus_cost_home_activity);
  }
}

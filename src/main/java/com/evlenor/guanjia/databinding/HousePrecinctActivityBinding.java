/*
 * Typed access to house_precinct_activity. The layout holds two refreshable lists (mine and
 * project), a search bar and a search container, a tab layout and an included white toolbar. The
 * toolbar is exposed as its own CoreCommonToolbarWhiteBinding rather than as a view, so its
 * children are reached through that object. The short inflate and bind overloads add
 * DataBindingUtil's default component and delegate to the deprecated ones, which pass
 * R.layout.house_precinct_activity to ViewDataBinding.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

/**
 * Binding for house_precinct_activity.
 */
public abstract class HousePrecinctActivityBinding extends ViewDataBinding {
  /**
   * Set once from the mapped view array and never reassigned.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mineRecyclerView;

  /**
   * SmartRefreshLayout from an external library; like the other fields, it is non-null once
   * constructed.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout mineRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView projectRecyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout projectRefreshLayout;

  @NonNull
  public final android.widget.LinearLayout searchBar;

  @NonNull
  public final android.widget.LinearLayout searchContainer;

  @NonNull
  public final com.flyco.tablayout.CommonTabLayout tabLayout;

  /**
   * Binding of the included toolbar, not a view; use its getRoot() for the toolbar's root view.
   */
  @NonNull
  public final com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding titleBar;

  /**
   * Takes the eight parts in alphabetical order of field name, so the included toolbar binding
   * comes last.
   */
  protected HousePrecinctActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView mineRecyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout mineRefreshLayout,
      androidx.recyclerview.widget.RecyclerView projectRecyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout projectRefreshLayout,
      android.widget.LinearLayout searchBar,
      android.widget.LinearLayout searchContainer,
      com.flyco.tablayout.CommonTabLayout tabLayout,
      com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineRecyclerView = mineRecyclerView;
    this.mineRefreshLayout = mineRefreshLayout;
    this.projectRecyclerView = projectRecyclerView;
    this.projectRefreshLayout = projectRefreshLayout;
    this.searchBar = searchBar;
    this.searchContainer = searchContainer;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  /**
   * With attachToRoot false, the root only provides layout parameters.
   */
  @NonNull
  public static HousePrecinctActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousePrecinctActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HousePrecinctActivityBinding>inflateInternal(inflater, R.layout.house_precinct_activity, root, attachToRoot, component);
  }

  /**
   * Useful when no parent exists yet; the result is detached.
   */
  @NonNull
  public static HousePrecinctActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousePrecinctActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HousePrecinctActivityBinding>inflateInternal(inflater, R.layout.house_precinct_activity, null, false, component);
  }

  public static HousePrecinctActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HousePrecinctActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (HousePrecinctActivityBinding)bind(component, view, R.layout.house_precinct_activity);
  }
}

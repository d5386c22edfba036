/*
 * Inflates or binds the patrol_record_activity layout and returns a typed binding with three
 * fields: a RecyclerView, a SmartRefreshLayout and the nested binding of an included
 * core_common_toolbar_white layout. Every inflate overload ends in ViewDataBinding.inflateInternal
 * and every bind overload ends in ViewDataBinding.bind, both with this layout id. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.evlenor.guanjia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.patrol.R;

/**
 * Binding for patrol_record_activity.
 */
public abstract class PatrolRecordActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The refresh container, mapped from id smart_refresh_layout. Nothing here sets refresh
   * listeners on it.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  /**
   * A binding rather than a view, for the included toolbar layout. The subclass ties its rebinds
   * and its lifecycle owner to this binding.
   */
  @NonNull
  public final com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding toolbar;

  /**
   * The subclass passes slot 2, slot 3 and slot 1 in that order. Argument order, not slot order,
   * therefore decides which field gets which object.
   */
  protected PatrolRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout,
      com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static PatrolRecordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolRecordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatrolRecordActivityBinding>inflateInternal(inflater, R.layout.patrol_record_activity, root, attachToRoot, component);
  }

  /**
   * Has no parent, so it delegates with a null root and attachToRoot false.
   */
  @NonNull
  public static PatrolRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolRecordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PatrolRecordActivityBinding>inflateInternal(inflater, R.layout.patrol_record_activity, null, false, component);
  }

  public static PatrolRecordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolRecordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PatrolRecordActivityBinding)bind(component, view, R.layout.patrol_record_activity);
  }
}

/*
 * Exposes the views of the patrol_event_list_activity layout as typed final fields: six value and
 * list views plus the nested toolbar binding. It also offers static inflate and bind factories.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent() and delegate to
 * the overload that takes one. Those overloads call inflateInternal or ViewDataBinding.bind with
 * R.layout.patrol_event_list_activity, so all factories produce the same layout. A subclass
 * locates the views and passes them once to the protected constructor.
 */
package com.evlenor.guanjia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.patrol.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

public abstract class PatrolEventListActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView questionRemarkValue;

  @NonNull
  public final TextView repairValue;

  @NonNull
  public final TextView reportValue;

  /**
   * Filled from the view with id rv.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView serviceValue;

  @NonNull
  public final TextView stepCountValue;

  /**
   * The included toolbar's binding, not a View, so the toolbar's views are reached through its own
   * fields.
   */
  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  /**
   * The caller passes the views in exactly this order, and each becomes a final field;
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected PatrolEventListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView questionRemarkValue, TextView repairValue,
      TextView reportValue, RecyclerView recyclerView, TextView serviceValue,
      TextView stepCountValue, CoreCommonToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionRemarkValue = questionRemarkValue;
    this.repairValue = repairValue;
    this.reportValue = reportValue;
    this.recyclerView = recyclerView;
    this.serviceValue = serviceValue;
    this.stepCountValue = stepCountValue;
    this.toolbar = toolbar;
  }

  @NonNull
  public static PatrolEventListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the tree joins root; with false, a non-null root only supplies layout
   * parameters.
   */
  @NonNull
  public static PatrolEventListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PatrolEventListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatrolEventListActivityBinding>inflateInternal(inflater, R.layout.patrol_event_list_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PatrolEventListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PatrolEventListActivityBinding>inflateInternal(inflater, R.layout.patrol_event_list_activity, null, false, component);
  }

  /**
   * Expects view to be the root of a patrol_event_list_activity tree.
   */
  public static PatrolEventListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolEventListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PatrolEventListActivityBinding)bind(component, view, R.layout.patrol_event_list_activity);
  }
}

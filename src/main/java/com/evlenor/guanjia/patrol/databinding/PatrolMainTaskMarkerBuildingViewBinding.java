/*
 * Inflates or binds the patrol_main_task_marker_building_view layout and returns a typed binding
 * whose one view field, buildingName, is the TextView with id building_name. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, both with this layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for patrol_main_task_marker_building_view.
 */
public abstract class PatrolMainTaskMarkerBuildingViewBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned. The subclass fills it from mapped slot 1.
   */
  @NonNull
  public final android.widget.TextView buildingName;

  protected PatrolMainTaskMarkerBuildingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView buildingName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildingName = buildingName;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the tree is returned
   * detached.
   */
  @NonNull
  public static PatrolMainTaskMarkerBuildingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainTaskMarkerBuildingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatrolMainTaskMarkerBuildingViewBinding>inflateInternal(inflater, R.layout.patrol_main_task_marker_building_view, root, attachToRoot, component);
  }

  @NonNull
  public static PatrolMainTaskMarkerBuildingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainTaskMarkerBuildingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PatrolMainTaskMarkerBuildingViewBinding>inflateInternal(inflater, R.layout.patrol_main_task_marker_building_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component, and casts the
   * result to this type.
   */
  public static PatrolMainTaskMarkerBuildingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolMainTaskMarkerBuildingViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PatrolMainTaskMarkerBuildingViewBinding)bind(component, view, R.layout.patrol_main_task_marker_building_view);
  }
}

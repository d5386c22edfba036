/*
 * Inflates or binds the patrol_main_task_marker_building_item layout and returns a typed binding
 * that exposes only its root, as the type declares no view fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind, both with
 * this layout id. Overloads without a component take DataBindingUtil.getDefaultComponent() and
 * delegate to their deprecated twin.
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
 * Binding for patrol_main_task_marker_building_item.
 */
public abstract class PatrolMainTaskMarkerBuildingItemBinding extends ViewDataBinding {
  /**
   * Only subclasses call this. The root and the local field count pass straight to
   * ViewDataBinding, and this type keeps no state of its own.
   */
  protected PatrolMainTaskMarkerBuildingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static PatrolMainTaskMarkerBuildingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainTaskMarkerBuildingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatrolMainTaskMarkerBuildingItemBinding>inflateInternal(inflater, R.layout.patrol_main_task_marker_building_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, because the overload below fixes root to null and attachToRoot to
   * false.
   */
  @NonNull
  public static PatrolMainTaskMarkerBuildingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainTaskMarkerBuildingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PatrolMainTaskMarkerBuildingItemBinding>inflateInternal(inflater, R.layout.patrol_main_task_marker_building_item, null, false, component);
  }

  public static PatrolMainTaskMarkerBuildingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolMainTaskMarkerBuildingItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PatrolMainTaskMarkerBuildingItemBinding)bind(component, view, R.layout.patrol_main_task_marker_building_item);
  }
}

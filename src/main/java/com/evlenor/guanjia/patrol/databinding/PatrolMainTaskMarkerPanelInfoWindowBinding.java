/*
 * Inflates or binds the patrol_main_task_marker_panel_info_window layout and returns a typed
 * binding with three view fields: backLayout, buildingName and taskRecyclerView. These are mapped
 * from the ids back_layout, building_name and task_recycler_view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind, both with
 * this layout id. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for patrol_main_task_marker_panel_info_window.
 */
public abstract class PatrolMainTaskMarkerPanelInfoWindowBinding extends ViewDataBinding {
  /**
   * A LinearLayout child, distinct from the root LinearLayout that the subclass keeps privately.
   */
  @NonNull
  public final android.widget.LinearLayout backLayout;

  @NonNull
  public final android.widget.TextView buildingName;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView taskRecyclerView;

  /**
   * The parameter order is backLayout, buildingName, taskRecyclerView. The subclass passes mapped
   * slots 1, 2 and 3 in that order, so reordering either side swaps the views.
   */
  protected PatrolMainTaskMarkerPanelInfoWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout backLayout,
      android.widget.TextView buildingName,
      androidx.recyclerview.widget.RecyclerView taskRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.buildingName = buildingName;
    this.taskRecyclerView = taskRecyclerView;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and may be null.
   */
  @NonNull
  public static PatrolMainTaskMarkerPanelInfoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainTaskMarkerPanelInfoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatrolMainTaskMarkerPanelInfoWindowBinding>inflateInternal(inflater, R.layout.patrol_main_task_marker_panel_info_window, root, attachToRoot, component);
  }

  /**
   * Has no parent, so it delegates with a null root and attachToRoot false.
   */
  @NonNull
  public static PatrolMainTaskMarkerPanelInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainTaskMarkerPanelInfoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PatrolMainTaskMarkerPanelInfoWindowBinding>inflateInternal(inflater, R.layout.patrol_main_task_marker_panel_info_window, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static PatrolMainTaskMarkerPanelInfoWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolMainTaskMarkerPanelInfoWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (PatrolMainTaskMarkerPanelInfoWindowBinding)bind(component, view, R.layout.patrol_main_task_marker_panel_info_window);
  }
}

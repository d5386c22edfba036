/*
 * Inflates or binds the patrol_main_task_marker_bulidings_window layout and returns a typed
 * binding whose one view field, buildingRecyclerView, is the RecyclerView with id
 * building_recycler_view. Every inflate overload ends in ViewDataBinding.inflateInternal and every
 * bind overload ends in ViewDataBinding.bind, both with this layout id. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). Nothing here sets an adapter or a layout
 * manager on the list.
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
 * Binding for patrol_main_task_marker_bulidings_window.
 */
public abstract class PatrolMainTaskMarkerBulidingsWindowBinding extends ViewDataBinding {
  /**
   * Final and assigned once by the constructor. The subclass passes in the view it mapped to slot
   * 1.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView buildingRecyclerView;

  protected PatrolMainTaskMarkerBulidingsWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView buildingRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildingRecyclerView = buildingRecyclerView;
  }

  /**
   * With attachToRoot true the tree is added to root. With false, root only lends layout
   * parameters.
   */
  @NonNull
  public static PatrolMainTaskMarkerBulidingsWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainTaskMarkerBulidingsWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatrolMainTaskMarkerBulidingsWindowBinding>inflateInternal(inflater, R.layout.patrol_main_task_marker_bulidings_window, root, attachToRoot, component);
  }

  /**
   * Has no parent, so it delegates with a null root and attachToRoot false.
   */
  @NonNull
  public static PatrolMainTaskMarkerBulidingsWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainTaskMarkerBulidingsWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PatrolMainTaskMarkerBulidingsWindowBinding>inflateInternal(inflater, R.layout.patrol_main_task_marker_bulidings_window, null, false, component);
  }

  /**
   * Wraps an existing view from this layout, using the default component.
   */
  public static PatrolMainTaskMarkerBulidingsWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolMainTaskMarkerBulidingsWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (PatrolMainTaskMarkerBulidingsWindowBinding)bind(component, view, R.layout.patrol_main_task_marker_bulidings_window);
  }
}

/*
 * Inflates or binds the patrol_main_task_marker_view layout and returns a typed binding that
 * exposes only its root, as the type declares no view fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind, both with
 * this layout id. Overloads without a component use DataBindingUtil.getDefaultComponent() and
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
 * Binding for patrol_main_task_marker_view.
 */
public abstract class PatrolMainTaskMarkerViewBinding extends ViewDataBinding {
  /**
   * Only subclasses call this; this type keeps no state beyond what ViewDataBinding holds.
   */
  protected PatrolMainTaskMarkerViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the tree is added to root. With false, root only lends layout
   * parameters.
   */
  @NonNull
  public static PatrolMainTaskMarkerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainTaskMarkerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatrolMainTaskMarkerViewBinding>inflateInternal(inflater, R.layout.patrol_main_task_marker_view, root, attachToRoot, component);
  }

  @NonNull
  public static PatrolMainTaskMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainTaskMarkerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PatrolMainTaskMarkerViewBinding>inflateInternal(inflater, R.layout.patrol_main_task_marker_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static PatrolMainTaskMarkerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolMainTaskMarkerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PatrolMainTaskMarkerViewBinding)bind(component, view, R.layout.patrol_main_task_marker_view);
  }
}

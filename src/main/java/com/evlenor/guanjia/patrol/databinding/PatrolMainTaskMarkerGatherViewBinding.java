/*
 * Inflates or binds the patrol_main_task_marker_gather_view layout and returns a typed binding
 * whose one view field, gatherCount, is the TextView with id gather_count. Every inflate overload
 * ends in ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind,
 * both with this layout id. Overloads without a component use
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
 * Binding for patrol_main_task_marker_gather_view.
 */
public abstract class PatrolMainTaskMarkerGatherViewBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor. Nothing here writes text into it.
   */
  @NonNull
  public final android.widget.TextView gatherCount;

  /**
   * Only subclasses call this; the subclass supplies gatherCount from mapped slot 1.
   */
  protected PatrolMainTaskMarkerGatherViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView gatherCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gatherCount = gatherCount;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and may be null.
   */
  @NonNull
  public static PatrolMainTaskMarkerGatherViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainTaskMarkerGatherViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatrolMainTaskMarkerGatherViewBinding>inflateInternal(inflater, R.layout.patrol_main_task_marker_gather_view, root, attachToRoot, component);
  }

  @NonNull
  public static PatrolMainTaskMarkerGatherViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainTaskMarkerGatherViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PatrolMainTaskMarkerGatherViewBinding>inflateInternal(inflater, R.layout.patrol_main_task_marker_gather_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static PatrolMainTaskMarkerGatherViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolMainTaskMarkerGatherViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PatrolMainTaskMarkerGatherViewBinding)bind(component, view, R.layout.patrol_main_task_marker_gather_view);
  }
}

/*
 * Declares the binding for the marker info-window layout and exposes the layout's single TextView
 * as title. Each inflate overload ends in ViewDataBinding.inflateInternal with the fixed layout
 * resource. Each bind overload hands an existing view to the base class's bind with that same
 * resource. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

import com.evlenor.guanjia.patrol.R;

public abstract class PatrolMainTaskMarkerSimpleInfoWindowBinding extends ViewDataBinding {

  /**
   * The text view with id title in the layout; it is assigned once in the constructor and declared
   * non-null.
   */
  @NonNull
  public final TextView title;

  protected PatrolMainTaskMarkerSimpleInfoWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static PatrolMainTaskMarkerSimpleInfoWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that never set one get the same result as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainTaskMarkerSimpleInfoWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PatrolMainTaskMarkerSimpleInfoWindowBinding>inflateInternal(inflater, R.layout.patrol_main_task_marker_simple_info_window, root, attachToRoot, component);
  }

  @NonNull
  public static PatrolMainTaskMarkerSimpleInfoWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainTaskMarkerSimpleInfoWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root is detached and the caller
    // must add it to a hierarchy itself.
    return ViewDataBinding.<PatrolMainTaskMarkerSimpleInfoWindowBinding>inflateInternal(inflater, R.layout.patrol_main_task_marker_simple_info_window, null, false, component);
  }

  public static PatrolMainTaskMarkerSimpleInfoWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolMainTaskMarkerSimpleInfoWindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the binding found for this layout resource, and it is cast to the
    // abstract type callers use.
    return (PatrolMainTaskMarkerSimpleInfoWindowBinding)bind(component, view, R.layout.patrol_main_task_marker_simple_info_window);
  }
}

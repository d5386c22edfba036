/*
 * Holds a reference to the map view and the bindings of five layouts included in
 * patrol_main_activity: a toolbar and four content containers. Its static factories inflate that
 * layout or bind to an existing root. Overloads without a component pass DataBindingUtil's default
 * component to those that take one, and those call inflateInternal or bind with
 * R.layout.patrol_main_activity. The included bindings are typed fields, so callers reach views
 * inside each include through them instead of through the root. The concrete subclass sets every
 * field once, in the constructor.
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
 * Binding for patrol_main_activity.
 */
public abstract class PatrolMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final com.amap.api.maps.MapView mapView;

  /**
   * The binding of the included patrol_main_normal_container layout; its own fields expose that
   * layout's views.
   */
  @NonNull
  public final com.evlenor.guanjia.patrol.databinding.PatrolMainNormalContainerBinding normalContainer;

  @NonNull
  public final com.evlenor.guanjia.patrol.databinding.PatrolMainPatrolingContainerBinding patrolingContainer;

  @NonNull
  public final com.evlenor.guanjia.patrol.databinding.PatrolMainProjectGpsContainerBinding projectGpsContainer;

  @NonNull
  public final com.evlenor.guanjia.patrol.databinding.PatrolMainProjectSelectContainerBinding projectSelectContainer;

  @NonNull
  public final com.evlenor.guanjia.patrol.databinding.PatrolToolbarBinding toolbar;

  /**
   * ViewDataBinding is set up with the component, root and observed-field count; then the map view
   * and the five include bindings are stored as the subclass found them.
   */
  protected PatrolMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.amap.api.maps.MapView mapView,
      com.evlenor.guanjia.patrol.databinding.PatrolMainNormalContainerBinding normalContainer,
      com.evlenor.guanjia.patrol.databinding.PatrolMainPatrolingContainerBinding patrolingContainer,
      com.evlenor.guanjia.patrol.databinding.PatrolMainProjectGpsContainerBinding projectGpsContainer,
      com.evlenor.guanjia.patrol.databinding.PatrolMainProjectSelectContainerBinding projectSelectContainer,
      com.evlenor.guanjia.patrol.databinding.PatrolToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.normalContainer = normalContainer;
    this.patrolingContainer = patrolingContainer;
    this.projectGpsContainer = projectGpsContainer;
    this.projectSelectContainer = projectSelectContainer;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the inflated layout joins root; with false, root only provides layout
   * params.
   */
  @NonNull
  public static PatrolMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * One of the two places that pass R.layout.patrol_main_activity to inflateInternal; the other
   * inflate overloads route through one of them.
   */
  @NonNull
  @Deprecated
  public static PatrolMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatrolMainActivityBinding>inflateInternal(inflater, R.layout.patrol_main_activity, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach, so the caller must add the returned root view to a
   * hierarchy.
   */
  @NonNull
  public static PatrolMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PatrolMainActivityBinding>inflateInternal(inflater, R.layout.patrol_main_activity, null, false, component);
  }

  /**
   * The view must be the root of a patrol_main_activity layout, and its includes must already be
   * inflated inside it.
   */
  public static PatrolMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The bind result is cast to this type, so it has to be this layout's binding.
    return (PatrolMainActivityBinding)bind(component, view, R.layout.patrol_main_activity);
  }
}

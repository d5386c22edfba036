/*
 * Holds typed references to eight views of the patrol_main_normal_container layout, with two
 * distance views, a duration value, a finish-day value, a location button, a start button and a
 * today-task list inside its layout. It gives static factories to inflate that layout or bind to
 * an existing root. Overloads without a component pass DataBindingUtil's default component to
 * those that take one, and those call inflateInternal or bind with
 * R.layout.patrol_main_normal_container. The concrete subclass sets the view fields once, in the
 * constructor. In the main activity layout this layout is also reached through the normalContainer
 * field of that binding.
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
 * Binding for patrol_main_normal_container.
 */
public abstract class PatrolMainNormalContainerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout distanceLayout;

  @NonNull
  public final android.widget.TextView distanceValue;

  @NonNull
  public final android.widget.TextView durationValue;

  @NonNull
  public final android.widget.TextView finishDayValue;

  @NonNull
  public final android.widget.ImageView locationButton;

  @NonNull
  public final android.widget.TextView startButton;

  @NonNull
  public final android.widget.LinearLayout todayTaskLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView todayTaskRecyclerView;

  /**
   * Sets up ViewDataBinding with the component, root and observed-field count, then stores each
   * view handed in by the subclass in its final field.
   */
  protected PatrolMainNormalContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout distanceLayout,
      android.widget.TextView distanceValue,
      android.widget.TextView durationValue,
      android.widget.TextView finishDayValue,
      android.widget.ImageView locationButton,
      android.widget.TextView startButton,
      android.widget.LinearLayout todayTaskLayout,
      androidx.recyclerview.widget.RecyclerView todayTaskRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceLayout = distanceLayout;
    this.distanceValue = distanceValue;
    this.durationValue = durationValue;
    this.finishDayValue = finishDayValue;
    this.locationButton = locationButton;
    this.startButton = startButton;
    this.todayTaskLayout = todayTaskLayout;
    this.todayTaskRecyclerView = todayTaskRecyclerView;
  }

  /**
   * When attachToRoot is true the layout is added to root; when false, root only shapes layout
   * params and the view stays detached.
   */
  @NonNull
  public static PatrolMainNormalContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With the no-parent overload, this is where R.layout.patrol_main_normal_container is passed to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static PatrolMainNormalContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatrolMainNormalContainerBinding>inflateInternal(inflater, R.layout.patrol_main_normal_container, root, attachToRoot, component);
  }

  /**
   * No parent and no attach; the caller must add the returned root view itself.
   */
  @NonNull
  public static PatrolMainNormalContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainNormalContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PatrolMainNormalContainerBinding>inflateInternal(inflater, R.layout.patrol_main_normal_container, null, false, component);
  }

  /**
   * The view must be the root of this layout; within the main activity the include binding already
   * exists, so this is for standalone use.
   */
  public static PatrolMainNormalContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolMainNormalContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to this type, so the layout must match.
    return (PatrolMainNormalContainerBinding)bind(component, view, R.layout.patrol_main_normal_container);
  }
}

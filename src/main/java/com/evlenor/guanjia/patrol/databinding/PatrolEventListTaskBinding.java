/*
 * Holds typed references to five views of the patrol_event_list_task layout: an image container
 * and four text views. It also gives static factories to inflate that layout or bind to an
 * existing root. Overloads without a component pass DataBindingUtil's default component to those
 * that take one. Those call inflateInternal or bind with R.layout.patrol_event_list_task, which
 * returns the concrete binding. The concrete subclass sets the view fields once, in the
 * constructor.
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
 * Binding for patrol_event_list_task.
 */
public abstract class PatrolEventListTaskBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout imageContainer;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvMsg;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvType;

  /**
   * Sets up ViewDataBinding with the component, root and observed-field count, then stores each
   * view passed by the subclass in its final field.
   */
  protected PatrolEventListTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout imageContainer,
      android.widget.TextView tvAddress,
      android.widget.TextView tvMsg,
      android.widget.TextView tvTime,
      android.widget.TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContainer = imageContainer;
    this.tvAddress = tvAddress;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; otherwise root only gives
   * layout params and the view is not attached.
   */
  @NonNull
  public static PatrolEventListTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Along with the no-parent overload, this is where the layout id reaches inflateInternal.
   */
  @NonNull
  @Deprecated
  public static PatrolEventListTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatrolEventListTaskBinding>inflateInternal(inflater, R.layout.patrol_event_list_task, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false; the caller attaches the returned root view.
   */
  @NonNull
  public static PatrolEventListTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolEventListTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PatrolEventListTaskBinding>inflateInternal(inflater, R.layout.patrol_event_list_task, null, false, component);
  }

  /**
   * The view must be a root inflated from patrol_event_list_task, because the layout id is fixed
   * below.
   */
  public static PatrolEventListTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolEventListTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to this type.
    return (PatrolEventListTaskBinding)bind(component, view, R.layout.patrol_event_list_task);
  }
}

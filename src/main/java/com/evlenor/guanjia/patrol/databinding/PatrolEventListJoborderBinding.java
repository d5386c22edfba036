/*
 * Exposes the views of the patrol_event_list_joborder layout as six typed final fields: four text
 * views, a close image and an image grid. It also provides static factories that inflate the
 * layout or bind an existing tree. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take it, which call
 * inflateInternal or ViewDataBinding.bind with R.layout.patrol_event_list_joborder. The protected
 * constructor is the only place the fields are set.
 */
package com.evlenor.guanjia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.baselib.views.AutoSquareGridLayout;
import com.evlenor.guanjia.patrol.R;

public abstract class PatrolEventListJoborderBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  /**
   * An ImageView, so a caller sets its click listener or image directly rather than text.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  /**
   * A custom grid layout from the base library rather than a RecyclerView; the subclass fills it
   * from the view with id rvImage.
   */
  @NonNull
  public final AutoSquareGridLayout imageGrid;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  /**
   * Receives the views already cast in this parameter order; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected PatrolEventListJoborderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, ImageView close, TextView content,
      AutoSquareGridLayout imageGrid, TextView time, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.close = close;
    this.content = content;
    this.imageGrid = imageGrid;
    this.time = time;
    this.type = type;
  }

  @NonNull
  public static PatrolEventListJoborderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, a non-null root only lends layout parameters and the tree stays
   * detached.
   */
  @NonNull
  public static PatrolEventListJoborderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PatrolEventListJoborderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatrolEventListJoborderBinding>inflateInternal(inflater, R.layout.patrol_event_list_joborder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PatrolEventListJoborderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PatrolEventListJoborderBinding>inflateInternal(inflater, R.layout.patrol_event_list_joborder, null, false, component);
  }

  /**
   * Expects view to be the root of a patrol_event_list_joborder tree and uses the default
   * component.
   */
  public static PatrolEventListJoborderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolEventListJoborderBinding bind(@NonNull View view, @Nullable Object component) {
    return (PatrolEventListJoborderBinding)bind(component, view, R.layout.patrol_event_list_joborder);
  }
}

/*
 * Exposes the views of the patrol_event_list_sign layout as five typed final fields: date, time
 * and type text, a rounded image and an image grid. It also offers static inflate and bind
 * factories. Overloads without a component argument use DataBindingUtil.getDefaultComponent() and
 * delegate to the overloads that take one, and those call inflateInternal or ViewDataBinding.bind
 * with R.layout.patrol_event_list_sign. The protected constructor sets each field once.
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

import com.evlenor.guanjia.baselib.views.AutoSquareGridLayout;
import com.evlenor.guanjia.baselib.views.RoundImageView;
import com.evlenor.guanjia.patrol.R;

public abstract class PatrolEventListSignBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  /**
   * A RoundImageView from the base library, filled from the view with id image.
   */
  @NonNull
  public final RoundImageView image;

  /**
   * Despite the name, the type is the base library's AutoSquareGridLayout, not a RecyclerView.
   */
  @NonNull
  public final AutoSquareGridLayout rvImage;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  /**
   * Views arrive already cast, in this parameter order; _localFieldCount is how many observable
   * fields the subclass watches.
   */
  protected PatrolEventListSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, RoundImageView image, AutoSquareGridLayout rvImage, TextView time,
      TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.image = image;
    this.rvImage = rvImage;
    this.time = time;
    this.type = type;
  }

  @NonNull
  public static PatrolEventListSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the tree joins root; with false, a non-null root only supplies layout
   * parameters.
   */
  @NonNull
  public static PatrolEventListSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PatrolEventListSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatrolEventListSignBinding>inflateInternal(inflater, R.layout.patrol_event_list_sign, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PatrolEventListSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PatrolEventListSignBinding>inflateInternal(inflater, R.layout.patrol_event_list_sign, null, false, component);
  }

  /**
   * Expects view to be the root of a patrol_event_list_sign tree.
   */
  public static PatrolEventListSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolEventListSignBinding bind(@NonNull View view, @Nullable Object component) {
    return (PatrolEventListSignBinding)bind(component, view, R.layout.patrol_event_list_sign);
  }
}

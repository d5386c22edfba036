/*
 * Gives typed access to the views of the home_all_entrance_activity layout: a
 * LinearVerticalRecyclerView and the binding of an included white toolbar. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that one layout id. When the
 * caller passes no component, DataBindingUtil's default component is used. The subclass fills both
 * fields through the protected constructor.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView;

public abstract class HomeAllEntranceActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearVerticalRecyclerView recyclerView;

  /**
   * A nested binding object rather than a view, so the toolbar's own views are reached through its
   * fields.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * The local field count tells the base class how many observed slots to track; the subclass
   * passes 1, which reserves slot 0 for the toolbar.
   */
  protected HomeAllEntranceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearVerticalRecyclerView recyclerView, ToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static HomeAllEntranceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeAllEntranceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeAllEntranceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeAllEntranceActivityBinding>inflateInternal(inflater, R.layout.home_all_entrance_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeAllEntranceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, so the root element's XML
    // layout parameters are not applied until the caller adds it to a container.
    return ViewDataBinding.<HomeAllEntranceActivityBinding>inflateInternal(inflater, R.layout.home_all_entrance_activity, null, false, component);
  }

  public static HomeAllEntranceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAllEntranceActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeAllEntranceActivityBinding)bind(component, view, R.layout.home_all_entrance_activity);
  }
}

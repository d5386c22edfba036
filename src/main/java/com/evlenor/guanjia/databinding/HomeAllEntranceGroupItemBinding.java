/*
 * Exposes the title TextView and nested RecyclerView of the home_all_entrance_group_item layout as
 * final fields. Its inflate and bind overloads all reach inflateInternal or bind with that layout
 * id, using DataBindingUtil's default component when none is given. The subclass fills the fields
 * through the protected constructor.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;

public abstract class HomeAllEntranceGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  protected HomeAllEntranceGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static HomeAllEntranceGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static HomeAllEntranceGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeAllEntranceGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeAllEntranceGroupItemBinding>inflateInternal(inflater, R.layout.home_all_entrance_group_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeAllEntranceGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's XML layout parameters stay unapplied until the
    // view is added to a container.
    return ViewDataBinding.<HomeAllEntranceGroupItemBinding>inflateInternal(inflater, R.layout.home_all_entrance_group_item, null, false, component);
  }

  public static HomeAllEntranceGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAllEntranceGroupItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from home_all_entrance_group_item.
    return (HomeAllEntranceGroupItemBinding)bind(component, view, R.layout.home_all_entrance_group_item);
  }
}

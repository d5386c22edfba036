/*
 * Declares typed references to a LinearVerticalRecyclerView, a SmartRefreshLayout and the binding
 * of an included toolbar in the plus_collection_records_activity layout. Static inflate overloads
 * build the view tree through ViewDataBinding.inflateInternal with that layout id, and bind
 * overloads attach to an existing view. Overloads without a component argument use
 * DataBindingUtil's default.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class PlusCollectionRecordsActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearVerticalRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Nested binding of the included toolbar layout, not a View.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * Each final reference is assigned once. _localFieldCount tells the base class how many observed
   * objects to track.
   */
  protected PlusCollectionRecordsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearVerticalRecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      ToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static PlusCollectionRecordsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusCollectionRecordsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no parent layout parameters are applied and the view is not
    // attached.
    return (PlusCollectionRecordsActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.plus_collection_records_activity, null, false, component);
  }

  /**
   * Uses the default component. root supplies layout parameters and receives the view only when
   * attachToRoot is true.
   */
  @NonNull
  public static PlusCollectionRecordsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusCollectionRecordsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PlusCollectionRecordsActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.plus_collection_records_activity, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static PlusCollectionRecordsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusCollectionRecordsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from plus_collection_records_activity, so the base
    // returns a binding of this type.
    return (PlusCollectionRecordsActivityBinding)bind(component, view, R.layout.plus_collection_records_activity);
  }
}

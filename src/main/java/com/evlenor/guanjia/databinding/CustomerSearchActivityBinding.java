/*
 * Abstract data-binding class for customer_search_activity, exposing final references to two image
 * views, a SmartRefreshLayout, a RecyclerView, an EditText and the included white toolbar binding.
 * Instances come only from the static inflate and bind factories. These pass the layout id to
 * ViewDataBinding, which builds the concrete subclass for that layout. That subclass hands the
 * located views to the protected constructor.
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

/**
 * Binding for customer_search_activity.
 */
public abstract class CustomerSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backImage;

  @NonNull
  public final android.widget.ImageView clearImage;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView resultList;

  @NonNull
  public final android.widget.EditText searchInput;

  @NonNull
  public final com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding toolbar;

  /**
   * Parameter order is fixed by the subclass call, which passes views by slot; swapping the two
   * ImageView parameters would still compile yet bind backImage to the other image view.
   */
  protected CustomerSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backImage,
      android.widget.ImageView clearImage,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView resultList,
      android.widget.EditText searchInput,
      com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.clearImage = clearImage;
    this.refreshLayout = refreshLayout;
    this.resultList = resultList;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CustomerSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated view to root at
    // once, while false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomerSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomerSearchActivityBinding>inflateInternal(inflater, R.layout.customer_search_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CustomerSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomerSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<CustomerSearchActivityBinding>inflateInternal(inflater, R.layout.customer_search_activity, null, false, component);
  }

  public static CustomerSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomerSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a customer_search_activity layout.
    return (CustomerSearchActivityBinding)bind(component, view, R.layout.customer_search_activity);
  }
}

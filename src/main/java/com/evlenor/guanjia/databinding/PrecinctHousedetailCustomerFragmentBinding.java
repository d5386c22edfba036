/*
 * Declares typed references to a RecyclerView and a SmartRefreshLayout in the
 * precinct_housedetail_customer_fragment layout, and the static factories that return a concrete
 * binding for it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with that layout id. The shorter overloads only add the default binding component. The two
 * fields are set once in the constructor and never reassigned.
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
 * Binding for precinct_housedetail_customer_fragment.
 */
public abstract class PrecinctHousedetailCustomerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  /**
   * Called by the concrete subclass with views already found by id; _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected PrecinctHousedetailCustomerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static PrecinctHousedetailCustomerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrecinctHousedetailCustomerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the inflated view is not
    // added to it.
    return ViewDataBinding.<PrecinctHousedetailCustomerFragmentBinding>inflateInternal(inflater, R.layout.precinct_housedetail_customer_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PrecinctHousedetailCustomerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrecinctHousedetailCustomerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and no attachment, so the inflated root gets no layout parameters from
    // a parent.
    return ViewDataBinding.<PrecinctHousedetailCustomerFragmentBinding>inflateInternal(inflater, R.layout.precinct_housedetail_customer_fragment, null, false, component);
  }

  public static PrecinctHousedetailCustomerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrecinctHousedetailCustomerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the layout id resolves to this binding type, so view must be the root
    // of a tree inflated from that layout.
    return (PrecinctHousedetailCustomerFragmentBinding)bind(component, view, R.layout.precinct_housedetail_customer_fragment);
  }
}

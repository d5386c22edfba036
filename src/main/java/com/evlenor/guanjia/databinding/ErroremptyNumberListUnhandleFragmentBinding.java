/*
 * Abstract binding for the errorempty_number_list_unhandle_fragment layout, with its refresh
 * layout and recycler view as final fields. The inflate overloads funnel into inflateInternal with
 * this layout's id, and the bind overloads wrap an existing root. The forms without a component
 * pass DataBindingUtil's default, and a concrete subclass fills the fields through the protected
 * constructor.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

/**
 * Typed access to errorempty_number_list_unhandle_fragment: the paged record list in its refresh layout.
 */
public abstract class ErroremptyNumberListUnhandleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearVerticalRecyclerView recyclerView;

  /**
   * Parameters are in alphabetical order.
   */
  protected ErroremptyNumberListUnhandleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearVerticalRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // _localFieldCount comes from the subclass, and the Impl for this layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ErroremptyNumberListUnhandleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ErroremptyNumberListUnhandleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErroremptyNumberListUnhandleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // params.
    return ViewDataBinding.<ErroremptyNumberListUnhandleFragmentBinding>inflateInternal(inflater, R.layout.errorempty_number_list_unhandle_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ErroremptyNumberListUnhandleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no container, so the result is detached and has no parent layout params.
    return ViewDataBinding.<ErroremptyNumberListUnhandleFragmentBinding>inflateInternal(inflater, R.layout.errorempty_number_list_unhandle_fragment, null, false, component);
  }

  public static ErroremptyNumberListUnhandleFragmentBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate short forms.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErroremptyNumberListUnhandleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated errorempty_number_list_unhandle_fragment layout for the
    // cast to hold.
    return (ErroremptyNumberListUnhandleFragmentBinding)bind(component, view, R.layout.errorempty_number_list_unhandle_fragment);
  }
}

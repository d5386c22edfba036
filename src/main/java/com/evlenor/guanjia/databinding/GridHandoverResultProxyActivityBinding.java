/*
 * Binding type for grid_handover_result_proxy_activity, which exposes no view fields, so a holder
 * uses it only for getRoot() and what ViewDataBinding provides. Every inflate overload ends in
 * inflateInternal with this layout's id, and the bind overloads look up the binding for an
 * existing root view. The forms without a component argument supply DataBindingUtil's default one.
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
 * Binding for grid_handover_result_proxy_activity.
 */
public abstract class GridHandoverResultProxyActivityBinding extends ViewDataBinding {
  /**
   * Only the local field count passes through, because there are no views to store.
   */
  protected GridHandoverResultProxyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GridHandoverResultProxyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridHandoverResultProxyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only supplies layout params.
    return ViewDataBinding.<GridHandoverResultProxyActivityBinding>inflateInternal(inflater, R.layout.grid_handover_result_proxy_activity, root, attachToRoot, component);
  }

  @NonNull
  public static GridHandoverResultProxyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridHandoverResultProxyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return ViewDataBinding.<GridHandoverResultProxyActivityBinding>inflateInternal(inflater, R.layout.grid_handover_result_proxy_activity, null, false, component);
  }

  public static GridHandoverResultProxyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridHandoverResultProxyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated grid_handover_result_proxy_activity layout for the cast
    // to hold.
    return (GridHandoverResultProxyActivityBinding)bind(component, view, R.layout.grid_handover_result_proxy_activity);
  }
}

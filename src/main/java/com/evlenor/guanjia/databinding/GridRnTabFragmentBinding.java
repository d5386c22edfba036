/*
 * Binding type for grid_rn_tab_fragment with no view fields, so only the root from getRoot() is
 * available to a holder. The inflate overloads all end in inflateInternal with this layout's id,
 * the bind overloads wrap an already inflated root, and the short forms pass DataBindingUtil's
 * default component.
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
 * Binding for grid_rn_tab_fragment.
 */
public abstract class GridRnTabFragmentBinding extends ViewDataBinding {
  protected GridRnTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // There are no views to keep, so only the local field count goes up.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GridRnTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridRnTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot picks between adding the tree to root and only borrowing its layout params.
    return ViewDataBinding.<GridRnTabFragmentBinding>inflateInternal(inflater, R.layout.grid_rn_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GridRnTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridRnTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the result is detached.
    return ViewDataBinding.<GridRnTabFragmentBinding>inflateInternal(inflater, R.layout.grid_rn_tab_fragment, null, false, component);
  }

  public static GridRnTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridRnTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated grid_rn_tab_fragment layout for the cast to hold.
    return (GridRnTabFragmentBinding)bind(component, view, R.layout.grid_rn_tab_fragment);
  }
}

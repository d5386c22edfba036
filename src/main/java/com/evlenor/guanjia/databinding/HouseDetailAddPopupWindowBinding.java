/*
 * Typed access to the house_detail_add_popup_window layout: two text view fields, plus static
 * factories that either inflate that layout or bind a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.house_detail_add_popup_window. The
 * library returns the concrete subclass, whose constructor finds the views and fills the fields.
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
 * Binding for house_detail_add_popup_window.
 */
public abstract class HouseDetailAddPopupWindowBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor, so it points at the same view for the binding's whole
   * life.
   */
  @NonNull
  public final android.widget.TextView addCustomer;

  @NonNull
  public final android.widget.TextView associateCustomer;

  /**
   * Called only through subclasses, which pass views they have already located; _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected HouseDetailAddPopupWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView addCustomer,
      android.widget.TextView associateCustomer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCustomer = addCustomer;
    this.associateCustomer = associateCustomer;
  }

  /**
   * Supplies DataBindingUtil's default component; with attachToRoot false, root only provides
   * layout parameters.
   */
  @NonNull
  public static HouseDetailAddPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseDetailAddPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HouseDetailAddPopupWindowBinding>inflateInternal(inflater, R.layout.house_detail_add_popup_window, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static HouseDetailAddPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseDetailAddPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HouseDetailAddPopupWindowBinding>inflateInternal(inflater, R.layout.house_detail_add_popup_window, null, false, component);
  }

  /**
   * Wraps an existing view rather than creating one, using the default binding component.
   */
  public static HouseDetailAddPopupWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseDetailAddPopupWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (HouseDetailAddPopupWindowBinding)bind(component, view, R.layout.house_detail_add_popup_window);
  }
}

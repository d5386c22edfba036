/*
 * Typed access to the house_detail_customer_edit_popup_window layout, exposing its two text views
 * as deleteCustomer and editCustomer. The inflate overloads differ only in whether a parent, an
 * attach flag and a binding component are given. Those without a component fetch DataBindingUtil's
 * default and call the deprecated overload, and bind does the same for a view inflated elsewhere.
 * All paths resolve R.layout.house_detail_customer_edit_popup_window and cast the library's result
 * to this type.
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
 * Binding for house_detail_customer_edit_popup_window.
 */
public abstract class HouseDetailCustomerEditPopupWindowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView deleteCustomer;

  @NonNull
  public final android.widget.TextView editCustomer;

  /**
   * Subclasses supply the located views in the order deleteCustomer, then editCustomer.
   */
  protected HouseDetailCustomerEditPopupWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView deleteCustomer,
      android.widget.TextView editCustomer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteCustomer = deleteCustomer;
    this.editCustomer = editCustomer;
  }

  @NonNull
  public static HouseDetailCustomerEditPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static HouseDetailCustomerEditPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HouseDetailCustomerEditPopupWindowBinding>inflateInternal(inflater, R.layout.house_detail_customer_edit_popup_window, root, attachToRoot, component);
  }

  @NonNull
  public static HouseDetailCustomerEditPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseDetailCustomerEditPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached and without a parent.
    return ViewDataBinding.<HouseDetailCustomerEditPopupWindowBinding>inflateInternal(inflater, R.layout.house_detail_customer_edit_popup_window, null, false, component);
  }

  public static HouseDetailCustomerEditPopupWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from this layout.
   */
  @Deprecated
  public static HouseDetailCustomerEditPopupWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (HouseDetailCustomerEditPopupWindowBinding)bind(component, view, R.layout.house_detail_customer_edit_popup_window);
  }
}

/*
 * Typed access to house_search_house_activity: a search EditText with a clear icon, a RecyclerView
 * and an included white toolbar held as its own binding. The inflate and bind overloads all
 * resolve R.layout.house_search_house_activity. The ones without a component use DataBindingUtil's
 * default and call the deprecated versions.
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
 * Binding for house_search_house_activity.
 */
public abstract class HouseSearchHouseActivityBinding extends ViewDataBinding {
  /**
   * Final and non-null once constructed.
   */
  @NonNull
  public final android.widget.ImageView clearIcon;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The included toolbar's binding, not a view; its own fields give access to its children.
   */
  @NonNull
  public final com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding toolbar;

  /**
   * Views come first in alphabetical order of field name, with the toolbar binding last.
   */
  protected HouseSearchHouseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView clearIcon,
      android.widget.EditText etSearch,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearIcon = clearIcon;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static HouseSearchHouseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component object, which the library uses in place of the default.
   */
  @NonNull
  @Deprecated
  public static HouseSearchHouseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HouseSearchHouseActivityBinding>inflateInternal(inflater, R.layout.house_search_house_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HouseSearchHouseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Detached inflation with no parent; the caller adds the root view itself.
   */
  @NonNull
  @Deprecated
  public static HouseSearchHouseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HouseSearchHouseActivityBinding>inflateInternal(inflater, R.layout.house_search_house_activity, null, false, component);
  }

  public static HouseSearchHouseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind and casts the result to this type.
   */
  @Deprecated
  public static HouseSearchHouseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (HouseSearchHouseActivityBinding)bind(component, view, R.layout.house_search_house_activity);
  }
}

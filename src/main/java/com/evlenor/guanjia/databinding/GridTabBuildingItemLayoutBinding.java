/*
 * Holds the four views of the grid_tab_building_item_layout layout, two ImageViews and two
 * TextViews, along with the static entry points that inflate or bind that layout. A subclass
 * passes the views to the protected constructor, which stores them in public final fields. Every
 * inflate overload ends in inflateInternal with R.layout.grid_tab_building_item_layout, and the
 * bind overloads reuse the base bind with that id.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public abstract class GridTabBuildingItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Views are stored as given, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected GridTabBuildingItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, TextView count, ImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.count = count;
    this.icon = icon;
    this.name = name;
  }

  @NonNull
  public static GridTabBuildingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static GridTabBuildingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<GridTabBuildingItemLayoutBinding>inflateInternal(inflater, R.layout.grid_tab_building_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GridTabBuildingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static GridTabBuildingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<GridTabBuildingItemLayoutBinding>inflateInternal(inflater, R.layout.grid_tab_building_item_layout, null, false, component);
  }

  public static GridTabBuildingItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static GridTabBuildingItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base binding found or created for a view already inflated from this layout.
    return (GridTabBuildingItemLayoutBinding)bind(component, view, R.layout.grid_tab_building_item_layout);
  }
}

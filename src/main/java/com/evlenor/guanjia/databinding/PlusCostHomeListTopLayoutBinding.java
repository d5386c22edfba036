package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

/**
 * Holds typed references to the views of plus_cost_home_list_top_layout, one per id, each set once
 * in the constructor.
 */
public abstract class PlusCostHomeListTopLayoutBinding extends ViewDataBinding {
  /**
   * Every field is non-null because each view exists in the layout under the matching id.
   */
  @NonNull
  public final TextView arrearsHouseInfo;

  @NonNull
  public final LinearLayout filterButton;

  @NonNull
  public final ImageView filterButtonIcon;

  @NonNull
  public final TextView filterButtonTitle;

  @NonNull
  public final ImageView searchClean;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout sortButton;

  @NonNull
  public final ImageView sortButtonIcon;

  @NonNull
  public final TextView sortButtonTitle;

  @NonNull
  public final LinearLayout statusButton;

  @NonNull
  public final ImageView statusButtonIcon;

  @NonNull
  public final TextView statusButtonTitle;

  @NonNull
  public final LinearLayout tagButton;

  @NonNull
  public final ImageView tagButtonIcon;

  @NonNull
  public final TextView tagButtonTitle;

  @NonNull
  public final TextView tagTips;

  /**
   * The parameter order decides which view lands in which field. Subclasses must pass views in
   * exactly this order.
   */
  protected PlusCostHomeListTopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView arrearsHouseInfo, LinearLayout filterButton,
      ImageView filterButtonIcon, TextView filterButtonTitle, ImageView searchClean,
      ImageView searchIcon, EditText searchInput, LinearLayout sortButton, ImageView sortButtonIcon,
      TextView sortButtonTitle, LinearLayout statusButton, ImageView statusButtonIcon,
      TextView statusButtonTitle, LinearLayout tagButton, ImageView tagButtonIcon,
      TextView tagButtonTitle, TextView tagTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrearsHouseInfo = arrearsHouseInfo;
    this.filterButton = filterButton;
    this.filterButtonIcon = filterButtonIcon;
    this.filterButtonTitle = filterButtonTitle;
    this.searchClean = searchClean;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.sortButton = sortButton;
    this.sortButtonIcon = sortButtonIcon;
    this.sortButtonTitle = sortButtonTitle;
    this.statusButton = statusButton;
    this.statusButtonIcon = statusButtonIcon;
    this.statusButtonTitle = statusButtonTitle;
    this.tagButton = tagButton;
    this.tagButtonIcon = tagButtonIcon;
    this.tagButtonTitle = tagButtonTitle;
    this.tagTips = tagTips;
  }

  @NonNull
  public static PlusCostHomeListTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlusCostHomeListTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies the layout parameters for the inflated root view. The view
    // is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlusCostHomeListTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlusCostHomeListTopLayoutBinding>inflateInternal(inflater, R.layout.plus_cost_home_list_top_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlusCostHomeListTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters declared on the layout's root element are not applied.
    return ViewDataBinding.<PlusCostHomeListTopLayoutBinding>inflateInternal(inflater, R.layout.plus_cost_home_list_top_layout, null, false, component);
  }

  public static PlusCostHomeListTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusCostHomeListTopLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of plus_cost_home_list_top_layout, since the cast assumes bind
    // returns this binding type.
    return (PlusCostHomeListTopLayoutBinding)bind(component, view, R.layout.plus_cost_home_list_top_layout);
  }
}

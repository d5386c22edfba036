/*
 * Declares the typed view fields of plus_cost_home_list_top_layout and the static ways to get a
 * binding for it. Each inflate overload ends in inflateInternal with this layout id, and each bind
 * overload ends in the base bind. When no component is given, DataBindingUtil's default component
 * is filled in. A concrete subclass supplies the views through the protected constructor, which
 * stores them one to one in final fields.
 */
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
 * The fields are final and set only in the constructor, so each points at the same view for the
 * binding's whole life.
 */
public abstract class PlusCostHomeListTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView tagDescIcon;

  /**
   * Views arrive in a fixed order that the subclass's cast list must follow.
   * PlusCostHomeListTopLayoutBindingImpl passes slot 1 (arrears_house_info) as countText and slot
   * 2 (tag_tips) as tagDescIcon, for example. Swapping two arguments of the same type compiles and
   * silently puts views under the wrong names.
   */
  protected PlusCostHomeListTopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countText, LinearLayout filterLayout,
      ImageView filterIcon, TextView filterText, ImageView clearButton,
      ImageView searchIcon, EditText searchEdit, LinearLayout sortLayout, ImageView sortIcon,
      TextView sortText, LinearLayout statusLayout, ImageView statusIcon,
      TextView statusText, LinearLayout tagLayout, ImageView tagIcon,
      TextView tagText, TextView tagDescIcon) {
    // _localFieldCount sizes the base class's table of observed fields;
    // PlusCostHomeListTopLayoutBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.filterLayout = filterLayout;
    this.filterIcon = filterIcon;
    this.filterText = filterText;
    this.clearButton = clearButton;
    this.searchIcon = searchIcon;
    this.searchEdit = searchEdit;
    this.sortLayout = sortLayout;
    this.sortIcon = sortIcon;
    this.sortText = sortText;
    this.statusLayout = statusLayout;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.tagLayout = tagLayout;
    this.tagIcon = tagIcon;
    this.tagText = tagText;
    this.tagDescIcon = tagDescIcon;
  }

  @NonNull
  public static PlusCostHomeListTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component, then the root-less path below, so the new views have no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlusCostHomeListTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the views are added to root; with false, root only supplies layout
    // parameters.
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
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<PlusCostHomeListTopLayoutBinding>inflateInternal(inflater, R.layout.plus_cost_home_list_top_layout, null, false, component);
  }

  public static PlusCostHomeListTopLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from plus_cost_home_list_top_layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusCostHomeListTopLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind chooses the binding class from this layout id; the cast only narrows the
    // declared type.
    return (PlusCostHomeListTopLayoutBinding)bind(component, view, R.layout.plus_cost_home_list_top_layout);
  }
}

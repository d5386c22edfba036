/*
 * Holds the views of the plus_cost_home_header layout as public final fields and offers inflate
 * and bind entry points for that layout. Every entry point ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.plus_cost_home_header, and the short forms first supply DataBindingUtil's
 * default component. The fields are assigned once, in the protected constructor, by a subclass
 * that passes the layout's views in parameter order.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.CircularProgressView;

/**
 * Abstract; concrete instances are obtained through inflate or bind.
 */
public abstract class PlusCostHomeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout topLeftLayout;

  @NonNull
  public final TextView topLeftText;

  @NonNull
  public final LinearLayout topRightLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final RelativeLayout progressLayout;

  /**
   * A CircularProgressView from the app's baselib package rather than a platform widget.
   */
  @NonNull
  public final CircularProgressView circularProgress;

  @NonNull
  public final RelativeLayout summaryLayout;

  @NonNull
  public final TextView summaryTitleText;

  @NonNull
  public final TextView summaryValueText;

  @NonNull
  public final TextView summaryUnitText;

  /**
   * Declared as plain View, as is bottomDivider, so no widget type is assumed.
   */
  @NonNull
  public final View divider;

  /**
   * Binding of an included layout, not a view; the header holds the same list-top binding type
   * that the home activity binding includes.
   */
  @NonNull
  public final PlusCostHomeListTopLayoutBinding listTopLayout;

  @NonNull
  public final LinearLayout bottomLeftLayout;

  @NonNull
  public final LinearLayout bottomMiddleLayout;

  @NonNull
  public final LinearLayout bottomRightLayout;

  @NonNull
  public final LinearLayout bottomExtraLayout;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView bottomTitleText;

  /**
   * Parameters are positional and many share a type, so swapping two TextViews or two
   * LinearLayouts in a subclass call would still compile but bind the wrong views.
   */
  protected PlusCostHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerTitle, LinearLayout topLeftLayout, TextView topLeftText,
      LinearLayout topRightLayout, ImageView iconImage, RelativeLayout iconLayout,
      TextView iconText, RelativeLayout progressLayout, CircularProgressView circularProgress,
      RelativeLayout summaryLayout, TextView summaryTitleText, TextView summaryValueText,
      TextView summaryUnitText, View divider, PlusCostHomeListTopLayoutBinding listTopLayout,
      LinearLayout bottomLeftLayout, LinearLayout bottomMiddleLayout,
      LinearLayout bottomRightLayout, LinearLayout bottomExtraLayout, TextView bottomText,
      View bottomDivider, RelativeLayout bottomLayout, TextView bottomTitleText) {
    // _localFieldCount goes to ViewDataBinding unchanged; the fields below are plain stores with
    // no checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.topLeftLayout = topLeftLayout;
    this.topLeftText = topLeftText;
    this.topRightLayout = topRightLayout;
    this.iconImage = iconImage;
    this.iconLayout = iconLayout;
    this.iconText = iconText;
    this.progressLayout = progressLayout;
    this.circularProgress = circularProgress;
    this.summaryLayout = summaryLayout;
    this.summaryTitleText = summaryTitleText;
    this.summaryValueText = summaryValueText;
    this.summaryUnitText = summaryUnitText;
    this.divider = divider;
    this.listTopLayout = listTopLayout;
    this.bottomLeftLayout = bottomLeftLayout;
    this.bottomMiddleLayout = bottomMiddleLayout;
    this.bottomRightLayout = bottomRightLayout;
    this.bottomExtraLayout = bottomExtraLayout;
    this.bottomText = bottomText;
    this.bottomDivider = bottomDivider;
    this.bottomLayout = bottomLayout;
    this.bottomTitleText = bottomTitleText;
  }

  @NonNull
  public static PlusCostHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller adds the returned root where it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusCostHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so nothing is attached and the root's layout_ attributes have
    // no parent to resolve against.
    return ViewDataBinding.<PlusCostHomeHeaderBinding>inflateInternal(inflater, R.layout.plus_cost_home_header, null, false, component);
  }

  @NonNull
  public static PlusCostHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusCostHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlusCostHomeHeaderBinding>inflateInternal(inflater, R.layout.plus_cost_home_header, root, attachToRoot, component);
  }

  public static PlusCostHomeHeaderBinding bind(@NonNull View view) {
    // For a view tree already inflated from plus_cost_home_header.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusCostHomeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result; the layout id tells the library which binding type to build or
    // return.
    return (PlusCostHomeHeaderBinding)bind(component, view, R.layout.plus_cost_home_header);
  }
}

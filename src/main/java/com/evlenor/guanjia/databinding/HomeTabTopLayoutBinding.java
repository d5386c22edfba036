/*
 * Gives typed access to the six views of home_tab_top_layout, which is included both by
 * home_tab_fragment and by home_tab_header. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. The short
 * overloads forward DataBindingUtil.getDefaultComponent(). The protected constructor stores each
 * view in a final field exactly once.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.RoundImageView;

public abstract class HomeTabTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView grid;

  @NonNull
  public final TextView project;

  /**
   * The root view of this layout. HomeTabTopLayoutBindingImpl fills it from slot 0, so unlike in
   * the outer bindings it is a public field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * RoundImageView is a view class from the app's own baselib package.
   */
  @NonNull
  public final RoundImageView userIcon;

  @NonNull
  public final ImageView vacationIcon;

  @NonNull
  public final TextView weather;

  /**
   * Arguments are matched by position against the subclass's casts. HomeTabTopLayoutBindingImpl
   * passes 0 for _localFieldCount because it observes nothing.
   */
  protected HomeTabTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView grid, TextView project, RelativeLayout rootLayout, RoundImageView userIcon,
      ImageView vacationIcon, TextView weather) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grid = grid;
    this.project = project;
    this.rootLayout = rootLayout;
    this.userIcon = userIcon;
    this.vacationIcon = vacationIcon;
    this.weather = weather;
  }

  @NonNull
  public static HomeTabTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTabTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returned unattached to any parent. The caller adds getRoot() where it is needed.
    return ViewDataBinding.<HomeTabTopLayoutBinding>inflateInternal(
        inflater, R.layout.home_tab_top_layout, null, false, component);
  }

  @NonNull
  public static HomeTabTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTabTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<HomeTabTopLayoutBinding>inflateInternal(
        inflater, R.layout.home_tab_top_layout, root, attachToRoot, component);
  }

  public static HomeTabTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTabTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the home_tab_top_layout id on this view. The cast holds only for a
    // view built from that layout.
    return (HomeTabTopLayoutBinding)bind(component, view, R.layout.home_tab_top_layout);
  }
}

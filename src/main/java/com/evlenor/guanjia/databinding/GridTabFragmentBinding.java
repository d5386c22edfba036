/*
 * Holds the views of grid_tab_fragment: two tabs labelled data and resource, a select menu with an
 * arrow and a label, a top mask and a view pager. Each tab is a RelativeLayout with a bare View
 * indicator and a TextView label, so the two tabs are handled the same way through parallel
 * fields. A concrete subclass passes the found views to the protected constructor, which sets each
 * final field once, and the static inflate and bind overloads create or wrap this layout's
 * binding.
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
 * Binding for grid_tab_fragment.
 */
public abstract class GridTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout dataTab;

  /**
   * The indicator is typed as a bare View, so only View methods such as setVisibility or
   * setBackground apply without a cast.
   */
  @NonNull
  public final android.view.View dataTabIndicator;

  @NonNull
  public final android.widget.TextView dataTabText;

  @NonNull
  public final android.widget.RelativeLayout resourceTab;

  @NonNull
  public final android.view.View resourceTabIndicator;

  @NonNull
  public final android.widget.TextView resourceTabText;

  @NonNull
  public final android.widget.LinearLayout selectMenu;

  /**
   * The arrow is the only ImageView field, and it sits next to selectMenuText inside the
   * selectMenu container.
   */
  @NonNull
  public final android.widget.ImageView selectMenuArrow;

  @NonNull
  public final android.widget.TextView selectMenuText;

  /**
   * topMask is also a bare View.
   */
  @NonNull
  public final android.view.View topMask;

  /**
   * This is the baselib FixViewPager, the same type the errorempty number list activity binding
   * casts its pager slot to.
   */
  @NonNull
  public final com.evlenor.guanjia.baselib.views.fix.FixViewPager viewPager;

  /**
   * Parameters come in alphabetical order of field name. Several share a type, such as the two
   * RelativeLayouts and the three bare Views, so passing them out of order still compiles but
   * swaps the views.
   */
  protected GridTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout dataTab,
      android.view.View dataTabIndicator,
      android.widget.TextView dataTabText,
      android.widget.RelativeLayout resourceTab,
      android.view.View resourceTabIndicator,
      android.widget.TextView resourceTabText,
      android.widget.LinearLayout selectMenu,
      android.widget.ImageView selectMenuArrow,
      android.widget.TextView selectMenuText,
      android.view.View topMask,
      com.evlenor.guanjia.baselib.views.fix.FixViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataTab = dataTab;
    this.dataTabIndicator = dataTabIndicator;
    this.dataTabText = dataTabText;
    this.resourceTab = resourceTab;
    this.resourceTabIndicator = resourceTabIndicator;
    this.resourceTabText = resourceTabText;
    this.selectMenu = selectMenu;
    this.selectMenuArrow = selectMenuArrow;
    this.selectMenuText = selectMenuText;
    this.topMask = topMask;
    this.viewPager = viewPager;
  }

  @NonNull
  public static GridTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the tree to root and only taking its layout params.
    return ViewDataBinding.<GridTabFragmentBinding>inflateInternal(inflater, R.layout.grid_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GridTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no container layout params.
    return ViewDataBinding.<GridTabFragmentBinding>inflateInternal(inflater, R.layout.grid_tab_fragment, null, false, component);
  }

  public static GridTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated grid_tab_fragment layout for the cast to hold.
    return (GridTabFragmentBinding)bind(component, view, R.layout.grid_tab_fragment);
  }
}

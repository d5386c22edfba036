/*
 * Holds eighteen views of mine_item_activity and one included toolbar_white binding in final
 * fields, so screen code can reach them directly. The protected constructor takes them sorted by
 * name, in the order a concrete subclass casts them from its slots, and stores each one under the
 * field of the same name. The static inflate overloads create the layout with or without a parent,
 * and bind wraps a view already inflated from it. Overloads without a component argument supply
 * DataBindingUtil's default component and delegate to the deprecated ones, which pass the layout
 * id to ViewDataBinding.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

/**
 * Typed access to mine_item_activity: title bar, search, the four item tabs, the type/status/sort filter bar with its drop-down panel, and the item list.
 */
public abstract class MineItemActivityBinding extends ViewDataBinding {
  /**
   * This field holds an included layout's binding, not a view. Its views are reached through it,
   * and the subclass rebinds it along with this binding.
   */
  @NonNull
  public final ToolbarWhiteBinding titleBar;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final ImageView typeArrow;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView statusArrow;

  /**
   * The field is typed as a plain View, so only general View calls such as setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View statusPlaceholder;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final ImageView sortArrow;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final FrameLayout filterPanel;

  @NonNull
  public final RecyclerView filterList;

  /**
   * Parameters are in alphabetical order.
   */
  protected MineItemActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout filterBar,
      RecyclerView filterList,
      FrameLayout filterPanel,
      RecyclerView itemList,
      SmartRefreshLayout refreshLayout,
      ImageView searchClear,
      EditText searchInput,
      ImageView sortArrow,
      LinearLayout sortLayout,
      TextView sortText,
      ImageView statusArrow,
      LinearLayout statusLayout,
      View statusPlaceholder,
      TextView statusText,
      CommonTabLayout tabLayout,
      ToolbarWhiteBinding titleBar,
      ImageView typeArrow,
      LinearLayout typeLayout,
      TextView typeText) {
    // Parameters are sorted by name while the fields follow layout order, and assignment is by
    // name, so the two orders need not agree. Several parameters share a type: four LinearLayouts,
    // four ImageViews, three TextViews and two RecyclerViews. An argument swapped within one of
    // those groups still compiles and silently binds the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.searchInput = searchInput;
    this.searchClear = searchClear;
    this.tabLayout = tabLayout;
    this.filterBar = filterBar;
    this.typeLayout = typeLayout;
    this.typeText = typeText;
    this.typeArrow = typeArrow;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.statusArrow = statusArrow;
    this.statusPlaceholder = statusPlaceholder;
    this.sortLayout = sortLayout;
    this.sortText = sortText;
    this.sortArrow = sortArrow;
    this.refreshLayout = refreshLayout;
    this.itemList = itemList;
    this.filterPanel = filterPanel;
    this.filterList = filterList;
  }

  @NonNull
  public static MineItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These calls use the default component and forward to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated tree. attachToRoot true also
    // adds the tree to root.
    return ViewDataBinding.<MineItemActivityBinding>inflateInternal(inflater, R.layout.mine_item_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineItemActivityBinding>inflateInternal(inflater, R.layout.mine_item_activity, null, false, component);
  }

  public static MineItemActivityBinding bind(@NonNull View view) {
    // This wraps a view already inflated from mine_item_activity instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineItemActivityBinding)bind(component, view, R.layout.mine_item_activity);
  }
}

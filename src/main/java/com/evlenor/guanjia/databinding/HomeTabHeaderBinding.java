/*
 * Gives typed access to the views of the home_tab_header layout. That layout holds three Banner
 * widgets, four RecyclerViews, tab headers for today's and overdue tasks with their counts, a
 * pending-items row, and a work category area. inflate creates the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view tree that already exists. The short
 * overloads pass DataBindingUtil.getDefaultComponent() to the overloads that take a component. A
 * concrete subclass resolves the views and passes them to the protected constructor, which stores
 * each one once in a final field. As in the fragment binding, the top area appears only as a
 * nested HomeTabTopLayoutBinding.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.youth.banner.Banner;

public abstract class HomeTabHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * Typed as Banner, like banner and remindBanner. HomeTabHeaderBindingImpl fills the three from
   * different views, in slots 5, 3 and 4.
   */
  @NonNull
  public final Banner commonEntrancePanel;

  @NonNull
  public final LinearLayout createTaskLayout;

  /**
   * Filled from the view with id R.id.main_entrance_recyclerview. That id is spelled in lower
   * case, unlike the field.
   */
  @NonNull
  public final RecyclerView mainEntranceRecyclerView;

  @NonNull
  public final TextView pendingHandleAll;

  @NonNull
  public final TextView pendingHandleCount;

  @NonNull
  public final TextView pendingHandleTitle;

  @NonNull
  public final RelativeLayout pendingLayout;

  /**
   * Filled from the view with id R.id.remind, not from an id named after this field.
   */
  @NonNull
  public final Banner remindBanner;

  @NonNull
  public final TextView taskAll;

  @NonNull
  public final RelativeLayout taskContentLayout;

  @NonNull
  public final LinearLayout taskLayout;

  /**
   * Count label inside taskOverdueTab. taskTodayCount sits in taskTodayTab in the same way.
   */
  @NonNull
  public final TextView taskOverdueCount;

  @NonNull
  public final RecyclerView taskOverdueList;

  @NonNull
  public final RelativeLayout taskOverdueTab;

  @NonNull
  public final TextView taskOverdueTitle;

  @NonNull
  public final RelativeLayout taskTabLayout;

  @NonNull
  public final TextView taskTodayCount;

  @NonNull
  public final RecyclerView taskTodayList;

  @NonNull
  public final RelativeLayout taskTodayTab;

  @NonNull
  public final TextView taskTodayTitle;

  /**
   * Binding of home_tab_top_layout. In this layout it is included directly under the root view,
   * not inside a separate container.
   */
  @NonNull
  public final HomeTabTopLayoutBinding homeTabTopLayout;

  @NonNull
  public final RelativeLayout workCategoryLayout;

  @NonNull
  public final RecyclerView workCategoryRecyclerView;

  /**
   * Arguments are matched by position, so this order must match the order of the casts in
   * HomeTabHeaderBindingImpl's super call. That class passes 1 for _localFieldCount, for the
   * included binding.
   */
  protected HomeTabHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, Banner commonEntrancePanel, LinearLayout createTaskLayout,
      RecyclerView mainEntranceRecyclerView, TextView pendingHandleAll, TextView pendingHandleCount,
      TextView pendingHandleTitle, RelativeLayout pendingLayout, Banner remindBanner,
      TextView taskAll, RelativeLayout taskContentLayout, LinearLayout taskLayout,
      TextView taskOverdueCount, RecyclerView taskOverdueList, RelativeLayout taskOverdueTab,
      TextView taskOverdueTitle, RelativeLayout taskTabLayout, TextView taskTodayCount,
      RecyclerView taskTodayList, RelativeLayout taskTodayTab, TextView taskTodayTitle,
      HomeTabTopLayoutBinding homeTabTopLayout, RelativeLayout workCategoryLayout,
      RecyclerView workCategoryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.commonEntrancePanel = commonEntrancePanel;
    this.createTaskLayout = createTaskLayout;
    this.mainEntranceRecyclerView = mainEntranceRecyclerView;
    this.pendingHandleAll = pendingHandleAll;
    this.pendingHandleCount = pendingHandleCount;
    this.pendingHandleTitle = pendingHandleTitle;
    this.pendingLayout = pendingLayout;
    this.remindBanner = remindBanner;
    this.taskAll = taskAll;
    this.taskContentLayout = taskContentLayout;
    this.taskLayout = taskLayout;
    this.taskOverdueCount = taskOverdueCount;
    this.taskOverdueList = taskOverdueList;
    this.taskOverdueTab = taskOverdueTab;
    this.taskOverdueTitle = taskOverdueTitle;
    this.taskTabLayout = taskTabLayout;
    this.taskTodayCount = taskTodayCount;
    this.taskTodayList = taskTodayList;
    this.taskTodayTab = taskTodayTab;
    this.taskTodayTitle = taskTodayTitle;
    this.homeTabTopLayout = homeTabTopLayout;
    this.workCategoryLayout = workCategoryLayout;
    this.workCategoryRecyclerView = workCategoryRecyclerView;
  }

  @NonNull
  public static HomeTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the header is returned unattached. The caller
    // places getRoot() itself, for example as a list header.
    return ViewDataBinding.<HomeTabHeaderBinding>inflateInternal(
        inflater, R.layout.home_tab_header, null, false, component);
  }

  @NonNull
  public static HomeTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated header is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<HomeTabHeaderBinding>inflateInternal(
        inflater, R.layout.home_tab_header, root, attachToRoot, component);
  }

  /**
   * Use this for a view already inflated from home_tab_header.
   */
  public static HomeTabHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTabHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for the home_tab_header layout id. The cast holds only if
    // the view came from that layout.
    return (HomeTabHeaderBinding)bind(component, view, R.layout.home_tab_header);
  }
}

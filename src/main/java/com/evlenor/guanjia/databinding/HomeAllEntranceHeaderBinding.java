/*
 * Holds final references to the 23 views of the home_all_entrance_header layout so callers reach
 * them without lookups: five RecyclerViews, nine TextViews, five RelativeLayouts, two
 * LinearLayouts and two plain Views. The inflate and bind overloads all resolve to inflateInternal
 * or bind with that layout id, falling back to DataBindingUtil's default component. The subclass
 * fills every field through the protected constructor.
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

public abstract class HomeAllEntranceHeaderBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View commonlyDivider;

  @NonNull
  public final RelativeLayout commonlyUseLayout;

  @NonNull
  public final RecyclerView commonlyUseRecyclerView;

  @NonNull
  public final TextView commonlyUseTitle;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView editTips;

  @NonNull
  public final RecyclerView fixRecyclerView;

  @NonNull
  public final TextView fixTips;

  @NonNull
  public final RelativeLayout fixTipsLayout;

  @NonNull
  public final RelativeLayout mineContentLayout;

  @NonNull
  public final RecyclerView mineOtherRecyclerView;

  @NonNull
  public final RecyclerView mineRecyclerView;

  @NonNull
  public final TextView mineTips;

  @NonNull
  public final RelativeLayout mineTipsLayout;

  @NonNull
  public final TextView mineTitle;

  /**
   * A LinearLayout, not a text view; the text sits in separate TextView fields, openMineTips here
   * and pickupMineTips for pickupMine.
   */
  @NonNull
  public final LinearLayout openMine;

  @NonNull
  public final TextView openMineTips;

  @NonNull
  public final LinearLayout pickupMine;

  @NonNull
  public final TextView pickupMineTips;

  @NonNull
  public final View recentlyDivider;

  @NonNull
  public final RelativeLayout recentlyUseLayout;

  @NonNull
  public final RecyclerView recentlyUseRecyclerView;

  @NonNull
  public final TextView recentlyUseTitle;

  /**
   * Parameters follow alphabetical field order rather than layout order. The subclass picks each
   * argument's array slot by index, so adding a view means updating both lists in step.
   */
  protected HomeAllEntranceHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View commonlyDivider, RelativeLayout commonlyUseLayout,
      RecyclerView commonlyUseRecyclerView, TextView commonlyUseTitle, TextView editButton,
      TextView editTips, RecyclerView fixRecyclerView, TextView fixTips,
      RelativeLayout fixTipsLayout, RelativeLayout mineContentLayout,
      RecyclerView mineOtherRecyclerView, RecyclerView mineRecyclerView, TextView mineTips,
      RelativeLayout mineTipsLayout, TextView mineTitle, LinearLayout openMine,
      TextView openMineTips, LinearLayout pickupMine, TextView pickupMineTips,
      View recentlyDivider, RelativeLayout recentlyUseLayout, RecyclerView recentlyUseRecyclerView,
      TextView recentlyUseTitle) {
    // The local field count is passed straight through; the subclass gives 0, since nothing in
    // this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonlyDivider = commonlyDivider;
    this.commonlyUseLayout = commonlyUseLayout;
    this.commonlyUseRecyclerView = commonlyUseRecyclerView;
    this.commonlyUseTitle = commonlyUseTitle;
    this.editButton = editButton;
    this.editTips = editTips;
    this.fixRecyclerView = fixRecyclerView;
    this.fixTips = fixTips;
    this.fixTipsLayout = fixTipsLayout;
    this.mineContentLayout = mineContentLayout;
    this.mineOtherRecyclerView = mineOtherRecyclerView;
    this.mineRecyclerView = mineRecyclerView;
    this.mineTips = mineTips;
    this.mineTipsLayout = mineTipsLayout;
    this.mineTitle = mineTitle;
    this.openMine = openMine;
    this.openMineTips = openMineTips;
    this.pickupMine = pickupMine;
    this.pickupMineTips = pickupMineTips;
    this.recentlyDivider = recentlyDivider;
    this.recentlyUseLayout = recentlyUseLayout;
    this.recentlyUseRecyclerView = recentlyUseRecyclerView;
    this.recentlyUseTitle = recentlyUseTitle;
  }

  @NonNull
  public static HomeAllEntranceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static HomeAllEntranceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeAllEntranceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeAllEntranceHeaderBinding>inflateInternal(inflater, R.layout.home_all_entrance_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeAllEntranceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned tree is detached.
    return ViewDataBinding.<HomeAllEntranceHeaderBinding>inflateInternal(inflater, R.layout.home_all_entrance_header, null, false, component);
  }

  public static HomeAllEntranceHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAllEntranceHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from home_all_entrance_header.
    return (HomeAllEntranceHeaderBinding)bind(component, view, R.layout.home_all_entrance_header);
  }
}

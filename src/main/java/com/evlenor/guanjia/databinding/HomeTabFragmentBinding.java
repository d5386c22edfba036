/*
 * Gives typed access to the views of the home_tab_fragment layout, so callers use a field instead
 * of looking up each widget by id. The static inflate overloads build that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view tree that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. A concrete subclass resolves the views and passes them to the protected
 * constructor, which stores each one once in a final field. The included top area is exposed as a
 * nested HomeTabTopLayoutBinding rather than as separate view fields.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class HomeTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fixIconLayout;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final View messageDot;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final RelativeLayout patrolFloatBox;

  @NonNull
  public final TextView patrolTime;

  @NonNull
  public final TextView patrolTips;

  @NonNull
  public final ImageView patrolWalking;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout topFlowCategoryLayout;

  @NonNull
  public final RecyclerView topFlowCategoryRecyclerView;

  /**
   * Holds the included top layout. HomeTabFragmentBindingImpl fills this field from slot 1, the
   * slot its include table names as the host of home_tab_top_layout.
   */
  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Binding of the included home_tab_top_layout. Its views are reached through it, for example
   * homeTabTopLayout.userIcon, not through fields of this class.
   */
  @NonNull
  public final HomeTabTopLayoutBinding homeTabTopLayout;

  /**
   * Arguments are matched by position, so this parameter order must match the order of the casts
   * in the subclass's super call. _localFieldCount tells the base class how many observed fields
   * to track. HomeTabFragmentBindingImpl passes 1, for the included binding.
   */
  protected HomeTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fixIconLayout, TextView messageCount, View messageDot, ImageView messageIcon,
      RelativeLayout patrolFloatBox, TextView patrolTime, TextView patrolTips,
      ImageView patrolWalking, RecyclerView recyclerView, ImageView searchIcon,
      SmartRefreshLayout smartRefreshLayout, RelativeLayout topFlowCategoryLayout,
      RecyclerView topFlowCategoryRecyclerView, FrameLayout containerLayout,
      HomeTabTopLayoutBinding homeTabTopLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fixIconLayout = fixIconLayout;
    this.messageCount = messageCount;
    this.messageDot = messageDot;
    this.messageIcon = messageIcon;
    this.patrolFloatBox = patrolFloatBox;
    this.patrolTime = patrolTime;
    this.patrolTips = patrolTips;
    this.patrolWalking = patrolWalking;
    this.recyclerView = recyclerView;
    this.searchIcon = searchIcon;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topFlowCategoryLayout = topFlowCategoryLayout;
    this.topFlowCategoryRecyclerView = topFlowCategoryRecyclerView;
    this.containerLayout = containerLayout;
    this.homeTabTopLayout = homeTabTopLayout;
  }

  @NonNull
  public static HomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned tree is not attached to any view.
    // The caller must add getRoot() to a parent itself.
    return ViewDataBinding.<HomeTabFragmentBinding>inflateInternal(
        inflater, R.layout.home_tab_fragment, null, false, component);
  }

  @NonNull
  public static HomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated through LayoutInflater. When attachToRoot is true, the new tree is
    // added to root. When it is false, root only supplies layout parameters, or none if root is
    // null.
    return ViewDataBinding.<HomeTabFragmentBinding>inflateInternal(
        inflater, R.layout.home_tab_fragment, root, attachToRoot, component);
  }

  /**
   * Use this for a view already inflated from home_tab_fragment, for example one passed in by a
   * fragment.
   */
  public static HomeTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for the home_tab_fragment layout id on this view. The
    // cast holds only if the view really came from that layout.
    return (HomeTabFragmentBinding)bind(component, view, R.layout.home_tab_fragment);
  }
}

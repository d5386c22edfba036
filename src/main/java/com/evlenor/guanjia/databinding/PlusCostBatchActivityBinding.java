/*
 * Gives typed access to the views of plus_cost_batch_activity through public final fields set by
 * the protected constructor. The inflate and bind factories pass that layout id to
 * ViewDataBinding, which creates the concrete subclass. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it.
 * Besides framework widgets, the fields include a ClearEditText, a LinearVerticalRecyclerView, a
 * SmartRefreshLayout and the nested binding of an included toolbar layout.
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
import com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView;
import com.evlenor.guanjia.corelib.views.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class PlusCostBatchActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView smsButton;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ClearEditText searchEdit;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final LinearLayout layoutChoice;

  /**
   * The layout's root LinearLayout; the subclass fills it from slot 0, the same view as the root
   * it is constructed with.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Typed only as View; anything more specific needs a cast.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final LinearVerticalRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout checkLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView sortButton;

  @NonNull
  public final TextView statusButton;

  @NonNull
  public final TextView tagButton;

  /**
   * Binding of the included toolbar layout, through which the toolbar's own views are reached.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView choiceIndexText;

  @NonNull
  public final TextView txtChoicePro;

  /**
   * Takes fifteen views and the toolbar binding, plus _localFieldCount, which the subclass sets to
   * 1 for the observed toolbar.
   */
  protected PlusCostBatchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView smsButton, ImageView checkbox, ClearEditText searchEdit, TextView filterButton,
      LinearLayout layoutChoice, LinearLayout mainLayout, View mask,
      LinearVerticalRecyclerView recyclerView, RelativeLayout checkLayout,
      SmartRefreshLayout smartRefreshLayout, TextView sortButton, TextView statusButton,
      TextView tagButton, ToolbarWhiteBinding toolbar, TextView choiceIndexText,
      TextView txtChoicePro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smsButton = smsButton;
    this.checkbox = checkbox;
    this.searchEdit = searchEdit;
    this.filterButton = filterButton;
    this.layoutChoice = layoutChoice;
    this.mainLayout = mainLayout;
    this.mask = mask;
    this.recyclerView = recyclerView;
    this.checkLayout = checkLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.sortButton = sortButton;
    this.statusButton = statusButton;
    this.tagButton = tagButton;
    this.toolbar = toolbar;
    this.choiceIndexText = choiceIndexText;
    this.txtChoicePro = txtChoicePro;
  }

  @NonNull
  public static PlusCostBatchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlusCostBatchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds getRoot() to the screen itself.
    return (PlusCostBatchActivityBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.plus_cost_batch_activity, null, false, component);
  }

  @NonNull
  public static PlusCostBatchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlusCostBatchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and the view is added to it only when attachToRoot is true.
    return (PlusCostBatchActivityBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.plus_cost_batch_activity, root, attachToRoot, component);
  }

  public static PlusCostBatchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusCostBatchActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from plus_cost_batch_activity.
    return (PlusCostBatchActivityBinding)ViewDataBinding.bind(component, view, R.layout.plus_cost_batch_activity);
  }
}

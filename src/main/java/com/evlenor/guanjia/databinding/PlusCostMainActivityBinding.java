/*
 * Declares the typed view fields of plus_cost_main_activity and the static ways to get a binding
 * for it. Its titleBar field is the nested binding of an included toolbar layout rather than a
 * view. The inflate overloads create views through inflateInternal with this layout id, and the
 * bind overloads wrap views that already exist. Both take DataBindingUtil's default component when
 * none is passed, and PlusCostMainActivityBindingImpl fills the protected constructor from its 17
 * mapped slots.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class PlusCostMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView batchButton;

  @NonNull
  public final Button batchSubmitButton;

  @NonNull
  public final ImageView selectAllIcon;

  /**
   * A ClearEditText rather than a plain EditText. PlusCostMainActivityBindingImpl fills it from
   * the view with id edt_search.
   */
  @NonNull
  public final ClearEditText searchEdit;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final LinearLayout batchBottomLayout;

  /**
   * PlusCostMainActivityBindingImpl passes slot 0 here, so this is the layout's root view itself.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Filled from the view with id mask.
   */
  @NonNull
  public final View syncMaskView;

  /**
   * A LinearVerticalRecyclerView, filled from the view with id recyclerView.
   */
  @NonNull
  public final LinearVerticalRecyclerView recyclerView;

  /**
   * Filled from the view with id refresh_button.
   */
  @NonNull
  public final TextView syncButton;

  @NonNull
  public final RelativeLayout selectAllLayout;

  /**
   * Filled from the view with id smartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sortButton;

  @NonNull
  public final TextView statusButton;

  /**
   * A nested binding, not a view: the toolbar's views are reached through its own fields, and
   * PlusCostMainActivityBindingImpl observes it as local field 0.
   */
  @NonNull
  public final ToolbarWhiteBinding titleBar;

  /**
   * Filled from txt_choice_index, while txtChoicePro comes from txt_choice_pro.
   */
  @NonNull
  public final TextView selectedCountText;

  @NonNull
  public final TextView txtChoicePro;

  /**
   * The argument order is fixed. A swap between two TextViews, such as sortButton and
   * statusButton, would compile and silently put views under the wrong names.
   */
  protected PlusCostMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batchButton, Button batchSubmitButton, ImageView selectAllIcon, ClearEditText searchEdit,
      TextView filterButton, LinearLayout batchBottomLayout, LinearLayout rootLayout, View syncMaskView,
      LinearVerticalRecyclerView recyclerView, TextView syncButton, RelativeLayout selectAllLayout,
      SmartRefreshLayout refreshLayout, TextView sortButton, TextView statusButton,
      ToolbarWhiteBinding titleBar, TextView selectedCountText, TextView txtChoicePro) {
    // _localFieldCount sizes the base table of observed fields; PlusCostMainActivityBindingImpl
    // passes 1 for titleBar.
    super(_bindingComponent, _root, _localFieldCount);
    this.batchButton = batchButton;
    this.batchSubmitButton = batchSubmitButton;
    this.selectAllIcon = selectAllIcon;
    this.searchEdit = searchEdit;
    this.filterButton = filterButton;
    this.batchBottomLayout = batchBottomLayout;
    this.rootLayout = rootLayout;
    this.syncMaskView = syncMaskView;
    this.recyclerView = recyclerView;
    this.syncButton = syncButton;
    this.selectAllLayout = selectAllLayout;
    this.refreshLayout = refreshLayout;
    this.sortButton = sortButton;
    this.statusButton = statusButton;
    this.titleBar = titleBar;
    this.selectedCountText = selectedCountText;
    this.txtChoicePro = txtChoicePro;
  }

  @NonNull
  public static PlusCostMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlusCostMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the views are added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlusCostMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlusCostMainActivityBinding>inflateInternal(inflater, R.layout.plus_cost_main_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlusCostMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<PlusCostMainActivityBinding>inflateInternal(inflater, R.layout.plus_cost_main_activity, null, false, component);
  }

  public static PlusCostMainActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from plus_cost_main_activity instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusCostMainActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind chooses the binding class from this layout id; the cast only narrows the
    // declared type.
    return (PlusCostMainActivityBinding)bind(component, view, R.layout.plus_cost_main_activity);
  }
}

/*
 * Exposes the list and the embedded toolbar of the precinct_houselist_activity layout, plus static
 * helpers that inflate that layout or bind an existing view. The helpers without a component fetch
 * the default component and forward to the component variants, which pass this layout's id to
 * inflateInternal or bind. The subclass supplies both members from its mapped array.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;

public abstract class PrecinctHouselistActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a whole nested binding for the included toolbar_white layout, not a view, so the
   * toolbar's own views are reached through its fields.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  protected PrecinctHouselistActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, ToolbarWhiteBinding toolbar) {
    // _localFieldCount counts the observed fields; the subclass passes 1 here, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static PrecinctHouselistActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrecinctHouselistActivityBinding inflateViewAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrecinctHouselistActivityBinding inflateViewComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds a detached hierarchy, with no parent and no attach.
    return ViewDataBinding.<PrecinctHouselistActivityBinding>inflateInternal(inflater, R.layout.precinct_houselist_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PrecinctHouselistActivityBinding inflateViewAttachComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the root is added to root straight away.
    return ViewDataBinding.<PrecinctHouselistActivityBinding>inflateInternal(inflater, R.layout.precinct_houselist_activity, root, attachToRoot, component);
  }

  public static PrecinctHouselistActivityBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrecinctHouselistActivityBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must come from precinct_houselist_activity, or the cast of bind's result does not
    // hold.
    return (PrecinctHouselistActivityBinding)bind(component, view, R.layout.precinct_houselist_activity);
  }
}

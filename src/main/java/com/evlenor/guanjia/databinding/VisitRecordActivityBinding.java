/*
 * Gives typed access to the search row, time text, refresh layout, list and included toolbar of
 * visit_record_activity. All four factory routes reach ViewDataBinding.bind or inflateInternal
 * with R.layout.visit_record_activity. They use DataBindingUtil.getDefaultComponent() unless a
 * component is passed, and cast what comes back to this type. The protected constructor only
 * stores the pieces it is given.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class VisitRecordActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchCleanView;

  @NonNull
  public final ImageView searchIconView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView timeView;

  /**
   * This is a nested binding rather than a view; the toolbar's own views are reached through its
   * fields.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * toolbar must be a binding already built for the included layout, while the other six arguments
   * are views from the same tree as _root.
   */
  protected VisitRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ImageView searchCleanView, ImageView searchIconView,
      EditText searchInput, SmartRefreshLayout smartRefreshLayout, TextView timeView,
      ToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchCleanView = searchCleanView;
    this.searchIconView = searchIconView;
    this.searchInput = searchInput;
    this.smartRefreshLayout = smartRefreshLayout;
    this.timeView = timeView;
    this.toolbar = toolbar;
  }

  public static VisitRecordActivityBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VisitRecordActivityBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind gets the visit_record_activity id, so the view passed in must be that layout's root for
    // the cast to this class to hold.
    return (VisitRecordActivityBinding) bind(component, view, R.layout.visit_record_activity);
  }

  @NonNull
  public static VisitRecordActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VisitRecordActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VisitRecordActivityBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VisitRecordActivityBinding) inflateInternal(inflater, R.layout.visit_record_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VisitRecordActivityBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must install binding.getRoot() itself, for
    // example with setContentView.
    return (VisitRecordActivityBinding) inflateInternal(inflater, R.layout.visit_record_activity, null, false, component);
  }
}

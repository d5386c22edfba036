/*
 * Holds typed references to every id'd view of activity_report: an included white toolbar binding,
 * four text labels, six input fields, five lists and ten icons. The concrete subclass locates
 * these views and passes them to the protected constructor in the same order as the fields, and
 * each is stored once in a final field. Static inflate and bind overloads route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_report and return
 * the library's instance cast to this type. Callers then work with the fields directly.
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
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

/**
 * Binding for R.layout.activity_report.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {
  /**
   * A binding object for the included toolbar layout rather than a plain view; the subclass
   * registers it as a contained binding and forwards invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  /**
   * tvText1 to tvText4 take slots 2 to 5 of the subclass's array.
   */
  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  /**
   * Inputs are numbered from 0, unlike the other groups, which start at 1; etInput0 to etInput5
   * take slots 6 to 11.
   */
  @NonNull
  public final EditText etInput0;

  @NonNull
  public final EditText etInput1;

  @NonNull
  public final EditText etInput2;

  @NonNull
  public final EditText etInput3;

  @NonNull
  public final EditText etInput4;

  @NonNull
  public final EditText etInput5;

  /**
   * rvList1 to rvList5 take slots 12 to 16; as RecyclerViews they show nothing until the caller
   * supplies a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView rvList1;

  @NonNull
  public final RecyclerView rvList2;

  @NonNull
  public final RecyclerView rvList3;

  @NonNull
  public final RecyclerView rvList4;

  @NonNull
  public final RecyclerView rvList5;

  /**
   * ivIcon1 to ivIcon10 take slots 17 to 26, the last slots of the 27-entry array.
   */
  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final ImageView ivIcon5;

  @NonNull
  public final ImageView ivIcon6;

  @NonNull
  public final ImageView ivIcon7;

  @NonNull
  public final ImageView ivIcon8;

  @NonNull
  public final ImageView ivIcon9;

  @NonNull
  public final ImageView ivIcon10;

  /**
   * Parameters follow field order, so the subclass must pass views in exactly this sequence; many
   * neighbours share a type, so swapping two would still compile but wire the wrong view.
   */
  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount, CoreCommonToolbarWhiteBinding toolbar, TextView tvText1, TextView tvText2, TextView tvText3, TextView tvText4, EditText etInput0, EditText etInput1, EditText etInput2, EditText etInput3, EditText etInput4, EditText etInput5, RecyclerView rvList1, RecyclerView rvList2, RecyclerView rvList3, RecyclerView rvList4, RecyclerView rvList5, ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3, ImageView ivIcon4, ImageView ivIcon5, ImageView ivIcon6, ImageView ivIcon7, ImageView ivIcon8, ImageView ivIcon9, ImageView ivIcon10) {
    // The local field count tells the superclass how many observed fields to track; the subclass
    // passes 1, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.etInput0 = etInput0;
    this.etInput1 = etInput1;
    this.etInput2 = etInput2;
    this.etInput3 = etInput3;
    this.etInput4 = etInput4;
    this.etInput5 = etInput5;
    this.rvList1 = rvList1;
    this.rvList2 = rvList2;
    this.rvList3 = rvList3;
    this.rvList4 = rvList4;
    this.rvList5 = rvList5;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.ivIcon6 = ivIcon6;
    this.ivIcon7 = ivIcon7;
    this.ivIcon8 = ivIcon8;
    this.ivIcon9 = ivIcon9;
    this.ivIcon10 = ivIcon10;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and keeps the caller's parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_report and returns the concrete subclass; with attachToRoot true
    // the new root is added to root.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not applied until the view is
    // placed in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_report; the cast narrows the library's generic
    // result.
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}

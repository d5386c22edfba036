/*
 * Declares typed references to the views of the work_item_job_order layout: three texts, a
 * divider, three rows, an image grid, two label and value pairs, and the included top title
 * binding. A subclass maps these from the inflated layout and passes them through the protected
 * constructor, which only stores them. The static inflate overloads fill in the default component
 * and, in the short forms, a null parent before calling ViewDataBinding.inflateInternal with this
 * layout id. The bind overloads wrap a view already inflated from it.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.AutoSquareGridLayout;

public abstract class WorkItemJobOrderBinding extends ViewDataBinding {

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final AutoSquareGridLayout imageGrid;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final TextView secondValue;

  /**
   * Unlike the other fields, this is the binding of an included layout, so that layout's views are
   * reached through it.
   */
  @NonNull
  public final WorkItemCommonTopTitleBinding topTitle;

  @NonNull
  public final RelativeLayout thirdRow;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * Thirteen references arrive in this fixed order, which a subclass must match; they are stored
   * unchanged.
   */
  protected WorkItemJobOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView leftText, TextView middleText, TextView rightText, View divider,
                                    RelativeLayout firstRow, AutoSquareGridLayout imageGrid, RelativeLayout secondRow,
                                    TextView firstValue, TextView secondValue, WorkItemCommonTopTitleBinding topTitle,
                                    RelativeLayout thirdRow, TextView firstLabel, TextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.middleText = middleText;
    this.rightText = rightText;
    this.divider = divider;
    this.firstRow = firstRow;
    this.imageGrid = imageGrid;
    this.secondRow = secondRow;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.topTitle = topTitle;
    this.thirdRow = thirdRow;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @NonNull
  public static WorkItemJobOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WorkItemJobOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkItemJobOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.work_item_job_order, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WorkItemJobOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.work_item_job_order, null, false, component);
  }

  public static WorkItemJobOrderBinding bind(@NonNull View view) {
    // Uses the default component; the view should be a root of work_item_job_order.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkItemJobOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (WorkItemJobOrderBinding)bind(component, view, R.layout.work_item_job_order);
  }
}

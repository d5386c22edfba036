/*
 * Typed access to item_rv_cost_month_sub. The layout has a cost name and an amount, followed by
 * four LinearLayouts for Due, LateFee, Prec and Waiv, each paired with a name text and an amount
 * text. It has no included layouts or variables, so callers work on the views directly. The
 * inflate and bind overloads resolve R.layout.item_rv_cost_month_sub; those without a component
 * use DataBindingUtil's default.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.guanjia.R;

/**
 * Binding for R.layout.item_rv_cost_month_sub.
 */
public abstract class ItemRvCostMonthSubBinding extends ViewDataBinding {
  /**
   * Final and non-null, assigned once in the constructor.
   */
  @NonNull
  public final TextView tvCostName;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final LinearLayout layoutDueAmount;

  @NonNull
  public final TextView tvDueAmountName;

  @NonNull
  public final TextView tvDueAmount;

  @NonNull
  public final LinearLayout layoutLateFeeAmount;

  @NonNull
  public final TextView tvLateFeeAmountName;

  @NonNull
  public final TextView tvLateFeeAmount;

  @NonNull
  public final LinearLayout layoutPrecAmount;

  @NonNull
  public final TextView tvPrecAmountName;

  @NonNull
  public final TextView tvPrecAmount;

  @NonNull
  public final LinearLayout layoutWaivAmount;

  @NonNull
  public final TextView tvWaivAmountName;

  @NonNull
  public final TextView tvWaivAmount;

  /**
   * Takes the fourteen views in declaration order. The subclass passes slots 1 to 14 in the same
   * order, so reordering either side would swap views.
   */
  protected ItemRvCostMonthSubBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCostName, TextView tvAmount, LinearLayout layoutDueAmount, TextView tvDueAmountName, TextView tvDueAmount, LinearLayout layoutLateFeeAmount, TextView tvLateFeeAmountName, TextView tvLateFeeAmount, LinearLayout layoutPrecAmount, TextView tvPrecAmountName, TextView tvPrecAmount, LinearLayout layoutWaivAmount, TextView tvWaivAmountName, TextView tvWaivAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCostName = tvCostName;
    this.tvAmount = tvAmount;
    this.layoutDueAmount = layoutDueAmount;
    this.tvDueAmountName = tvDueAmountName;
    this.tvDueAmount = tvDueAmount;
    this.layoutLateFeeAmount = layoutLateFeeAmount;
    this.tvLateFeeAmountName = tvLateFeeAmountName;
    this.tvLateFeeAmount = tvLateFeeAmount;
    this.layoutPrecAmount = layoutPrecAmount;
    this.tvPrecAmountName = tvPrecAmountName;
    this.tvPrecAmount = tvPrecAmount;
    this.layoutWaivAmount = layoutWaivAmount;
    this.tvWaivAmountName = tvWaivAmountName;
    this.tvWaivAmount = tvWaivAmount;
  }

  /**
   * Supplies the default component; when attachToRoot is false, the parent only provides layout
   * parameters.
   */
  @NonNull
  public static ItemRvCostMonthSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit component; inflates R.layout.item_rv_cost_month_sub through
   * ViewDataBinding.inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ItemRvCostMonthSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvCostMonthSubBinding>inflateInternal(inflater, R.layout.item_rv_cost_month_sub, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment.
   */
  @NonNull
  public static ItemRvCostMonthSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCostMonthSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRvCostMonthSubBinding>inflateInternal(inflater, R.layout.item_rv_cost_month_sub, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemRvCostMonthSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result to this type.
   */
  @Deprecated
  public static ItemRvCostMonthSubBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvCostMonthSubBinding)bind(component, view, R.layout.item_rv_cost_month_sub);
  }
}

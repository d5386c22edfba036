/*
 * Holds typed references to the views of the grid_handover_result_activity layout and offers
 * static inflate and bind entry points for it. The protected constructor receives every view from
 * a subclass and keeps each in a public final field; the toolbar is held as its own
 * ToolbarWhiteBinding. Inflation goes through inflateInternal with
 * R.layout.grid_handover_result_activity, and binding goes through the base bind with the same
 * layout id. Overloads without a component use DataBindingUtil's default component.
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

public abstract class GridHandoverResultActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyTime;

  @NonNull
  public final TextView gridName;

  @NonNull
  public final TextView handoverReason;

  @NonNull
  public final TextView handoverTime;

  @NonNull
  public final TextView oldHousekeeperName;

  @NonNull
  public final TextView rejectReason;

  @NonNull
  public final LinearLayout rejectReasonItem;

  @NonNull
  public final TextView reviewTime;

  @NonNull
  public final LinearLayout reviewTimeItem;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusName;

  @NonNull
  public final RelativeLayout submitLayout;

  @NonNull
  public final TextView submitVerify;

  /**
   * Binding of the included toolbar layout, through which the toolbar's own views are reached.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * Parameters arrive in the alphabetical order of the fields, as the subclass passes them;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected GridHandoverResultActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView applyTime, TextView gridName, TextView handoverReason,
      TextView handoverTime, TextView oldHousekeeperName, TextView rejectReason,
      LinearLayout rejectReasonItem, TextView reviewTime, LinearLayout reviewTimeItem,
      ImageView statusIcon, TextView statusName, RelativeLayout submitLayout,
      TextView submitVerify, ToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyTime = applyTime;
    this.gridName = gridName;
    this.handoverReason = handoverReason;
    this.handoverTime = handoverTime;
    this.oldHousekeeperName = oldHousekeeperName;
    this.rejectReason = rejectReason;
    this.rejectReasonItem = rejectReasonItem;
    this.reviewTime = reviewTime;
    this.reviewTimeItem = reviewTimeItem;
    this.statusIcon = statusIcon;
    this.statusName = statusName;
    this.submitLayout = submitLayout;
    this.submitVerify = submitVerify;
    this.toolbar = toolbar;
  }

  @NonNull
  public static GridHandoverResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static GridHandoverResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the tree is returned unattached, and root only lends layout
    // parameters.
    return ViewDataBinding.<GridHandoverResultActivityBinding>inflateInternal(inflater, R.layout.grid_handover_result_activity, root, attachToRoot, component);
  }

  @NonNull
  public static GridHandoverResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static GridHandoverResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout parameters from a container until the
    // caller adds it to one.
    return ViewDataBinding.<GridHandoverResultActivityBinding>inflateInternal(inflater, R.layout.grid_handover_result_activity, null, false, component);
  }

  public static GridHandoverResultActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static GridHandoverResultActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated grid_handover_result_activity tree, cast down
    // from ViewDataBinding.
    return (GridHandoverResultActivityBinding)bind(component, view, R.layout.grid_handover_result_activity);
  }
}

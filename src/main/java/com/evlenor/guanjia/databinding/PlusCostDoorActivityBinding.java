/*
 * Holds the views of the plus_cost_door_activity layout as public final fields and creates
 * instances of itself from that layout. Each inflate or bind path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.plus_cost_door_activity, and the short
 * overloads first supply DataBindingUtil's default component. A subclass such as
 * PlusCostDoorActivityBindingImpl fills the fields through the protected constructor.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public abstract class PlusCostDoorActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView iconAddress;

  @NonNull
  public final RelativeLayout targetLayout;

  @NonNull
  public final RelativeLayout timeLayout;

  /**
   * An included layout's binding, not a view; the toolbar's own views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameAddressText;

  @NonNull
  public final TextView targetText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView amountLabelText;

  @NonNull
  public final TextView dateLabelText;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final TextView modeLabelText;

  @NonNull
  public final TextView targetLabelText;

  /**
   * Arguments are matched by position, so a subclass must pass its views in exactly this order;
   * _localFieldCount is handed on to ViewDataBinding for its observed fields.
   */
  protected PlusCostDoorActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ImageView iconAddress, RelativeLayout targetLayout,
      RelativeLayout timeLayout, ToolbarWhiteBinding toolbar, TextView dateText,
      TextView nameAddressText, TextView targetText, TextView amountText,
      TextView amountLabelText, TextView dateLabelText, TextView modeText,
      TextView modeLabelText, TextView targetLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.iconAddress = iconAddress;
    this.targetLayout = targetLayout;
    this.timeLayout = timeLayout;
    this.toolbar = toolbar;
    this.dateText = dateText;
    this.nameAddressText = nameAddressText;
    this.targetText = targetText;
    this.amountText = amountText;
    this.amountLabelText = amountLabelText;
    this.dateLabelText = dateLabelText;
    this.modeText = modeText;
    this.modeLabelText = modeLabelText;
    this.targetLabelText = targetLabelText;
  }

  @NonNull
  public static PlusCostDoorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusCostDoorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means LayoutInflater applies none of the root
    // element's layout_ attributes and the caller must attach the returned root.
    return ViewDataBinding.<PlusCostDoorActivityBinding>inflateInternal(inflater, R.layout.plus_cost_door_activity, null, false, component);
  }

  @NonNull
  public static PlusCostDoorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusCostDoorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlusCostDoorActivityBinding>inflateInternal(inflater, R.layout.plus_cost_door_activity, root, attachToRoot, component);
  }

  public static PlusCostDoorActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusCostDoorActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from plus_cost_door_activity, so the
    // library returns this layout's binding type.
    return (PlusCostDoorActivityBinding)bind(component, view, R.layout.plus_cost_door_activity);
  }
}

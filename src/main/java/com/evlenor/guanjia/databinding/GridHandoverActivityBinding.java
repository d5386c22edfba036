/*
 * Declares the typed view references for the grid_handover_activity layout and the static ways to
 * obtain a binding for it. Subclasses supply each view through the protected constructor, which
 * stores them in public final fields, the toolbar included as its own binding. The inflate
 * overloads build the view tree from R.layout.grid_handover_activity through inflateInternal, and
 * the bind overloads attach to a tree that was already inflated. Overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public abstract class GridHandoverActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView gridValue;

  @NonNull
  public final TextView inputCount;

  @NonNull
  public final TextView nameAndPhone;

  @NonNull
  public final LinearLayout newHousekeeperItem;

  @NonNull
  public final TextView newHousekeeperValue;

  @NonNull
  public final TextView projectValue;

  @NonNull
  public final EditText reasonInput;

  @NonNull
  public final LinearLayout reasonInputItem;

  @NonNull
  public final LinearLayout reasonItem;

  @NonNull
  public final TextView reasonValue;

  @NonNull
  public final TextView submitVerify;

  @NonNull
  public final LinearLayout timeItem;

  @NonNull
  public final TextView timeValue;

  /**
   * Binding of the included toolbar layout, not a plain View; the toolbar's views are reached
   * through its own fields.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final RelativeLayout verifySubmitLayout;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks, passed to
   * ViewDataBinding unchanged; each view argument is stored as given, in the order the subclass
   * passes them.
   */
  protected GridHandoverActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gridValue, TextView inputCount, TextView nameAndPhone,
      LinearLayout newHousekeeperItem, TextView newHousekeeperValue, TextView projectValue,
      EditText reasonInput, LinearLayout reasonInputItem, LinearLayout reasonItem,
      TextView reasonValue, TextView submitVerify, LinearLayout timeItem, TextView timeValue,
      ToolbarWhiteBinding toolbar, RelativeLayout verifySubmitLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridValue = gridValue;
    this.inputCount = inputCount;
    this.nameAndPhone = nameAndPhone;
    this.newHousekeeperItem = newHousekeeperItem;
    this.newHousekeeperValue = newHousekeeperValue;
    this.projectValue = projectValue;
    this.reasonInput = reasonInput;
    this.reasonInputItem = reasonInputItem;
    this.reasonItem = reasonItem;
    this.reasonValue = reasonValue;
    this.submitVerify = submitVerify;
    this.timeItem = timeItem;
    this.timeValue = timeValue;
    this.toolbar = toolbar;
    this.verifySubmitLayout = verifySubmitLayout;
  }

  @NonNull
  public static GridHandoverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static GridHandoverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<GridHandoverActivityBinding>inflateInternal(inflater, R.layout.grid_handover_activity, root, attachToRoot, component);
  }

  @NonNull
  public static GridHandoverActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static GridHandoverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view hierarchy itself.
    return ViewDataBinding.<GridHandoverActivityBinding>inflateInternal(inflater, R.layout.grid_handover_activity, null, false, component);
  }

  public static GridHandoverActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static GridHandoverActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a grid_handover_activity tree; the result of the base bind is cast
    // down from ViewDataBinding.
    return (GridHandoverActivityBinding)bind(component, view, R.layout.grid_handover_activity);
  }
}

/*
 * Holds typed references to the five tagged views of the precinct_housedetail_customer_header
 * layout, and offers static entry points that either inflate that layout or bind a view already
 * inflated from it. The helpers without a component argument fetch DataBindingUtil's default
 * component and delegate to the component variants. Those variants pass this layout's id to
 * inflateInternal or bind. The concrete subclass picks the views out of its mapped array and hands
 * them in through the protected constructor.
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
import com.google.android.flexbox.FlexboxLayout;

public abstract class PrecinctHousedetailCustomerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView noDemandTagTips;

  @NonNull
  public final TextView noHouseTagTips;

  @NonNull
  public final FlexboxLayout tagDemand;

  @NonNull
  public final FlexboxLayout tagHouse;

  @NonNull
  public final LinearLayout tagTitle;

  /**
   * The views arrive in the parameter order shown, which is not the order of the layout.
   * _localFieldCount is the number of observed fields, and the subclass passes zero for it.
   */
  protected PrecinctHousedetailCustomerHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noDemandTagTips, TextView noHouseTagTips,
      FlexboxLayout tagDemand, FlexboxLayout tagHouse, LinearLayout tagTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDemandTagTips = noDemandTagTips;
    this.noHouseTagTips = noHouseTagTips;
    this.tagDemand = tagDemand;
    this.tagHouse = tagHouse;
    this.tagTitle = tagTitle;
  }

  @NonNull
  public static PrecinctHousedetailCustomerHeaderBinding inflateView(
      @NonNull LayoutInflater inflater) {
    // Same as inflateViewComponent with the default component, so a caller never has to choose
    // one.
    return inflateViewComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrecinctHousedetailCustomerHeaderBinding inflateViewAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrecinctHousedetailCustomerHeaderBinding inflateViewComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach set to false gives a detached hierarchy, and the root's layout
    // params are not resolved against any container.
    return ViewDataBinding.<PrecinctHousedetailCustomerHeaderBinding>inflateInternal(inflater, R.layout.precinct_housedetail_customer_header, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PrecinctHousedetailCustomerHeaderBinding inflateViewAttachComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root at once; with false, root is only
    // used to build layout params.
    return ViewDataBinding.<PrecinctHousedetailCustomerHeaderBinding>inflateInternal(inflater, R.layout.precinct_housedetail_customer_header, root, attachToRoot, component);
  }

  public static PrecinctHousedetailCustomerHeaderBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrecinctHousedetailCustomerHeaderBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The result of bind is cast to this type, so the view passed in must come from this same
    // layout.
    return (PrecinctHousedetailCustomerHeaderBinding)bind(component, view, R.layout.precinct_housedetail_customer_header);
  }
}

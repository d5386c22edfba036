/*
 * Holds typed references to the refresh container and vertical list of the
 * precinct_housedetail_record_fragment layout. It also offers static helpers that inflate that
 * layout or bind an existing view of it. Each helper without a component fetches the default
 * component and forwards to a component variant, which passes this layout's id to inflateInternal
 * or bind. The subclass fills the two fields from its mapped view array.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class PrecinctHousedetailRecordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearVerticalRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * recyclerView comes before smartRefreshLayout in the parameter list, and the subclass depends
   * on that order when it casts its array slots.
   */
  protected PrecinctHousedetailRecordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearVerticalRecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static PrecinctHousedetailRecordFragmentBinding inflateView(
      @NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which makes it equal to calling
    // inflateViewComponent with that value.
    return inflateViewComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrecinctHousedetailRecordFragmentBinding inflateViewAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrecinctHousedetailRecordFragmentBinding inflateViewComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the fragment code decides where the returned root goes.
    return ViewDataBinding.<PrecinctHousedetailRecordFragmentBinding>inflateInternal(inflater, R.layout.precinct_housedetail_record_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PrecinctHousedetailRecordFragmentBinding inflateViewAttachComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passing the caller's container lets the root's layout params be computed against it, whether
    // or not it is attached.
    return ViewDataBinding.<PrecinctHousedetailRecordFragmentBinding>inflateInternal(inflater, R.layout.precinct_housedetail_record_fragment, root, attachToRoot, component);
  }

  public static PrecinctHousedetailRecordFragmentBinding bindView(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrecinctHousedetailRecordFragmentBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from precinct_housedetail_record_fragment.
    return (PrecinctHousedetailRecordFragmentBinding)bind(component, view, R.layout.precinct_housedetail_record_fragment);
  }
}

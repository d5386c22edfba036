/*
 * Declares the public view fields of the work_item_house_identification layout (content, line,
 * status, time and the included top title) and the static factories for it. The inflate overloads
 * default the component and, in the short forms, the parent, then call
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads take a view already
 * inflated from it. The protected constructor receives the views a subclass has mapped.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public abstract class WorkItemHouseIdentificationBinding extends ViewDataBinding {

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  /**
   * This is the included layout's binding, not a view.
   */
  @NonNull
  public final WorkItemCommonTopTitleBinding topTitle;

  /**
   * The parameter order differs from the sibling bindings, with content first and top title last;
   * subclasses must match it.
   */
  protected WorkItemHouseIdentificationBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, TextView contentText, View lineView, TextView statusText,
                                               TextView timeText, WorkItemCommonTopTitleBinding topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.lineView = lineView;
    this.statusText = statusText;
    this.timeText = timeText;
    this.topTitle = topTitle;
  }

  @NonNull
  public static WorkItemHouseIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WorkItemHouseIdentificationBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkItemHouseIdentificationBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.work_item_house_identification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WorkItemHouseIdentificationBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
    // With a null parent and no attach, the returned root is left for the caller to place.
    return ViewDataBinding.inflateInternal(inflater, R.layout.work_item_house_identification, null, false, component);
  }

  public static WorkItemHouseIdentificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkItemHouseIdentificationBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
    // Casts the generic result; the view is meant to be a root of work_item_house_identification.
    return (WorkItemHouseIdentificationBinding)bind(component, view, R.layout.work_item_house_identification);
  }
}

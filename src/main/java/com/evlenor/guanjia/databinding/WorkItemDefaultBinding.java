/*
 * Declares the public view fields of the work_item_default layout (line, time, content and the
 * included top title) along with static factories. The inflate overloads fill in the default
 * component, and for the short forms no parent, before ViewDataBinding.inflateInternal inflates
 * that layout. The bind overloads wrap an existing root view. A subclass supplies the mapped views
 * through the protected constructor.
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

public abstract class WorkItemDefaultBinding extends ViewDataBinding {

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView timeText;

  /**
   * This is a nested binding for the included layout, not a plain view.
   */
  @NonNull
  public final WorkItemCommonTopTitleBinding topTitle;

  @NonNull
  public final TextView contentText;

  /**
   * Subclasses pass the observed local field count and the views in this order.
   */
  protected WorkItemDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   View lineView, TextView timeText, WorkItemCommonTopTitleBinding topTitle, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineView = lineView;
    this.timeText = timeText;
    this.topTitle = topTitle;
    this.contentText = contentText;
  }

  @NonNull
  public static WorkItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WorkItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.work_item_default, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WorkItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
    // With a null parent and false attach, the caller adds the returned root to a hierarchy
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.work_item_default, null, false, component);
  }

  public static WorkItemDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkItemDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be a root inflated from work_item_default for the cast to this type to hold.
    return (WorkItemDefaultBinding)bind(component, view, R.layout.work_item_default);
  }
}

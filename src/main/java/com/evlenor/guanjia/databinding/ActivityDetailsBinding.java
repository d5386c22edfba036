/*
 * Base binding type for R.layout.activity_details. Public final fields give typed access to the
 * included toolbar binding and the ten views with ids, and the static inflate and bind methods
 * create an instance through ViewDataBinding. ActivityDetailsBindingImpl fills every field through
 * the protected constructor, passing the arguments in the constructor's parameter order.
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
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

/**
 * Binding for R.layout.activity_details.
 */
public abstract class ActivityDetailsBinding extends ViewDataBinding {
  /**
   * This is the included toolbar's own binding, not a View, so the toolbar's views are reached
   * through its fields.
   */
  @NonNull
  public final CoreCommonToolbarWhiteBinding titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final LinearLayout llAuditStatus;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final LinearLayout llProcessed;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvRefuse;

  /**
   * The constructor only stores the views. _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass watches; ActivityDetailsBindingImpl passes 1, for the toolbar.
   */
  protected ActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, CoreCommonToolbarWhiteBinding titleBar, TextView tvName, TextView tvPhone, TextView tvIdentity, TextView tvAddress, LinearLayout llAuditStatus, TextView tvAuditStatus, LinearLayout llProcessed, LinearLayout llOperation, TextView tvAgree, TextView tvRefuse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvIdentity = tvIdentity;
    this.tvAddress = tvAddress;
    this.llAuditStatus = llAuditStatus;
    this.tvAuditStatus = tvAuditStatus;
    this.llProcessed = llProcessed;
    this.llOperation = llOperation;
    this.tvAgree = tvAgree;
    this.tvRefuse = tvRefuse;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which is null unless one has
    // been set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_details and returns its binding. When attachToRoot is false, the root is
    // used only to resolve the layout params and the view is not added to it.
    return ViewDataBinding.<ActivityDetailsBinding>inflateInternal(inflater, R.layout.activity_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached and the layout_ attributes on its root
    // are not resolved against a parent.
    return ViewDataBinding.<ActivityDetailsBinding>inflateInternal(inflater, R.layout.activity_details, null, false, component);
  }

  public static ActivityDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an already inflated activity_details.
    return (ActivityDetailsBinding)bind(component, view, R.layout.activity_details);
  }
}

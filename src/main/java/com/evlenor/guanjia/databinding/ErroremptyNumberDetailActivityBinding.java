/*
 * Abstract data-binding class for errorempty_number_detail_activity, holding final references to
 * the included ToolbarWhiteBinding and eighteen views. Those views are two linear layouts, two
 * edit texts and fourteen text views. Most fields carry an unhandle or handle prefix, and each
 * prefix group has one LinearLayout field. Instances come only from the static inflate and bind
 * factories. These pass the layout id to ViewDataBinding so the concrete subclass is built and
 * supplies the views to the protected constructor.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

/**
 * Typed access to errorempty_number_detail_activity: the record shown in its unhandled form (with the correction inputs) or its handled form.
 */
public abstract class ErroremptyNumberDetailActivityBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view; the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final ToolbarWhiteBinding titleBar;

  @NonNull
  public final LinearLayout unhandleLayout;

  @NonNull
  public final TextView unhandleDisplayName;

  @NonNull
  public final TextView unhandleCustomerName;

  @NonNull
  public final TextView unhandleWrongNum;

  @NonNull
  public final TextView unhandleReason;

  @NonNull
  public final TextView unhandleOtherInfo;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final LinearLayout handleLayout;

  @NonNull
  public final TextView handleDisplayName;

  @NonNull
  public final TextView handleCustomerName;

  @NonNull
  public final TextView handleWrongNum;

  @NonNull
  public final TextView handleRightNum;

  @NonNull
  public final TextView handleReason;

  @NonNull
  public final TextView handleOtherInfo;

  @NonNull
  public final TextView handleProcessTime;

  @NonNull
  public final TextView handleRemark;

  /**
   * Parameters are in alphabetical order.
   */
  protected ErroremptyNumberDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView handleCustomerName,
      TextView handleDisplayName,
      LinearLayout handleLayout,
      TextView handleOtherInfo,
      TextView handleProcessTime,
      TextView handleReason,
      TextView handleRemark,
      TextView handleRightNum,
      TextView handleWrongNum,
      EditText phoneEdit,
      EditText remarkEdit,
      TextView submitButton,
      ToolbarWhiteBinding titleBar,
      TextView unhandleCustomerName,
      TextView unhandleDisplayName,
      LinearLayout unhandleLayout,
      TextView unhandleOtherInfo,
      TextView unhandleReason,
      TextView unhandleWrongNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.unhandleLayout = unhandleLayout;
    this.unhandleDisplayName = unhandleDisplayName;
    this.unhandleCustomerName = unhandleCustomerName;
    this.unhandleWrongNum = unhandleWrongNum;
    this.unhandleReason = unhandleReason;
    this.unhandleOtherInfo = unhandleOtherInfo;
    this.phoneEdit = phoneEdit;
    this.remarkEdit = remarkEdit;
    this.submitButton = submitButton;
    this.handleLayout = handleLayout;
    this.handleDisplayName = handleDisplayName;
    this.handleCustomerName = handleCustomerName;
    this.handleWrongNum = handleWrongNum;
    this.handleRightNum = handleRightNum;
    this.handleReason = handleReason;
    this.handleOtherInfo = handleOtherInfo;
    this.handleProcessTime = handleProcessTime;
    this.handleRemark = handleRemark;
  }

  @NonNull
  public static ErroremptyNumberDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ErroremptyNumberDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the inflated view to root at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErroremptyNumberDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument goes straight to inflateInternal along with the layout id.
    return ViewDataBinding.<ErroremptyNumberDetailActivityBinding>inflateInternal(inflater, R.layout.errorempty_number_detail_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ErroremptyNumberDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so nothing is attached.
    return ViewDataBinding.<ErroremptyNumberDetailActivityBinding>inflateInternal(inflater, R.layout.errorempty_number_detail_activity, null, false, component);
  }

  public static ErroremptyNumberDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErroremptyNumberDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an errorempty_number_detail_activity layout.
    return (ErroremptyNumberDetailActivityBinding)bind(component, view, R.layout.errorempty_number_detail_activity);
  }
}

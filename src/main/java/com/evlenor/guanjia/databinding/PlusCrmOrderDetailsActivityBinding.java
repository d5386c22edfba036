/*
 * Declares view references for the order-details layout, along with static entry points that
 * inflate it or attach to a view already inflated from it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.plus_crm_order_details_activity. Each uses DataBindingUtil's default component unless
 * one is passed in. The concrete subclass finds the views and hands them to the protected
 * constructor, which stores each in a public final field.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.AutoSquareGridLayout;
import com.evlenor.guanjia.baselib.views.RoundImageView;

/**
 * Several field names differ from the view ids they are read from. The subclass maps them by slot;
 * for example, moreIcon comes from R.id.ivMore and ivAvatar from R.id.rivHeadImg.
 */
public abstract class PlusCrmOrderDetailsActivityBinding extends ViewDataBinding {
  /**
   * Read from R.id.btnSend.
   */
  @NonNull
  public final Button sendButton;

  /**
   * A FrameLayout read from R.id.flButtons.
   */
  @NonNull
  public final FrameLayout llBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llClose;

  /**
   * Read from R.id.llCloseInfo.
   */
  @NonNull
  public final LinearLayout llCloseMsg;

  /**
   * Read from R.id.llComplete.
   */
  @NonNull
  public final LinearLayout llDoneMsg;

  /**
   * Read from R.id.llContact.
   */
  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RoundImageView ivAvatar;

  /**
   * A RelativeLayout read from R.id.rlCustomer.
   */
  @NonNull
  public final RelativeLayout llRegion;

  @NonNull
  public final AutoSquareGridLayout rvCloseImage;

  @NonNull
  public final AutoSquareGridLayout rvCompleteImage;

  @NonNull
  public final AutoSquareGridLayout rvImage;

  @NonNull
  public final RecyclerView rvProgress;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvCloseContent;

  /**
   * Read from R.id.tvCompleteDate; tvDoneContent below comes from R.id.tvCompleteMsg.
   */
  @NonNull
  public final TextView tvDoneTime;

  @NonNull
  public final TextView tvDoneContent;

  /**
   * Reads R.id.tvContact, while the tvContact field below reads R.id.tvPhone.
   */
  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvContact;

  /**
   * Read from R.id.tvPrice.
   */
  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read from R.id.tvType.
   */
  @NonNull
  public final TextView tvJobType;

  /**
   * Views are stored by position, so the subclass passes its slots in exactly this order. It
   * passes 0 for _localFieldCount, so no observed-field listener slots are allocated.
   */
  protected PlusCrmOrderDetailsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button sendButton, FrameLayout llBottom, ImageView ivBack,
      ImageView moreIcon, LinearLayout llAction, LinearLayout llClose,
      LinearLayout llCloseMsg, LinearLayout llDoneMsg, LinearLayout llCall,
      LinearLayout contentLayout, RoundImageView ivAvatar, RelativeLayout llRegion,
      AutoSquareGridLayout rvCloseImage, AutoSquareGridLayout rvCompleteImage,
      AutoSquareGridLayout rvImage, RecyclerView rvProgress, TextView tvAction,
      TextView tvAddress, TextView tvCloseTime, TextView tvCloseContent, TextView tvDoneTime,
      TextView tvDoneContent, TextView contactText, TextView tvContent, TextView tvName,
      TextView tvContact, TextView tvCost, TextView tvStatus, TextView tvTitle,
      TextView tvJobType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = sendButton;
    this.llBottom = llBottom;
    this.ivBack = ivBack;
    this.moreIcon = moreIcon;
    this.llAction = llAction;
    this.llClose = llClose;
    this.llCloseMsg = llCloseMsg;
    this.llDoneMsg = llDoneMsg;
    this.llCall = llCall;
    this.contentLayout = contentLayout;
    this.ivAvatar = ivAvatar;
    this.llRegion = llRegion;
    this.rvCloseImage = rvCloseImage;
    this.rvCompleteImage = rvCompleteImage;
    this.rvImage = rvImage;
    this.rvProgress = rvProgress;
    this.tvAction = tvAction;
    this.tvAddress = tvAddress;
    this.tvCloseTime = tvCloseTime;
    this.tvCloseContent = tvCloseContent;
    this.tvDoneTime = tvDoneTime;
    this.tvDoneContent = tvDoneContent;
    this.contactText = contactText;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvContact = tvContact;
    this.tvCost = tvCost;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvJobType = tvJobType;
  }

  /**
   * Delegates with DataBindingUtil's default component, which is null unless one was registered.
   */
  @NonNull
  public static PlusCrmOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlusCrmOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned view is detached and has no parent layout
    // params.
    return (PlusCrmOrderDetailsActivityBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.plus_crm_order_details_activity, null, false, component);
  }

  @NonNull
  public static PlusCrmOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the parent's layout params apply; attachToRoot decides whether the view is
    // also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlusCrmOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PlusCrmOrderDetailsActivityBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.plus_crm_order_details_activity, root, attachToRoot, component);
  }

  public static PlusCrmOrderDetailsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusCrmOrderDetailsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PlusCrmOrderDetailsActivityBinding)ViewDataBinding.bind(component, view, R.layout.plus_crm_order_details_activity);
  }
}

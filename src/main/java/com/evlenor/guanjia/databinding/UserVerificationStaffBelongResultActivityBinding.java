/*
 * Gives typed access to twenty-four views of the user_verification_staff_belong_result_activity
 * layout. These are a status icon and name, value texts with question-mark icons, row layouts for
 * area, role, grid and reject reason, a pending-review tip, a time value, an info card and a
 * submit bar. The static inflate and bind methods pass
 * R.layout.user_verification_staff_belong_result_activity to the data binding library. The library
 * returns the Impl, whose constructor supplies all twenty-four views here.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public abstract class UserVerificationStaffBelongResultActivityBinding extends ViewDataBinding {
  /**
   * The Impl fills this field from the view with id area_belong_value, slot 15.
   */
  @NonNull
  public final TextView areaBelongValue;

  @NonNull
  public final LinearLayout areaItem;

  @NonNull
  public final ImageView areaQa;

  /**
   * Taken from id close, the last slot, 24, in the Impl's table.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout gridItem;

  @NonNull
  public final TextView gridValue;

  /**
   * Comes from the view with id info_layout, which must be a CardView, or the Impl's cast fails.
   */
  @NonNull
  public final CardView infoCard;

  @NonNull
  public final ImageView nameQa;

  @NonNull
  public final TextView nameValue;

  /**
   * Comes from pending_review_tips, slot 23. Like every field, it is final and set only in the
   * constructor.
   */
  @NonNull
  public final TextView pendingReviewTips;

  @NonNull
  public final TextView positionBelongValue;

  @NonNull
  public final ImageView positionQa;

  /**
   * reject_reason_item must be a LinearLayout and reject_reason_value a TextView for the Impl's
   * casts to pass.
   */
  @NonNull
  public final LinearLayout rejectReasonItem;

  @NonNull
  public final TextView rejectReasonValue;

  @NonNull
  public final LinearLayout roleItem;

  @NonNull
  public final TextView roleValue;

  /**
   * Taken from the id scrollView and cast to the androidx NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusName;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView submit;

  /**
   * Filled from submit_layout, slot 1, which must be a RelativeLayout. The submit TextView comes
   * from slot 2.
   */
  @NonNull
  public final RelativeLayout submitLayout;

  /**
   * Comes from time_value, slot 20. It is the only value text without a matching row layout field.
   */
  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView title;

  protected UserVerificationStaffBelongResultActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView areaBelongValue, LinearLayout areaItem, ImageView areaQa,
      ImageView closeIcon, LinearLayout gridItem, TextView gridValue, CardView infoCard,
      ImageView nameQa, TextView nameValue, TextView pendingReviewTips, TextView positionBelongValue,
      ImageView positionQa, LinearLayout rejectReasonItem, TextView rejectReasonValue,
      LinearLayout roleItem, TextView roleValue, NestedScrollView scrollView, ImageView statusIcon,
      TextView statusName, TextView subTitle, TextView submit, RelativeLayout submitLayout,
      TextView timeValue, TextView title) {
    // Stores the views in parameter order. Many adjacent parameters are TextViews or ImageViews,
    // so a swapped argument still compiles but points a field at the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaBelongValue = areaBelongValue;
    this.areaItem = areaItem;
    this.areaQa = areaQa;
    this.closeIcon = closeIcon;
    this.gridItem = gridItem;
    this.gridValue = gridValue;
    this.infoCard = infoCard;
    this.nameQa = nameQa;
    this.nameValue = nameValue;
    this.pendingReviewTips = pendingReviewTips;
    this.positionBelongValue = positionBelongValue;
    this.positionQa = positionQa;
    this.rejectReasonItem = rejectReasonItem;
    this.rejectReasonValue = rejectReasonValue;
    this.roleItem = roleItem;
    this.roleValue = roleValue;
    this.scrollView = scrollView;
    this.statusIcon = statusIcon;
    this.statusName = statusName;
    this.subTitle = subTitle;
    this.submit = submit;
    this.submitLayout = submitLayout;
    this.timeValue = timeValue;
    this.title = title;
  }

  @NonNull
  public static UserVerificationStaffBelongResultActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component, and the layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserVerificationStaffBelongResultActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets LayoutInflater apply the root's layout_ attributes. attachToRoot
    // decides whether the view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserVerificationStaffBelongResultActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<UserVerificationStaffBelongResultActivityBinding>inflateInternal(inflater, R.layout.user_verification_staff_belong_result_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserVerificationStaffBelongResultActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attach, so getRoot() must be added to a parent by the caller.
    return ViewDataBinding.<UserVerificationStaffBelongResultActivityBinding>inflateInternal(inflater, R.layout.user_verification_staff_belong_result_activity, null, false, component);
  }

  public static UserVerificationStaffBelongResultActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserVerificationStaffBelongResultActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns an existing binding if the view already has one. The cast assumes it
    // belongs to this layout.
    return (UserVerificationStaffBelongResultActivityBinding)bind(component, view, R.layout.user_verification_staff_belong_result_activity);
  }
}

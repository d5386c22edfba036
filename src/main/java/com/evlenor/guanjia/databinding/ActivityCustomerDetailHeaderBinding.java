/*
 * Declares typed fields for the fifteen id-bearing views of the customer detail header layout: ten
 * TextViews, an ImageView, a RoundImageView, a RecyclerView, a LinearLayout and a RelativeLayout.
 * It also offers static entry points that inflate or bind that layout. Each of them ends in the
 * library's inflateInternal or bind with R.layout.activity_customer_detail_header. The variants
 * without a component pass DataBindingUtil's default component. The concrete subclass looks up the
 * views and hands them to the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.RoundImageView;

public abstract class ActivityCustomerDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView birthdayView;

  @NonNull
  public final TextView editInfoView;

  @NonNull
  public final TextView editLabelView;

  @NonNull
  public final RoundImageView iconView;

  @NonNull
  public final TextView inviteView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView noPersonalLabelTips;

  @NonNull
  public final RecyclerView personalLabel;

  @NonNull
  public final LinearLayout personalLabelLayout;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final RelativeLayout phoneItemLayout;

  @NonNull
  public final TextView remarkView;

  @NonNull
  public final TextView remarkTitleView;

  @NonNull
  public final TextView sendMessageView;

  @NonNull
  public final ImageView sexView;

  /**
   * Ten of the parameters are TextViews, so swapping two of them still compiles; the subclass must
   * pass views in exactly this parameter order, or a view lands in the wrong field.
   */
  protected ActivityCustomerDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView birthdayView, TextView editInfoView, TextView editLabelView,
      RoundImageView iconView, TextView inviteView, TextView nameView, TextView noPersonalLabelTips,
      RecyclerView personalLabel, LinearLayout personalLabelLayout, TextView phoneView,
      RelativeLayout phoneItemLayout, TextView remarkView, TextView remarkTitleView,
      TextView sendMessageView, ImageView sexView) {
    // The local field count comes from the subclass; the header implementation passes 0 because it
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayView = birthdayView;
    this.editInfoView = editInfoView;
    this.editLabelView = editLabelView;
    this.iconView = iconView;
    this.inviteView = inviteView;
    this.nameView = nameView;
    this.noPersonalLabelTips = noPersonalLabelTips;
    this.personalLabel = personalLabel;
    this.personalLabelLayout = personalLabelLayout;
    this.phoneView = phoneView;
    this.phoneItemLayout = phoneItemLayout;
    this.remarkView = remarkView;
    this.remarkTitleView = remarkTitleView;
    this.sendMessageView = sendMessageView;
    this.sexView = sexView;
  }

  @NonNull
  public static ActivityCustomerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerDetailHeaderBinding>inflateInternal(inflater, R.layout.activity_customer_detail_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityCustomerDetailHeaderBinding>inflateInternal(inflater, R.layout.activity_customer_detail_header, null, false, component);
  }

  public static ActivityCustomerDetailHeaderBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerDetailHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library picks the binding class from the layout id passed here.
    return (ActivityCustomerDetailHeaderBinding)bind(component, view, R.layout.activity_customer_detail_header);
  }
}

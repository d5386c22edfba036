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
 * Typed holder for the views of R.layout.plus_crm_order_details_activity. Every field is final and
 * fixed at construction.
 */
public abstract class PlusCrmOrderDetailsActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button sendButton;

  @NonNull
  public final FrameLayout buttonsFrame;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final LinearLayout closeInfoLayout;

  @NonNull
  public final LinearLayout completeLayout;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RoundImageView headImage;

  @NonNull
  public final RelativeLayout customerLayout;

  /**
   * The three image grids are AutoSquareGridLayout, not RecyclerView. Code that fills them cannot
   * use an adapter.
   */
  @NonNull
  public final AutoSquareGridLayout closeImageGrid;

  @NonNull
  public final AutoSquareGridLayout completeImageGrid;

  @NonNull
  public final AutoSquareGridLayout imageGrid;

  /**
   * This is the only RecyclerView in the layout.
   */
  @NonNull
  public final RecyclerView progressList;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView closeDateText;

  @NonNull
  public final TextView closeMsgText;

  @NonNull
  public final TextView completeDateText;

  @NonNull
  public final TextView completeMsgText;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  /**
   * Order matters: the arguments run through fourteen TextView parameters in a row, so a swap
   * compiles but binds the wrong text view. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected PlusCrmOrderDetailsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button sendButton, FrameLayout buttonsFrame, ImageView backIcon,
      ImageView moreIcon, LinearLayout actionLayout, LinearLayout closeLayout,
      LinearLayout closeInfoLayout, LinearLayout completeLayout, LinearLayout contactLayout,
      LinearLayout contentLayout, RoundImageView headImage, RelativeLayout customerLayout,
      AutoSquareGridLayout closeImageGrid, AutoSquareGridLayout completeImageGrid,
      AutoSquareGridLayout imageGrid, RecyclerView progressList, TextView actionText,
      TextView addressText, TextView closeDateText, TextView closeMsgText, TextView completeDateText,
      TextView completeMsgText, TextView contactText, TextView contentText, TextView nameText,
      TextView phoneText, TextView priceText, TextView statusText, TextView titleText,
      TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = sendButton;
    this.buttonsFrame = buttonsFrame;
    this.backIcon = backIcon;
    this.moreIcon = moreIcon;
    this.actionLayout = actionLayout;
    this.closeLayout = closeLayout;
    this.closeInfoLayout = closeInfoLayout;
    this.completeLayout = completeLayout;
    this.contactLayout = contactLayout;
    this.contentLayout = contentLayout;
    this.headImage = headImage;
    this.customerLayout = customerLayout;
    this.closeImageGrid = closeImageGrid;
    this.completeImageGrid = completeImageGrid;
    this.imageGrid = imageGrid;
    this.progressList = progressList;
    this.actionText = actionText;
    this.addressText = addressText;
    this.closeDateText = closeDateText;
    this.closeMsgText = closeMsgText;
    this.completeDateText = completeDateText;
    this.completeMsgText = completeMsgText;
    this.contactText = contactText;
    this.contentText = contentText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.typeText = typeText;
  }

  /**
   * Inflates with no parent, so the root element's layout params are not applied until the view is
   * added to a container.
   */
  @NonNull
  public static PlusCrmOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit, possibly null, binding component.
   */
  @Deprecated
  @NonNull
  public static PlusCrmOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PlusCrmOrderDetailsActivityBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.plus_crm_order_details_activity, null, false, component);
  }

  /**
   * With attachToRoot false, root only supplies layout params. With true, the inflated root is
   * also added to root.
   */
  @NonNull
  public static PlusCrmOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that passes root, attachToRoot and component through unchanged.
   */
  @Deprecated
  @NonNull
  public static PlusCrmOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PlusCrmOrderDetailsActivityBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.plus_crm_order_details_activity, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view, which must be the root of plus_crm_order_details_activity.
   */
  public static PlusCrmOrderDetailsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component. The layout id is fixed.
   */
  @Deprecated
  public static PlusCrmOrderDetailsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PlusCrmOrderDetailsActivityBinding)ViewDataBinding.bind(component, view, R.layout.plus_crm_order_details_activity);
  }
}

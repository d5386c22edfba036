/*
 * Holds typed references to nine views of core_share_wechat_dialog_layout, each assigned once by
 * the constructor and never reassigned. Callers obtain an instance through the inflate overloads,
 * which pass this layout's id to ViewDataBinding.inflateInternal and substitute DataBindingUtil's
 * default component when none is given. They can also use bind, which wraps a tree already
 * inflated from the same layout. Because the field names describe the dialog's use rather than the
 * layout ids, the class comment's mapping is needed to find the view each field holds.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.lib.core.R;

/**
 * Binding for core_share_wechat_dialog_layout. The fields carry the names ShareDialog uses for the
 * views: titleText is the "cancel" row (tapping it closes the dialog), shareRootLayout the
 * two-item row (wechatText = share_wechat, weiboText = share_wework), shareOptionsLayout the
 * three-item row (cancelText = share_wework_three, qqText = share_wechat_three, momentsText =
 * share_wechat_circle_three). The constructor takes them in the order the BindingImpl passes
 * them (the layout ids' alphabetical order).
 */
public abstract class CoreShareWechatDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Typed only as View, so calls specific to any particular widget need a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView wechatText;

  @NonNull
  public final TextView momentsText;

  @NonNull
  public final TextView qqText;

  @NonNull
  public final TextView weiboText;

  @NonNull
  public final TextView cancelText;

  /**
   * The two row containers are typed differently, LinearLayout for this one and RelativeLayout for
   * shareRootLayout, which matters for any layout parameters set on their children.
   */
  @NonNull
  public final LinearLayout shareOptionsLayout;

  @NonNull
  public final RelativeLayout shareRootLayout;

  /**
   * Reordering these parameters would silently swap same-typed TextViews, because a swap still
   * compiles when the argument types match.
   */
  protected CoreShareWechatDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      View divider,
      TextView wechatText,
      TextView momentsText,
      TextView qqText,
      TextView weiboText,
      TextView cancelText,
      LinearLayout shareOptionsLayout,
      RelativeLayout shareRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
    this.wechatText = wechatText;
    this.momentsText = momentsText;
    this.qqText = qqText;
    this.weiboText = weiboText;
    this.cancelText = cancelText;
    this.shareOptionsLayout = shareOptionsLayout;
    this.shareRootLayout = shareRootLayout;
  }

  @NonNull
  public static CoreShareWechatDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreShareWechatDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreShareWechatDialogLayoutBinding>inflateInternal(inflater, R.layout.core_share_wechat_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CoreShareWechatDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreShareWechatDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is detached and has no parent layout parameters.
    return ViewDataBinding.<CoreShareWechatDialogLayoutBinding>inflateInternal(inflater, R.layout.core_share_wechat_dialog_layout, null, false, component);
  }

  public static CoreShareWechatDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreShareWechatDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from core_share_wechat_dialog_layout.
    return (CoreShareWechatDialogLayoutBinding)bind(component, view, R.layout.core_share_wechat_dialog_layout);
  }
}

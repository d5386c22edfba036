/*
 * Exposes the views of the share dialog: a close ImageView, a title RelativeLayout, and two
 * LinearLayouts held as wechatButton and weworkButton. Static inflate overloads create the binding
 * from camera_share_wechat_dialog, and bind attaches one to an existing root; the overloads
 * without a component pass DataBindingUtil's default. The subclass finds the views and fills these
 * final fields once through the protected constructor.
 */
package com.evlenor.guanjia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.camera.R;

/**
 * Binding for camera_share_wechat_dialog.
 */
public abstract class CameraShareWechatDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeImage;

  @NonNull
  public final android.widget.RelativeLayout titleLayout;

  @NonNull
  public final android.widget.LinearLayout wechatButton;

  @NonNull
  public final android.widget.LinearLayout weworkButton;

  /**
   * Arguments follow the subclass's slot order, 1 to 4, and are stored without checks.
   */
  protected CameraShareWechatDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeImage,
      android.widget.RelativeLayout titleLayout,
      android.widget.LinearLayout wechatButton,
      android.widget.LinearLayout weworkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.titleLayout = titleLayout;
    this.wechatButton = wechatButton;
    this.weworkButton = weworkButton;
  }

  @NonNull
  public static CameraShareWechatDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default DataBindingComponent and delegates; the root is inflated against the given
    // parent and attached to it only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraShareWechatDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraShareWechatDialogBinding>inflateInternal(inflater, R.layout.camera_share_wechat_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CameraShareWechatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraShareWechatDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CameraShareWechatDialogBinding>inflateInternal(inflater, R.layout.camera_share_wechat_dialog, null, false, component);
  }

  /**
   * The view must be the root of camera_share_wechat_dialog for the cast to hold.
   */
  public static CameraShareWechatDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraShareWechatDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CameraShareWechatDialogBinding)bind(component, view, R.layout.camera_share_wechat_dialog);
  }
}

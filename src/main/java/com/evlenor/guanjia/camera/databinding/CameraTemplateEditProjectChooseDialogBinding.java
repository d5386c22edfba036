/*
 * Exposes the views of the camera_template_edit_project_choose_dialog layout as non-null public
 * fields, either by binding an existing view or by inflating the layout. The overloads without a
 * component look up DataBindingUtil.getDefaultComponent() and forward to the deprecated component
 * variants. Those variants call ViewDataBinding's bind or inflateInternal with this layout
 * resource and cast the result. The constructor is protected, so instances come from
 * CameraTemplateEditProjectChooseDialogBindingImpl, which supplies the four views.
 */
package com.evlenor.guanjia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.baselib.views.MaxHeightRecyclerView;
import com.evlenor.guanjia.camera.R;

public abstract class CameraTemplateEditProjectChooseDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * The argument order is close, root, list, then title, and the Impl subclass must pass its casts
   * in that same order.
   */
  protected CameraTemplateEditProjectChooseDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImage, LinearLayout rootLayout,
      MaxHeightRecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  /**
   * Binds a view tree that was already inflated from this dialog layout, using the default
   * component.
   */
  public static CameraTemplateEditProjectChooseDialogBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraTemplateEditProjectChooseDialogBinding fromViewWithComponent(
      @NonNull View view, @Nullable Object bindingComponent) {
    return (CameraTemplateEditProjectChooseDialogBinding)bind(bindingComponent, view, R.layout.camera_template_edit_project_choose_dialog);
  }

  @NonNull
  public static CameraTemplateEditProjectChooseDialogBinding fromInflater(
      @NonNull LayoutInflater inflater) {
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraTemplateEditProjectChooseDialogBinding fromInflaterWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and keeps the caller's parent and attach choice unchanged.
    return fromInflaterWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraTemplateEditProjectChooseDialogBinding fromInflaterWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (CameraTemplateEditProjectChooseDialogBinding)inflateInternal(inflater, R.layout.camera_template_edit_project_choose_dialog, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CameraTemplateEditProjectChooseDialogBinding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Equivalent to the parent variant called with a null parent and attachToParent false.
    return (CameraTemplateEditProjectChooseDialogBinding)inflateInternal(inflater, R.layout.camera_template_edit_project_choose_dialog, null, false, bindingComponent);
  }
}

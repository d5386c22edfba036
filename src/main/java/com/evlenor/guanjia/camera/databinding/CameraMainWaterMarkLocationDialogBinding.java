/*
 * Exposes the views of the watermark location dialog: a close ImageView, a RelativeLayout
 * container, a LinearLayout content area, a location RecyclerView and a title TextView. Static
 * inflate overloads create the binding from camera_main_water_mark_location_dialog, and bind
 * attaches one to an already inflated root. The overloads without a component pass
 * DataBindingUtil's default and delegate to the deprecated variants. The fields are final and are
 * filled once by the subclass constructor.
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
 * Binding for camera_main_water_mark_location_dialog.
 */
public abstract class CameraMainWaterMarkLocationDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;

  /**
   * A container below the root, not the root itself; the subclass keeps the root privately in slot
   * 0.
   */
  @NonNull
  public final android.widget.RelativeLayout dialogContainer;

  @NonNull
  public final android.widget.LinearLayout dialogContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView locationRecyclerView;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The subclass passes these in the order of its slot table, 1 to 5, so adding a view means
   * changing both lists.
   */
  protected CameraMainWaterMarkLocationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeButton,
      android.widget.RelativeLayout dialogContainer,
      android.widget.LinearLayout dialogContent,
      androidx.recyclerview.widget.RecyclerView locationRecyclerView,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.dialogContainer = dialogContainer;
    this.dialogContent = dialogContent;
    this.locationRecyclerView = locationRecyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static CameraMainWaterMarkLocationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraMainWaterMarkLocationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates to the framework with this layout's resource id and returns the result as this
    // type.
    return ViewDataBinding.<CameraMainWaterMarkLocationDialogBinding>inflateInternal(inflater, R.layout.camera_main_water_mark_location_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CameraMainWaterMarkLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraMainWaterMarkLocationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the root's layout_* attributes are ignored, and the caller must add
    // the view itself.
    return ViewDataBinding.<CameraMainWaterMarkLocationDialogBinding>inflateInternal(inflater, R.layout.camera_main_water_mark_location_dialog, null, false, component);
  }

  public static CameraMainWaterMarkLocationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraMainWaterMarkLocationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CameraMainWaterMarkLocationDialogBinding)bind(component, view, R.layout.camera_main_water_mark_location_dialog);
  }
}

/*
 * Exposes the two TextViews of the project-house tips dialog layout and gives static factories
 * that either inflate that layout or attach to a view already inflated from it. Each overload
 * without a component argument fills in DataBindingUtil's default component and delegates to the
 * deprecated variant that takes one. Those variants call the framework with this layout's resource
 * id, and the concrete subclass supplies the fields.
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
 * Binding for camera_main_project_house_tips_dialog.
 */
public abstract class CameraMainProjectHouseTipsDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView okButton;

  @NonNull
  public final android.widget.TextView tipsText;

  /**
   * Views arrive already found and cast by the subclass; they are set once here and never
   * reassigned.
   */
  protected CameraMainProjectHouseTipsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView okButton,
      android.widget.TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = okButton;
    this.tipsText = tipsText;
  }

  @NonNull
  public static CameraMainProjectHouseTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraMainProjectHouseTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraMainProjectHouseTipsDialogBinding>inflateInternal(inflater, R.layout.camera_main_project_house_tips_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CameraMainProjectHouseTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_* attributes are ignored and the
    // caller must add the view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraMainProjectHouseTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CameraMainProjectHouseTipsDialogBinding>inflateInternal(inflater, R.layout.camera_main_project_house_tips_dialog, null, false, component);
  }

  /**
   * The view must be the root of camera_main_project_house_tips_dialog; the cast assumes the
   * framework returns this layout's binding for it.
   */
  public static CameraMainProjectHouseTipsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraMainProjectHouseTipsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CameraMainProjectHouseTipsDialogBinding)bind(component, view, R.layout.camera_main_project_house_tips_dialog);
  }
}

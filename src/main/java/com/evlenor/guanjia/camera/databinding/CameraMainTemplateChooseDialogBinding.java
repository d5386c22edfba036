/*
 * Exposes the views of the template choice dialog: header, content and footer containers, a close
 * ImageView, a template RecyclerView, a SwitchButton, and the nested binding of the included mark
 * template layout. Static inflate overloads build the binding from
 * camera_main_template_choose_dialog, and bind attaches one to an existing root; the overloads
 * without a component pass DataBindingUtil's default. The concrete subclass maps the views and
 * calls the protected constructor, which stores them once.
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
 * Binding for camera_main_template_choose_dialog.
 */
public abstract class CameraMainTemplateChooseDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.LinearLayout dialogContent;

  @NonNull
  public final android.widget.LinearLayout dialogFooter;

  @NonNull
  public final android.widget.RelativeLayout dialogHeader;

  /**
   * Holds the included layout's binding rather than a View; its own fields reach the views inside
   * the include, whose root is part of this dialog's tree.
   */
  @NonNull
  public final com.evlenor.guanjia.camera.databinding.CameraMainMarkTemplateBinding markTemplate;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView templateRecyclerView;

  @NonNull
  public final com.kyleduo.switchbutton.SwitchButton templateSwitch;

  /**
   * The argument order must match the casts in the subclass constructor, which passes the included
   * binding fifth even though it sits in slot 1 of the mapped array.
   */
  protected CameraMainTemplateChooseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeButton,
      android.widget.LinearLayout dialogContent,
      android.widget.LinearLayout dialogFooter,
      android.widget.RelativeLayout dialogHeader,
      com.evlenor.guanjia.camera.databinding.CameraMainMarkTemplateBinding markTemplate,
      androidx.recyclerview.widget.RecyclerView templateRecyclerView,
      com.kyleduo.switchbutton.SwitchButton templateSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.dialogContent = dialogContent;
    this.dialogFooter = dialogFooter;
    this.dialogHeader = dialogHeader;
    this.markTemplate = markTemplate;
    this.templateRecyclerView = templateRecyclerView;
    this.templateSwitch = templateSwitch;
  }

  @NonNull
  public static CameraMainTemplateChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the root take layout params from that parent
    // without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraMainTemplateChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraMainTemplateChooseDialogBinding>inflateInternal(inflater, R.layout.camera_main_template_choose_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CameraMainTemplateChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraMainTemplateChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CameraMainTemplateChooseDialogBinding>inflateInternal(inflater, R.layout.camera_main_template_choose_dialog, null, false, component);
  }

  /**
   * The view must be this layout's root; the cast relies on the framework producing a binding of
   * this type for it.
   */
  public static CameraMainTemplateChooseDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraMainTemplateChooseDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CameraMainTemplateChooseDialogBinding)bind(component, view, R.layout.camera_main_template_choose_dialog);
  }
}

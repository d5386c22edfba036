/*
 * Wraps the camera_template_edit_project_choose_item layout and exposes only its title TextView.
 * Like the other bindings, the no-component overloads fill in the default component and forward to
 * bind for an existing view or to inflateInternal for inflation. For each list row, an adapter can
 * call fromInflaterWithParent with the parent and attachToParent false, so the row gets proper
 * layout params without being added twice.
 */
package com.evlenor.guanjia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.camera.R;

public abstract class CameraTemplateEditProjectChooseItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Only the title is a public field; the root view stays private inside the Impl subclass.
   */
  protected CameraTemplateEditProjectChooseItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  /**
   * Use this for a row view that was already inflated from this item layout.
   */
  public static CameraTemplateEditProjectChooseItemBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraTemplateEditProjectChooseItemBinding fromViewWithComponent(
      @NonNull View view, @Nullable Object bindingComponent) {
    return (CameraTemplateEditProjectChooseItemBinding)bind(bindingComponent, view, R.layout.camera_template_edit_project_choose_item);
  }

  @NonNull
  public static CameraTemplateEditProjectChooseItemBinding fromInflater(
      @NonNull LayoutInflater inflater) {
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraTemplateEditProjectChooseItemBinding fromInflaterWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return fromInflaterWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraTemplateEditProjectChooseItemBinding fromInflaterWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // Casts the inflateInternal result to this item binding and passes parent and attachToParent
    // through to the inflater unchanged.
    return (CameraTemplateEditProjectChooseItemBinding)inflateInternal(inflater, R.layout.camera_template_edit_project_choose_item, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CameraTemplateEditProjectChooseItemBinding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (CameraTemplateEditProjectChooseItemBinding)inflateInternal(inflater, R.layout.camera_template_edit_project_choose_item, null, false, bindingComponent);
  }
}

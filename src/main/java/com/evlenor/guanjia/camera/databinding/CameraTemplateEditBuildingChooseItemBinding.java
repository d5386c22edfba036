/*
 * Gives the building choose list item layout its binding type and static factories to inflate or
 * bind it. The layout exposes no view fields. The overloads without a component pass the default
 * component from DataBindingUtil to the deprecated ones that take it.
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
 * Binding for camera_template_edit_building_choose_item.
 */
public abstract class CameraTemplateEditBuildingChooseItemBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, because no view in the item layout is referenced by id.
   */
  protected CameraTemplateEditBuildingChooseItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Root gives the layout params, and attachToRoot decides whether the item view is added to root.
   */
  @NonNull
  public static CameraTemplateEditBuildingChooseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraTemplateEditBuildingChooseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraTemplateEditBuildingChooseItemBinding>inflateInternal(inflater, R.layout.camera_template_edit_building_choose_item, root, attachToRoot, component);
  }

  @NonNull
  public static CameraTemplateEditBuildingChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraTemplateEditBuildingChooseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and returns the view detached.
    return ViewDataBinding.<CameraTemplateEditBuildingChooseItemBinding>inflateInternal(inflater, R.layout.camera_template_edit_building_choose_item, null, false, component);
  }

  public static CameraTemplateEditBuildingChooseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraTemplateEditBuildingChooseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding registered for the item layout id and casts it to this type.
    return (CameraTemplateEditBuildingChooseItemBinding)bind(component, view, R.layout.camera_template_edit_building_choose_item);
  }
}

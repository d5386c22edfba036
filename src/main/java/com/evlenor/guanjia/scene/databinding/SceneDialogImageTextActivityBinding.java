/*
 * Typed view holder for the scene_dialog_image_text_activity layout, exposing the close button,
 * content layout, divider, fragment container, title and top background views. Inflation and
 * binding go through ViewDataBinding with this layout id, using DataBindingUtil's default
 * component when none is passed. bind relies on the mapper to return
 * SceneDialogImageTextActivityBindingImpl.
 */
package com.evlenor.guanjia.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.scene.R;

public abstract class SceneDialogImageTextActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topBg;

  /**
   * Arguments follow alphabetical field order, not the Impl's slot order: close is slot 6 while
   * contentLayout is slot 1. The two ImageView parameters can be swapped without a compile error.
   */
  protected SceneDialogImageTextActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, RelativeLayout contentLayout, View divider,
      FrameLayout fragmentContainer, TextView title, ImageView topBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
    this.title = title;
    this.topBg = topBg;
  }

  @NonNull
  public static SceneDialogImageTextActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneDialogImageTextActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, attachToRoot true adds the inflated layout to root, while false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneDialogImageTextActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SceneDialogImageTextActivityBinding>inflateInternal(inflater, R.layout.scene_dialog_image_text_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SceneDialogImageTextActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SceneDialogImageTextActivityBinding>inflateInternal(inflater, R.layout.scene_dialog_image_text_activity, null, false, component);
  }

  public static SceneDialogImageTextActivityBinding bind(@NonNull View view) {
    // Fails with an exception when the view lacks the tag
    // "layout/scene_dialog_image_text_activity_0".
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneDialogImageTextActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the mapper builds the Impl subclass for this layout id.
    return (SceneDialogImageTextActivityBinding)bind(component, view, R.layout.scene_dialog_image_text_activity);
  }
}

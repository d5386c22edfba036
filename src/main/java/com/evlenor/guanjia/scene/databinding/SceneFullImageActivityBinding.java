/*
 * Defines the base binding type for the full-image layout, holding the Banner and the skip
 * TextView as public final fields. The static bind and inflate methods all end in the data-binding
 * library's bind or inflateInternal with R.layout.scene_full_image_activity, and cast the result
 * to this type. The shorter overloads fill in DataBindingUtil's default component.
 */
package com.evlenor.guanjia.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.scene.R;
import com.youth.banner.Banner;

public abstract class SceneFullImageActivityBinding extends ViewDataBinding {
  @NonNull
  public final Banner banners;

  @NonNull
  public final TextView skip;

  /**
   * Only subclasses construct this; they pass views already located in the layout, and the local
   * field count goes straight to ViewDataBinding.
   */
  protected SceneFullImageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banners, TextView skip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banners = banners;
    this.skip = skip;
  }

  public static SceneFullImageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneFullImageActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SceneFullImageActivityBinding)bind(component, view, R.layout.scene_full_image_activity);
  }

  @NonNull
  public static SceneFullImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneFullImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneFullImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SceneFullImageActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.scene_full_image_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SceneFullImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SceneFullImageActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.scene_full_image_activity, null, false, component);
  }
}

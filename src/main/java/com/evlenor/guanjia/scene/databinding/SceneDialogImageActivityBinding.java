/*
 * Typed view holder for the scene_dialog_image_activity layout, exposing its banner, indicator and
 * know views. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * substituting DataBindingUtil's default component when none is given. bind resolves an already
 * inflated view through the mapper, which returns SceneDialogImageActivityBindingImpl for this
 * layout.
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
import com.evlenor.guanjia.scene.view.SceneIndicator;
import com.youth.banner.Banner;

public abstract class SceneDialogImageActivityBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final SceneIndicator indicator;

  @NonNull
  public final TextView know;

  /**
   * SceneDialogImageActivityBindingImpl passes slots 1 to 3 of its mapped views here, in banner,
   * indicator, know order.
   */
  protected SceneDialogImageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, SceneIndicator indicator, TextView know) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.indicator = indicator;
    this.know = know;
  }

  @NonNull
  public static SceneDialogImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneDialogImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneDialogImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SceneDialogImageActivityBinding>inflateInternal(inflater, R.layout.scene_dialog_image_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SceneDialogImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SceneDialogImageActivityBinding>inflateInternal(inflater, R.layout.scene_dialog_image_activity, null, false, component);
  }

  public static SceneDialogImageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneDialogImageActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view's tag must be "layout/scene_dialog_image_activity_0", because DataBinderMapperImpl
    // throws on a missing or different tag.
    return (SceneDialogImageActivityBinding)bind(component, view, R.layout.scene_dialog_image_activity);
  }
}

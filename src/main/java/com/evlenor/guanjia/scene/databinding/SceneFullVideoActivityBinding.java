/*
 * Defines the base binding type for the full-video layout, exposing the skip TextView and the
 * StandardGSYVideoPlayer as public final fields. Binding and inflation go through ViewDataBinding
 * with R.layout.scene_full_video_activity, and each result is cast back to this type. Overloads
 * without a component argument supply DataBindingUtil's default component.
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
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class SceneFullVideoActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView skip;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * The parameter order is skip then videoPlayer, which a subclass must follow when handing over
   * the views it found.
   */
  protected SceneFullVideoActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView skip, StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skip = skip;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Binds an already inflated view; the view must come from this layout, since the cast below
   * assumes the library returned this binding type.
   */
  public static SceneFullVideoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneFullVideoActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SceneFullVideoActivityBinding)bind(component, view, R.layout.scene_full_video_activity);
  }

  @NonNull
  public static SceneFullVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneFullVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true adds the inflated view to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneFullVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SceneFullVideoActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.scene_full_video_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SceneFullVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SceneFullVideoActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.scene_full_video_activity, null, false, component);
  }
}

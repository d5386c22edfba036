/*
 * Typed view holder for the scene_dialog_video_activity layout, exposing its content layout, three
 * text views, divider, top background and a StandardGSYVideoPlayer. As in the other scene
 * bindings, every inflate overload passes this layout id to ViewDataBinding.inflateInternal, and
 * bind hands the view to the mapper. Both default the component to DataBindingUtil's when none is
 * given.
 */
package com.evlenor.guanjia.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.scene.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class SceneDialogVideoActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView know;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Parameters follow the alphabetical field order. desc, know and title share a
   * type, so a swapped argument compiles but binds the wrong view.
   */
  protected SceneDialogVideoActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contentLayout, TextView desc, View divider,
      TextView know, TextView title, ImageView topBg,
      StandardGSYVideoPlayer videoPlayer) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.desc = desc;
    this.divider = divider;
    this.know = know;
    this.title = title;
    this.topBg = topBg;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static SceneDialogVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneDialogVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, root supplies layout parameters, and attachToRoot decides whether the
    // inflated layout is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneDialogVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SceneDialogVideoActivityBinding>inflateInternal(inflater, R.layout.scene_dialog_video_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SceneDialogVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the caller must place the root view itself.
    return ViewDataBinding.<SceneDialogVideoActivityBinding>inflateInternal(inflater, R.layout.scene_dialog_video_activity, null, false, component);
  }

  public static SceneDialogVideoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneDialogVideoActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The mapper returns SceneDialogVideoActivityBindingImpl for a view tagged
    // "layout/scene_dialog_video_activity_0", and a missing or different tag throws.
    return (SceneDialogVideoActivityBinding)bind(component, view, R.layout.scene_dialog_video_activity);
  }
}

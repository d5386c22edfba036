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

/**
 * Typed view references for scene_dialog_video_activity. DataBinderMapperImpl creates its Impl
 * when the root tag is "layout/scene_dialog_video_activity_0".
 */
public abstract class SceneDialogVideoActivityBinding extends ViewDataBinding {
  /**
   * All seven view fields are final and assigned once by the constructor from the values the Impl
   * passes.
   */
  @NonNull
  public final RelativeLayout btnJz;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final View btnWifi;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Parameters follow the alphabetical field order. btnText, durationText and hintText share a
   * type, so a swapped argument compiles but binds the wrong view.
   */
  protected SceneDialogVideoActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnJz, TextView btnText, View btnWifi,
      TextView durationText, TextView hintText, ImageView thumbImage,
      StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJz = btnJz;
    this.btnText = btnText;
    this.btnWifi = btnWifi;
    this.durationText = durationText;
    this.hintText = hintText;
    this.thumbImage = thumbImage;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static SceneDialogVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The short forms fall back to DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneDialogVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneDialogVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through this layout id, so the root must carry the tag for this layout or the
    // mapper throws.
    return ViewDataBinding.<SceneDialogVideoActivityBinding>inflateInternal(inflater, R.layout.scene_dialog_video_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SceneDialogVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view comes back unattached.
    return ViewDataBinding.<SceneDialogVideoActivityBinding>inflateInternal(inflater, R.layout.scene_dialog_video_activity, null, false, component);
  }

  public static SceneDialogVideoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneDialogVideoActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the mapper returns the Impl for this layout id. A missing or
    // mismatched tag throws first.
    return (SceneDialogVideoActivityBinding)bind(component, view, R.layout.scene_dialog_video_activity);
  }
}

/*
 * Gives typed access to the views of the camera_main_activity layout, plus the binding of the mark
 * template layout it includes, so callers reach each view through a final field. An instance comes
 * from one of the inflate overloads, which build a new tree from R.layout.camera_main_activity, or
 * from bind, which attaches to a tree that already exists. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one. The
 * protected constructor only stores the references that CameraMainActivityBindingImpl finds when
 * it maps the tree.
 */
package com.evlenor.guanjia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.camera.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Abstract because the view lookup lives in CameraMainActivityBindingImpl; this class fixes only
 * the public fields and the factory methods.
 */
public abstract class CameraMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionButton;

  @NonNull
  public final TextView actionButtonText;

  @NonNull
  public final RelativeLayout actionContainer;

  /**
   * Root of the whole tree; the subclass fills it from binding slot 0, which has no entry in its
   * id map.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView changeCamera;

  @NonNull
  public final RelativeLayout changeFlash;

  @NonNull
  public final ImageView changeWatermarkButton;

  @NonNull
  public final LinearLayout confirmButton;

  /**
   * The view that holds the included mark template; the subclass fills it from slot 1.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView debugLocationButton;

  @NonNull
  public final ImageView flashIcon;

  @NonNull
  public final TextView flashModeAuto;

  @NonNull
  public final TextView flashModeClose;

  @NonNull
  public final TextView flashModeOpen;

  @NonNull
  public final LinearLayout flashModePanel;

  @NonNull
  public final TextView flashModeTorch;

  @NonNull
  public final RelativeLayout foregroundFlashLayout;

  @NonNull
  public final ImageView locationButton;

  @NonNull
  public final ImageView markButton;

  /**
   * Not a view but a nested binding for the included camera_main_mark_template layout; the
   * subclass observes it and rebinds it together with this binding.
   */
  @NonNull
  public final CameraMainMarkTemplateBinding markTemplate;

  @NonNull
  public final FlexboxLayout menuContainer;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final ImageView retakeButton;

  @NonNull
  public final LinearLayout scaleTipsContainer;

  @NonNull
  public final TextView scaleTipsKnow;

  @NonNull
  public final RelativeLayout scaleTipsLayout;

  @NonNull
  public final TextView scaleValue;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final ImageView takeButton;

  @NonNull
  public final FlexboxLayout takeLayout;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. Every
   * other argument is stored unchanged in the field of the same name, so the subclass must pass
   * them in exactly this order: two arguments of the same type in swapped places would still
   * compile but fill the wrong fields.
   */
  protected CameraMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionButton, TextView actionButtonText, RelativeLayout actionContainer,
      RelativeLayout rootLayout, ImageView back, ImageView changeCamera,
      RelativeLayout changeFlash, ImageView changeWatermarkButton, LinearLayout confirmButton,
      RelativeLayout mainLayout, TextView debugLocationButton, ImageView flashIcon,
      TextView flashModeAuto, TextView flashModeClose, TextView flashModeOpen,
      LinearLayout flashModePanel, TextView flashModeTorch, RelativeLayout foregroundFlashLayout,
      ImageView locationButton, ImageView markButton, CameraMainMarkTemplateBinding markTemplate,
      FlexboxLayout menuContainer, ImageView previewImage, RelativeLayout previewLayout,
      ImageView retakeButton, LinearLayout scaleTipsContainer, TextView scaleTipsKnow,
      RelativeLayout scaleTipsLayout, TextView scaleValue, ImageView shareButton,
      FrameLayout surfaceContainer, ImageView takeButton, FlexboxLayout takeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionButtonText = actionButtonText;
    this.actionContainer = actionContainer;
    this.rootLayout = rootLayout;
    this.back = back;
    this.changeCamera = changeCamera;
    this.changeFlash = changeFlash;
    this.changeWatermarkButton = changeWatermarkButton;
    this.confirmButton = confirmButton;
    this.mainLayout = mainLayout;
    this.debugLocationButton = debugLocationButton;
    this.flashIcon = flashIcon;
    this.flashModeAuto = flashModeAuto;
    this.flashModeClose = flashModeClose;
    this.flashModeOpen = flashModeOpen;
    this.flashModePanel = flashModePanel;
    this.flashModeTorch = flashModeTorch;
    this.foregroundFlashLayout = foregroundFlashLayout;
    this.locationButton = locationButton;
    this.markButton = markButton;
    this.markTemplate = markTemplate;
    this.menuContainer = menuContainer;
    this.previewImage = previewImage;
    this.previewLayout = previewLayout;
    this.retakeButton = retakeButton;
    this.scaleTipsContainer = scaleTipsContainer;
    this.scaleTipsKnow = scaleTipsKnow;
    this.scaleTipsLayout = scaleTipsLayout;
    this.scaleValue = scaleValue;
    this.shareButton = shareButton;
    this.surfaceContainer = surfaceContainer;
    this.takeButton = takeButton;
    this.takeLayout = takeLayout;
  }

  @NonNull
  public static CameraMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, so the new tree is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the new tree is added to root; with a null root nothing is attached,
   * whatever the flag says.
   */
  @NonNull
  public static CameraMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; inflateInternal inflates this layout id and returns the
    // binding already typed as this class.
    return ViewDataBinding.<CameraMainActivityBinding>inflateInternal(inflater, R.layout.camera_main_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CameraMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the new root view gets no layout params from a parent.
    return ViewDataBinding.<CameraMainActivityBinding>inflateInternal(inflater, R.layout.camera_main_activity, null, false, component);
  }

  /**
   * Creates no views: it wraps a tree that was already inflated from camera_main_activity.
   */
  public static CameraMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build, and the cast assumes the tree
    // really came from camera_main_activity.
    return (CameraMainActivityBinding)bind(component, view, R.layout.camera_main_activity);
  }
}

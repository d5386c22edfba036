/*
 * Holds the skip button, the frame and the image of the splash_activity layout, with static
 * helpers that inflate that layout or bind an existing view. The helpers without a component fetch
 * DataBindingUtil's default and forward to the component variants. Those pass splash_activity's id
 * to inflateInternal or bind. The subclass fills the three fields from its mapped array.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public abstract class SplashActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button skipButton;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView adImage;

  /**
   * The order is button, frame, then image; the subclass casts its slots to match this order, not
   * the layout order.
   */
  protected SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button skipButton, FrameLayout adFrame, ImageView adImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skipButton = skipButton;
    this.adFrame = adFrame;
    this.adImage = adImage;
  }

  @NonNull
  public static SplashActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    // Equivalent to inflateViewComponent with the default component.
    return inflateViewComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashActivityBinding inflateViewAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashActivityBinding inflateViewComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach yield a detached root whose layout params are not resolved.
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SplashActivityBinding inflateViewAttachComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the layout params be built against it, and attachToRoot decides whether
    // the view is added.
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, root, attachToRoot, component);
  }

  public static SplashActivityBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashActivityBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast needs a view that was inflated from splash_activity.
    return (SplashActivityBinding)bind(component, view, R.layout.splash_activity);
  }
}

/*
 * Gives typed access to the guide_activity layout, whose only exposed view is a Banner. Every
 * inflate overload ends in inflateInternal with R.layout.guide_activity, and the forms without a
 * component pass DataBindingUtil's default one. bind wraps a view that was already inflated from
 * that layout.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.guanjia.R;
import com.youth.banner.Banner;

/**
 * Binding for R.layout.guide_activity.
 */
public abstract class GuideActivityBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  protected GuideActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the concrete binding for the inflated tree. With attachToRoot true, the tree is also
    // added to root.
    return ViewDataBinding.<GuideActivityBinding>inflateInternal(inflater, R.layout.guide_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GuideActivityBinding>inflateInternal(inflater, R.layout.guide_activity, null, false, component);
  }

  public static GuideActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base lookup which layout the view must come from, and the result is
    // then cast to this type.
    return (GuideActivityBinding)bind(component, view, R.layout.guide_activity);
  }
}

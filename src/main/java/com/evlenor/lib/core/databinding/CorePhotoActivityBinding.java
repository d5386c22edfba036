/*
 * Holds typed references to the three named views of core_photo_activity: a ViewPager, a back
 * ImageView and an image-count TextView, all assigned once in the constructor. The inflate
 * overloads resolve to ViewDataBinding.inflateInternal with this layout's id, using
 * DataBindingUtil's default component when none is passed. bind wraps an already inflated tree.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.evlenor.lib.core.R;

/**
 * Binding for core_photo_activity.
 */
public abstract class CorePhotoActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvImageCount;

  /**
   * Only the pager itself is referenced; its pages come from whatever adapter a caller sets on it.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters are alphabetical (imgBack, tvImageCount, viewpager), while
   * CorePhotoActivityBindingImpl's slots run viewpager 1, imgBack 2, tvImageCount 3.
   */
  protected CorePhotoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack,
      TextView tvImageCount,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.tvImageCount = tvImageCount;
    this.viewpager = viewpager;
  }

  @NonNull
  public static CorePhotoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CorePhotoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CorePhotoActivityBinding>inflateInternal(inflater, R.layout.core_photo_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CorePhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CorePhotoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is detached and lacks parent layout parameters.
    return ViewDataBinding.<CorePhotoActivityBinding>inflateInternal(inflater, R.layout.core_photo_activity, null, false, component);
  }

  public static CorePhotoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CorePhotoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CorePhotoActivityBinding)bind(component, view, R.layout.core_photo_activity);
  }
}

/*
 * Gives typed access to the two ImageViews of core_image_add_images, a picture and a close icon,
 * as final fields set once in the constructor. Instances come from the inflate overloads, which
 * pass this layout's id to ViewDataBinding.inflateInternal and fill in DataBindingUtil's default
 * component when none is given. They can also come from bind, which wraps a tree that has already
 * been inflated.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.lib.core.R;

/**
 * Binding for core_image_add_images.
 */
public abstract class CoreImageAddImagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPicture;

  /**
   * The parameter order is alphabetical by name (ivClose, then ivPicture), which is the reverse of
   * their slot numbers in CoreImageAddImagesBindingImpl.
   */
  protected CoreImageAddImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      ImageView ivPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivPicture = ivPicture;
  }

  @NonNull
  public static CoreImageAddImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreImageAddImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreImageAddImagesBinding>inflateInternal(inflater, R.layout.core_image_add_images, root, attachToRoot, component);
  }

  @NonNull
  public static CoreImageAddImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreImageAddImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<CoreImageAddImagesBinding>inflateInternal(inflater, R.layout.core_image_add_images, null, false, component);
  }

  public static CoreImageAddImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreImageAddImagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoreImageAddImagesBinding)bind(component, view, R.layout.core_image_add_images);
  }
}

/*
 * Typed view holder for the react_native_container_activity layout, exposing the frame that hosts
 * fragments. Each static inflate overload ends in inflateInternal with that layout id, and the
 * shorter overloads fill in DataBindingUtil's default component. The bind methods wrap a view that
 * was already inflated from the layout instead of inflating a new one.
 */
package com.evlenor.guanjia.reactnative.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.reactnative.R;

public abstract class ReactNativeContainerActivityBinding extends ViewDataBinding {
  /**
   * Assigned only in the constructor, from the view with id fragment_container, and annotated
   * non-null for the life of the binding.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  protected ReactNativeContainerActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ReactNativeContainerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReactNativeContainerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReactNativeContainerActivityBinding>inflateInternal(inflater, R.layout.react_native_container_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ReactNativeContainerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReactNativeContainerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against a container
    // and the caller must add the view itself.
    return ViewDataBinding.<ReactNativeContainerActivityBinding>inflateInternal(inflater, R.layout.react_native_container_activity, null, false, component);
  }

  public static ReactNativeContainerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReactNativeContainerActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id must match the layout the view came from, because the lookup uses it to choose
    // the binding class it builds and casts here.
    return (ReactNativeContainerActivityBinding)bind(component, view, R.layout.react_native_container_activity);
  }
}

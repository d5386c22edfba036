/*
 * Typed view holder for the react_native_fragment layout, exposing a debug text view, a mode text
 * view and the frame that hosts the root view. Each inflate overload ends in inflateInternal with
 * that layout id, and DataBindingUtil's default component is used when none is passed. bind
 * attaches to a view already inflated from the layout, and the id passed along selects the
 * matching binding class.
 */
package com.evlenor.guanjia.reactnative.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.reactnative.R;

public abstract class ReactNativeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView debugButton;

  @NonNull
  public final TextView modeButton;

  @NonNull
  public final FrameLayout rootViewContainer;

  /**
   * Fields are final and set only here, in the order debug, mode, container, which the
   * implementation's constructor must follow when it pulls views out of its bindings array.
   */
  protected ReactNativeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView debugButton, TextView modeButton, FrameLayout rootViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugButton = debugButton;
    this.modeButton = modeButton;
    this.rootViewContainer = rootViewContainer;
  }

  @NonNull
  public static ReactNativeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReactNativeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to build layout params and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ReactNativeFragmentBinding>inflateInternal(inflater, R.layout.react_native_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReactNativeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReactNativeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<ReactNativeFragmentBinding>inflateInternal(inflater, R.layout.react_native_fragment, null, false, component);
  }

  public static ReactNativeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReactNativeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from react_native_fragment, because the layout
    // id steers which binding class is built.
    return (ReactNativeFragmentBinding)bind(component, view, R.layout.react_native_fragment);
  }
}

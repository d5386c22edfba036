/*
 * Abstract binding for the debug React Native screen, exposing the layout's four text fields, two
 * buttons and the included white toolbar binding as final fields that the concrete subclass fills
 * through the protected constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the debug_react_native_activity layout, and both bind
 * overloads end in ViewDataBinding.bind with that layout; the overloads without a component supply
 * DataBindingUtil's default component.
 */
package com.evlenor.guanjia.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.debug.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

public abstract class DebugReactNativeActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText bundleAssetName;

  @NonNull
  public final Button createRouter;

  @NonNull
  public final EditText mainModulePath;

  @NonNull
  public final EditText moduleName;

  @NonNull
  public final Button openRn;

  @NonNull
  public final EditText routerValue;

  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  /**
   * Each view reference is assigned once here and never changes; _localFieldCount tells the base
   * class how many child bindings or observables it must track.
   */
  protected DebugReactNativeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText bundleAssetName, Button createRouter, EditText mainModulePath, EditText moduleName,
      Button openRn, EditText routerValue, CoreCommonToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bundleAssetName = bundleAssetName;
    this.createRouter = createRouter;
    this.mainModulePath = mainModulePath;
    this.moduleName = moduleName;
    this.openRn = openRn;
    this.routerValue = routerValue;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DebugReactNativeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component-taking overload, which inflates with a null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DebugReactNativeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DebugReactNativeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is used for layout parameters, and the view is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<DebugReactNativeActivityBinding>inflateInternal(inflater, R.layout.debug_react_native_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DebugReactNativeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned binding's root view is not attached to
    // any parent.
    return ViewDataBinding.<DebugReactNativeActivityBinding>inflateInternal(inflater, R.layout.debug_react_native_activity, null, false, component);
  }

  public static DebugReactNativeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DebugReactNativeActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; the view must be the root
    // of this layout for the lookup to succeed.
    return (DebugReactNativeActivityBinding)bind(component, view, R.layout.debug_react_native_activity);
  }
}

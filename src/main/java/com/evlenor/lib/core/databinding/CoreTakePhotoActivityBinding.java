/*
 * Exposes static entry points that create a binding for the take-photo layout, either by inflating
 * it or by binding a view that already exists. It declares no view fields of its own. The
 * overloads without a component pass the default one from DataBindingUtil, and every inflation
 * reaches inflateInternal with the same layout id.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.lib.core.R;

public abstract class CoreTakePhotoActivityBinding extends ViewDataBinding {
  protected CoreTakePhotoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CoreTakePhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreTakePhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreTakePhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreTakePhotoActivityBinding>inflateInternal(inflater, R.layout.core_take_photo_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CoreTakePhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, root is null and attachToRoot is false, so the inflated view is returned
    // unattached.
    return ViewDataBinding.<CoreTakePhotoActivityBinding>inflateInternal(inflater, R.layout.core_take_photo_activity, null, false, component);
  }

  public static CoreTakePhotoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreTakePhotoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already in the hierarchy rather than inflating; the cast assumes the view
    // holds this layout.
    return (CoreTakePhotoActivityBinding)bind(component, view, R.layout.core_take_photo_activity);
  }
}

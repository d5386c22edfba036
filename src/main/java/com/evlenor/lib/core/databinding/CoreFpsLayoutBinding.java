/*
 * Offers typed access to a layout with two TextViews, fpsText and resetButton. Static inflate
 * methods create the views and bind methods attach to existing ones. Each short overload supplies
 * DataBindingUtil's default component to a deprecated overload, which hands
 * R.layout.core_fps_layout to ViewDataBinding.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.lib.core.R;

/**
 * Binding for core_fps_layout.
 */
public abstract class CoreFpsLayoutBinding extends ViewDataBinding {
  /**
   * Taken from the view with id fpsText in the inflated layout.
   */
  @NonNull
  public final TextView fpsText;

  /**
   * A TextView despite its name; it is the view with id resetButton.
   */
  @NonNull
  public final TextView resetButton;

  /**
   * The subclass passes fpsText first, then resetButton.
   */
  protected CoreFpsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fpsText,
      TextView resetButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fpsText = fpsText;
    this.resetButton = resetButton;
  }

  @NonNull
  public static CoreFpsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreFpsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates core_fps_layout and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<CoreFpsLayoutBinding>inflateInternal(inflater, R.layout.core_fps_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CoreFpsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreFpsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching.
    return ViewDataBinding.<CoreFpsLayoutBinding>inflateInternal(inflater, R.layout.core_fps_layout, null, false, component);
  }

  public static CoreFpsLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from core_fps_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreFpsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, and the result is cast to this type.
    return (CoreFpsLayoutBinding)bind(component, view, R.layout.core_fps_layout);
  }
}

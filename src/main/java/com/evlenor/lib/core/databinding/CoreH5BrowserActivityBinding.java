/*
 * Exposes a FrameLayout container and a nested toolbar binding for the core_h5_browser_activity
 * layout. Static inflate overloads build that layout and bind overloads wrap an existing view. The
 * short overloads insert DataBindingUtil's default component and call deprecated overloads that
 * pass the layout id to ViewDataBinding.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.lib.core.R;

/**
 * Binding for core_h5_browser_activity.
 */
public abstract class CoreH5BrowserActivityBinding extends ViewDataBinding {
  /**
   * The FrameLayout with id fragment_container, set once by the subclass.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A separate binding object for the included toolbar layout, not a plain view; use its own
   * fields to reach the toolbar's views.
   */
  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  /**
   * The subclass passes the container first and the toolbar binding second.
   */
  protected CoreH5BrowserActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer,
      CoreCommonToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CoreH5BrowserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreH5BrowserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the activity layout, attaching it to root only if attachToRoot is true.
    return ViewDataBinding.<CoreH5BrowserActivityBinding>inflateInternal(inflater, R.layout.core_h5_browser_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CoreH5BrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreH5BrowserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // root is null and attachToRoot is false.
    return ViewDataBinding.<CoreH5BrowserActivityBinding>inflateInternal(inflater, R.layout.core_h5_browser_activity, null, false, component);
  }

  public static CoreH5BrowserActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreH5BrowserActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type after a lookup keyed by R.layout.core_h5_browser_activity.
    return (CoreH5BrowserActivityBinding)bind(component, view, R.layout.core_h5_browser_activity);
  }
}

/*
 * Abstract binding for the debug panel layout, exposing its two text views as final fields that
 * the constructor sets once. The inflate methods build a new tree from
 * R.layout.core_base_debug_panel and return its binding. The bind methods wrap a tree already
 * built from that layout. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to its deprecated twin.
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
 * Binding for core_base_debug_panel.
 */
public abstract class CoreBaseDebugPanelBinding extends ViewDataBinding {
  @NonNull
  public final TextView debugEntrance;

  @NonNull
  public final TextView networkText;

  /**
   * Subclasses pass views already found in the tree. _localFieldCount is how many observable
   * fields the subclass tracks.
   */
  protected CoreBaseDebugPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView debugEntrance,
      TextView networkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugEntrance = debugEntrance;
    this.networkText = networkText;
  }

  @NonNull
  public static CoreBaseDebugPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null, which the four-argument overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreBaseDebugPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the parent only supplies layout parameters, and
    // the caller must add the view itself.
    return ViewDataBinding.<CoreBaseDebugPanelBinding>inflateInternal(inflater, R.layout.core_base_debug_panel, root, attachToRoot, component);
  }

  @NonNull
  public static CoreBaseDebugPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreBaseDebugPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the panel root's layout_ attributes are not turned into layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<CoreBaseDebugPanelBinding>inflateInternal(inflater, R.layout.core_base_debug_panel, null, false, component);
  }

  public static CoreBaseDebugPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreBaseDebugPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout, because the implementation is
    // chosen by the layout id passed here.
    return (CoreBaseDebugPanelBinding)bind(component, view, R.layout.core_base_debug_panel);
  }
}

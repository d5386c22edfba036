/*
 * Abstract binding for the quick menu entrance layout, exposing its icon ImageView and its
 * FrameLayout root as final fields. inflate builds a new tree from
 * R.layout.core_base_quick_menu_entrance, and bind wraps an existing one. Overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated ones that take
 * it explicitly.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.lib.core.R;

/**
 * Binding for core_base_quick_menu_entrance.
 */
public abstract class CoreBaseQuickMenuEntranceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView entranceIcon;

  /**
   * The layout's root view, received from the implementation's slot 0.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The order is icon first, then root, and the implementation's casts follow it.
   */
  protected CoreBaseQuickMenuEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView entranceIcon,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.entranceIcon = entranceIcon;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static CoreBaseQuickMenuEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fetches the default component, which may be null, and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreBaseQuickMenuEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout parameters.
    return ViewDataBinding.<CoreBaseQuickMenuEntranceBinding>inflateInternal(inflater, R.layout.core_base_quick_menu_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static CoreBaseQuickMenuEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreBaseQuickMenuEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root FrameLayout gets no parent-based layout parameters yet.
    return ViewDataBinding.<CoreBaseQuickMenuEntranceBinding>inflateInternal(inflater, R.layout.core_base_quick_menu_entrance, null, false, component);
  }

  public static CoreBaseQuickMenuEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreBaseQuickMenuEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view built from the entrance layout, because the implementation is chosen
    // by this layout id.
    return (CoreBaseQuickMenuEntranceBinding)bind(component, view, R.layout.core_base_quick_menu_entrance);
  }
}

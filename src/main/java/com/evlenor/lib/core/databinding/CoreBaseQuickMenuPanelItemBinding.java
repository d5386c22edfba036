/*
 * Abstract binding for one quick menu panel item layout, exposing its icon ImageView and its name
 * TextView as final fields. inflate builds a new item tree from
 * R.layout.core_base_quick_menu_panel_item, and bind wraps an existing one. The component-free
 * overloads fetch DataBindingUtil's default component and forward to the deprecated ones.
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
import com.evlenor.lib.core.R;

/**
 * Binding for core_base_quick_menu_panel_item.
 */
public abstract class CoreBaseQuickMenuPanelItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Icon first, then name. The implementation passes slots 1 and 2 in that order.
   */
  protected CoreBaseQuickMenuPanelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  @NonNull
  public static CoreBaseQuickMenuPanelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreBaseQuickMenuPanelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the item gets the parent's layout parameters but is
    // not added to it.
    return ViewDataBinding.<CoreBaseQuickMenuPanelItemBinding>inflateInternal(inflater, R.layout.core_base_quick_menu_panel_item, root, attachToRoot, component);
  }

  @NonNull
  public static CoreBaseQuickMenuPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreBaseQuickMenuPanelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the item's layout_ attributes are not turned into layout parameters here.
    return ViewDataBinding.<CoreBaseQuickMenuPanelItemBinding>inflateInternal(inflater, R.layout.core_base_quick_menu_panel_item, null, false, component);
  }

  public static CoreBaseQuickMenuPanelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreBaseQuickMenuPanelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view built from the item layout, because the implementation is chosen by
    // this layout id.
    return (CoreBaseQuickMenuPanelItemBinding)bind(component, view, R.layout.core_base_quick_menu_panel_item);
  }
}

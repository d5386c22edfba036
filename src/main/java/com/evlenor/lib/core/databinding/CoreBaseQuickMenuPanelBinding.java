/*
 * Abstract binding for the quick menu panel layout. It exposes a FrameLayout root, a LinearLayout
 * content container, a close-button ImageView and a RecyclerView as final fields set once by the
 * constructor. Callers obtain it from inflate, which builds a tree from
 * R.layout.core_base_quick_menu_panel, or from bind, which wraps a tree built from that layout.
 * Overloads without a component fetch DataBindingUtil's default and delegate to the deprecated
 * forms.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evlenor.lib.core.R;

/**
 * Binding for core_base_quick_menu_panel.
 */
public abstract class CoreBaseQuickMenuPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Only the view reference is held here; nothing in this binding sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Root of the layout, taken from slot 0 by the implementation.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The alphabetical parameter order fixes which slot each cast argument must come from.
   */
  protected CoreBaseQuickMenuPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton,
      LinearLayout contentContainer,
      RecyclerView recyclerView,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static CoreBaseQuickMenuPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreBaseQuickMenuPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent supplies only layout parameters, and the caller adds the
    // panel.
    return ViewDataBinding.<CoreBaseQuickMenuPanelBinding>inflateInternal(inflater, R.layout.core_base_quick_menu_panel, root, attachToRoot, component);
  }

  @NonNull
  public static CoreBaseQuickMenuPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreBaseQuickMenuPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes are not applied yet.
    return ViewDataBinding.<CoreBaseQuickMenuPanelBinding>inflateInternal(inflater, R.layout.core_base_quick_menu_panel, null, false, component);
  }

  public static CoreBaseQuickMenuPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreBaseQuickMenuPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the quick menu panel layout.
    return (CoreBaseQuickMenuPanelBinding)bind(component, view, R.layout.core_base_quick_menu_panel);
  }
}

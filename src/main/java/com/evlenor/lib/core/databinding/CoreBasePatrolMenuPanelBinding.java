/*
 * Abstract binding for the patrol menu panel layout. It holds ten views: three LinearLayouts, one
 * of them the root, and seven TextViews. A subclass constructor fills these final fields once, and
 * callers reach the views through them. The binding comes from inflate, which builds a tree from
 * R.layout.core_base_patrol_menu_panel, or from bind, which wraps a tree built from that layout.
 * Overloads without a component fetch DataBindingUtil's default and forward to the deprecated
 * versions that take one.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.lib.core.R;

/**
 * Binding for core_base_patrol_menu_panel.
 */
public abstract class CoreBasePatrolMenuPanelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstColumn;

  @NonNull
  public final TextView moreEntrance;

  @NonNull
  public final TextView packupEntrance;

  @NonNull
  public final TextView questionItem;

  @NonNull
  public final TextView remarkItem;

  @NonNull
  public final TextView repairItem;

  @NonNull
  public final TextView reportItem;

  /**
   * Filled from slot 0 of the mapped views, which is the layout's own root, so it is the same view
   * the binding treats as its root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout secondColumn;

  @NonNull
  public final TextView serviceItem;

  /**
   * Parameters are in alphabetical order of field name, and the implementation's casts must follow
   * this order. Swapping two TextView arguments would still compile but put each view in the wrong
   * field.
   */
  protected CoreBasePatrolMenuPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstColumn,
      TextView moreEntrance,
      TextView packupEntrance,
      TextView questionItem,
      TextView remarkItem,
      TextView repairItem,
      TextView reportItem,
      LinearLayout rootLayout,
      LinearLayout secondColumn,
      TextView serviceItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstColumn = firstColumn;
    this.moreEntrance = moreEntrance;
    this.packupEntrance = packupEntrance;
    this.questionItem = questionItem;
    this.remarkItem = remarkItem;
    this.repairItem = repairItem;
    this.reportItem = reportItem;
    this.rootLayout = rootLayout;
    this.secondColumn = secondColumn;
    this.serviceItem = serviceItem;
  }

  @NonNull
  public static CoreBasePatrolMenuPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreBasePatrolMenuPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the panel
    // itself.
    return ViewDataBinding.<CoreBasePatrolMenuPanelBinding>inflateInternal(inflater, R.layout.core_base_patrol_menu_panel, root, attachToRoot, component);
  }

  @NonNull
  public static CoreBasePatrolMenuPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreBasePatrolMenuPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and does not attach, so the panel root gets no layout parameters from a
    // parent here.
    return ViewDataBinding.<CoreBasePatrolMenuPanelBinding>inflateInternal(inflater, R.layout.core_base_patrol_menu_panel, null, false, component);
  }

  public static CoreBasePatrolMenuPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreBasePatrolMenuPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the patrol menu panel layout, because the implementation
    // is picked by that layout id.
    return (CoreBasePatrolMenuPanelBinding)bind(component, view, R.layout.core_base_patrol_menu_panel);
  }
}

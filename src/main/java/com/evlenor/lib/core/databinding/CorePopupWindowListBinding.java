/*
 * Wraps core_popup_window_list, whose only named view is a RecyclerView held as a final field. The
 * inflate overloads pass this layout's id to ViewDataBinding.inflateInternal, filling in
 * DataBindingUtil's default component when none is passed. bind wraps a tree that has already been
 * inflated.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evlenor.lib.core.R;

/**
 * Binding for core_popup_window_list.
 */
public abstract class CorePopupWindowListBinding extends ViewDataBinding {
  /**
   * The list's adapter and layout manager are not set here; a caller must attach them before it
   * shows items.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Only one view parameter; CorePopupWindowListBindingImpl supplies it from slot 1.
   */
  protected CorePopupWindowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static CorePopupWindowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CorePopupWindowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CorePopupWindowListBinding>inflateInternal(inflater, R.layout.core_popup_window_list, root, attachToRoot, component);
  }

  @NonNull
  public static CorePopupWindowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CorePopupWindowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<CorePopupWindowListBinding>inflateInternal(inflater, R.layout.core_popup_window_list, null, false, component);
  }

  public static CorePopupWindowListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CorePopupWindowListBinding bind(@NonNull View view, @Nullable Object component) {
    return (CorePopupWindowListBinding)bind(component, view, R.layout.core_popup_window_list);
  }
}

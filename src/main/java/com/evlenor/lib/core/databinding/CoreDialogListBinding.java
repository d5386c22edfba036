/*
 * Exposes a title TextView, a subtitle TextView and a RecyclerView from a layout as final fields.
 * Static factory methods either inflate the layout or bind an existing view. Each short overload
 * adds DataBindingUtil's default component and calls a deprecated overload, which passes
 * R.layout.core_dialog_list to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;
import com.evlenor.lib.core.R;

/**
 * Binding for core_dialog_list.
 */
public abstract class CoreDialogListBinding extends ViewDataBinding {
  /**
   * Assigned once from the concrete subclass's lookup, as are the two text fields below.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order is recyclerView, subtitleText, titleText; the subclass must pass views in
   * this order.
   */
  protected CoreDialogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Inflates into an optional parent; attachToRoot controls whether the new view is added to it.
   */
  @NonNull
  public static CoreDialogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreDialogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.core_dialog_list and returns the matching binding.
    return ViewDataBinding.<CoreDialogListBinding>inflateInternal(inflater, R.layout.core_dialog_list, root, attachToRoot, component);
  }

  @NonNull
  public static CoreDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is neither attached nor given parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreDialogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixes root to null and attachToRoot to false.
    return ViewDataBinding.<CoreDialogListBinding>inflateInternal(inflater, R.layout.core_dialog_list, null, false, component);
  }

  /**
   * For views already inflated from core_dialog_list, using the default component.
   */
  public static CoreDialogListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreDialogListBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast is sound because the lookup is keyed by this layout id.
    return (CoreDialogListBinding)bind(component, view, R.layout.core_dialog_list);
  }
}

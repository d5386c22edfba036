/*
 * Gives typed handles to the title and value texts of one header row, with static factories that
 * inflate R.layout.debug_network_record_header_item or wrap a view of it. Factories without a
 * component fill in DataBindingUtil.getDefaultComponent(), and all of them end in
 * ViewDataBinding.inflateInternal or bind with that layout id.
 */
package com.evlenor.guanjia.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.guanjia.debug.R;

/**
 * Binding for R.layout.debug_network_record_header_item.
 */
public abstract class DebugNetworkRecordHeaderItemBinding extends ViewDataBinding {
  /**
   * Both fields are final and assigned once by the constructor.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  protected DebugNetworkRecordHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView valueText) {
    // Stores the root view and local field count in the base class before the two texts are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @NonNull
  public static DebugNetworkRecordHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so a row must be added to its container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DebugNetworkRecordHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebugNetworkRecordHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root set to a header container and attachToRoot true, the row is added straight into
    // that container.
    return ViewDataBinding.<DebugNetworkRecordHeaderItemBinding>inflateInternal(inflater, R.layout.debug_network_record_header_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DebugNetworkRecordHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DebugNetworkRecordHeaderItemBinding>inflateInternal(inflater, R.layout.debug_network_record_header_item, null, false, component);
  }

  public static DebugNetworkRecordHeaderItemBinding bind(@NonNull View view) {
    // Wraps an existing row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DebugNetworkRecordHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the header item layout for the cast to this type to hold.
    return (DebugNetworkRecordHeaderItemBinding)bind(component, view, R.layout.debug_network_record_header_item);
  }
}

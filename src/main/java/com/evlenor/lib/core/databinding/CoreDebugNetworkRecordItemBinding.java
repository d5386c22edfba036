/*
 * Gives typed access to four TextViews of one core_debug_network_record_item row: codeValue,
 * costValue, method and url. Static factories inflate the row layout or bind an inflated row.
 * Every path passes R.layout.core_debug_network_record_item to inflateInternal or bind, and the
 * fields are set once through the protected constructor.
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
 * Binding for core_debug_network_record_item.
 */
public abstract class CoreDebugNetworkRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeValue;

  @NonNull
  public final TextView costValue;

  @NonNull
  public final TextView method;

  @NonNull
  public final TextView url;

  /**
   * Each field is final and taken as given; _localFieldCount goes straight to the base class.
   */
  protected CoreDebugNetworkRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeValue,
      TextView costValue,
      TextView method,
      TextView url) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeValue = codeValue;
    this.costValue = costValue;
    this.method = method;
    this.url = url;
  }

  @NonNull
  public static CoreDebugNetworkRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is a RecyclerView, attachToRoot must be false, since RecyclerView adds item views
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreDebugNetworkRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreDebugNetworkRecordItemBinding>inflateInternal(inflater, R.layout.core_debug_network_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static CoreDebugNetworkRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreDebugNetworkRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, layout params from a container are not applied to the row's
    // root.
    return ViewDataBinding.<CoreDebugNetworkRecordItemBinding>inflateInternal(inflater, R.layout.core_debug_network_record_item, null, false, component);
  }

  public static CoreDebugNetworkRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreDebugNetworkRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, so view must be a row root inflated from
    // core_debug_network_record_item.
    return (CoreDebugNetworkRecordItemBinding)bind(component, view, R.layout.core_debug_network_record_item);
  }
}

/*
 * Gives typed access to the two id'd views of the activity_message layout and creates instances of
 * it. Each static inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_message. The library builds the concrete subclass,
 * which locates the views and fills ivBack and tvContext. Callers then read the two fields
 * directly.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

/**
 * Typed access to activity_message: back button and the pushed notice text.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
  /**
   * Back image view handed in by the subclass constructor; final, so it names the same view for
   * the life of the binding.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Text view for the notice, taken from slot 2 of the subclass's view array.
   */
  @NonNull
  public final TextView tvContext;

  /**
   * Parameters are in alphabetical order.
   */
  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      TextView tvContext) {
    // The superclass keeps the root view and the local field count; the subclass passes 0 here,
    // since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvContext = tvContext;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, filling in the default component from
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the matching concrete binding; with attachToRoot
    // true the new root is added to root.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
  }

  public static ActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_message; the cast narrows the library's generic
    // result to this type.
    return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
  }
}

/*
 * Typed entry points for the patrol_record_item layout. Each inflate overload inflates that layout
 * and each bind overload wraps a view that is already inflated; both return a binding object. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads that take one. Those overloads hand the layout id to ViewDataBinding's
 * inflateInternal or bind.
 */
package com.evlenor.guanjia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.patrol.R;

/**
 * Binding for patrol_record_item.
 */
public abstract class PatrolRecordItemBinding extends ViewDataBinding {
  /**
   * The local field count goes to ViewDataBinding unchanged; it tells the base class how many
   * observed fields the subclass tracks.
   */
  protected PatrolRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PatrolRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatrolRecordItemBinding>inflateInternal(inflater, R.layout.patrol_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static PatrolRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout without parent layout params and
    // leaves it detached, so the caller must add it to a container.
    return ViewDataBinding.<PatrolRecordItemBinding>inflateInternal(inflater, R.layout.patrol_record_item, null, false, component);
  }

  public static PatrolRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a patrol_record_item layout.
    return (PatrolRecordItemBinding)bind(component, view, R.layout.patrol_record_item);
  }
}

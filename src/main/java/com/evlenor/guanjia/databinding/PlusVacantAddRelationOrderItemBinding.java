/*
 * Declares the typed binding for the vacant-add relation-order item layout, which exposes one
 * TextView, along with the static entry points that build it. Each inflate or bind overload
 * without a component fills in DataBindingUtil.getDefaultComponent() and delegates to its
 * deprecated twin, which passes this layout's id to ViewDataBinding.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.guanjia.R;

/**
 * Binding for R.layout.plus_vacant_add_relation_order_item.
 */
public abstract class PlusVacantAddRelationOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * The subclass passes the view it mapped for the text id; the local field count sizes the base
   * class's table of observed fields.
   */
  protected PlusVacantAddRelationOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static PlusVacantAddRelationOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusVacantAddRelationOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<PlusVacantAddRelationOrderItemBinding>inflateInternal(inflater, R.layout.plus_vacant_add_relation_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlusVacantAddRelationOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusVacantAddRelationOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the new view stays detached, and the inflater ignores
    // any root layout parameters from the layout file.
    return ViewDataBinding.<PlusVacantAddRelationOrderItemBinding>inflateInternal(inflater, R.layout.plus_vacant_add_relation_order_item, null, false, component);
  }

  public static PlusVacantAddRelationOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusVacantAddRelationOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view tree inflated from this layout, because the result is
    // cast to this type.
    return (PlusVacantAddRelationOrderItemBinding)bind(component, view, R.layout.plus_vacant_add_relation_order_item);
  }
}

/*
 * Declares typed references to ten children of the plus_collection_detail_activity layout: two
 * Buttons, a LinearLayout, a RecyclerView, five TextViews and the binding of an included toolbar.
 * Static inflate overloads create the view tree through ViewDataBinding.inflateInternal with that
 * layout id, and bind overloads attach to a view that already exists. Every overload without a
 * component argument passes DataBindingUtil's default component. A subclass provides the actual
 * views through the protected constructor.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;

public abstract class PlusCollectionDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDoubt;

  @NonNull
  public final Button btnInvoice;

  @NonNull
  public final LinearLayout choiceLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the nested binding of the included toolbar layout, not a View.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView customerText;

  @NonNull
  public final TextView nameAddrText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView amountText;

  /**
   * Assigns each final reference once, so the set of views is fixed for the binding's life.
   * _localFieldCount tells the base class how many observed objects to track.
   */
  protected PlusCollectionDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDoubt, Button btnInvoice, LinearLayout choiceLayout,
      RecyclerView recyclerView, ToolbarWhiteBinding toolbar, TextView customerText,
      TextView nameAddrText, TextView remarkText, TextView statusText, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDoubt = btnDoubt;
    this.btnInvoice = btnInvoice;
    this.choiceLayout = choiceLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.customerText = customerText;
    this.nameAddrText = nameAddrText;
    this.remarkText = remarkText;
    this.statusText = statusText;
    this.amountText = amountText;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static PlusCollectionDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusCollectionDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view gets no parent layout parameters and is not added to
    // any container.
    return (PlusCollectionDetailActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.plus_collection_detail_activity, null, false, component);
  }

  /**
   * Uses the default component. root supplies layout parameters and also receives the view when
   * attachToRoot is true.
   */
  @NonNull
  public static PlusCollectionDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusCollectionDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PlusCollectionDetailActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.plus_collection_detail_activity, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static PlusCollectionDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusCollectionDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the returned binding is of this type, so the view must come from
    // plus_collection_detail_activity.
    return (PlusCollectionDetailActivityBinding)bind(component, view, R.layout.plus_collection_detail_activity);
  }
}

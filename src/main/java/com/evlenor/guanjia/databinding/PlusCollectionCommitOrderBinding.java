/*
 * Declares typed references to nine children of the plus_collection_commit_order layout: four
 * LinearLayouts, four TextViews and the binding of an included toolbar. It also provides static
 * factories that create or attach such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads resolve an existing
 * view against the same id. Overloads without a component argument fill in DataBindingUtil's
 * default component. A subclass supplies the actual views through the protected constructor.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public abstract class PlusCollectionCommitOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout costomerLayout;

  @NonNull
  public final LinearLayout qrCodePayLayout;

  @NonNull
  public final LinearLayout shareWechatLayout;

  @NonNull
  public final LinearLayout shareWeworkLayout;

  /**
   * Holds the nested binding of the included toolbar layout, not a View, so the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView costomerName;

  @NonNull
  public final TextView moneyTipsText;

  @NonNull
  public final TextView moneyValueText;

  @NonNull
  public final TextView roomText;

  /**
   * Each reference is final and set once here, so views cannot be swapped after construction.
   * _localFieldCount tells the base class how many observed objects to track.
   */
  protected PlusCollectionCommitOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout costomerLayout, LinearLayout qrCodePayLayout,
      LinearLayout shareWechatLayout, LinearLayout shareWeworkLayout, ToolbarWhiteBinding toolbar,
      TextView costomerName, TextView moneyTipsText, TextView moneyValueText, TextView roomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costomerLayout = costomerLayout;
    this.qrCodePayLayout = qrCodePayLayout;
    this.shareWechatLayout = shareWechatLayout;
    this.shareWeworkLayout = shareWeworkLayout;
    this.toolbar = toolbar;
    this.costomerName = costomerName;
    this.moneyTipsText = moneyTipsText;
    this.moneyValueText = moneyValueText;
    this.roomText = roomText;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static PlusCollectionCommitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusCollectionCommitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view gets no layout parameters from a parent and
    // is not added anywhere.
    return (PlusCollectionCommitOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.plus_collection_commit_order, null, false, component);
  }

  /**
   * Uses the default component. root supplies layout parameters and, when attachToRoot is true,
   * receives the inflated view.
   */
  @NonNull
  public static PlusCollectionCommitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusCollectionCommitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PlusCollectionCommitOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.plus_collection_commit_order, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static PlusCollectionCommitOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusCollectionCommitOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the base returns a binding of this type for the layout id, so the
    // view must come from plus_collection_commit_order.
    return (PlusCollectionCommitOrderBinding)bind(component, view, R.layout.plus_collection_commit_order);
  }
}

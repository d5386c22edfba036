/*
 * Declares the typed binding for the vacant-add relation popup layout, which exposes two
 * TextViews, along with the static inflate and bind entry points. Each overload without a
 * component fills in DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin,
 * which hands this layout's id to ViewDataBinding.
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
 * Binding for R.layout.plus_vacant_add_relation_popup.
 */
public abstract class PlusVacantAddRelationPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView report;

  @NonNull
  public final TextView repair;

  /**
   * The two views arrive in the order report, repair. A subclass that swaps them would still
   * compile, because both are TextViews, but each field would hold the other view.
   */
  protected PlusVacantAddRelationPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView report, TextView repair) {
    super(_bindingComponent, _root, _localFieldCount);
    this.report = report;
    this.repair = repair;
  }

  @NonNull
  public static PlusVacantAddRelationPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusVacantAddRelationPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the popup layout with the given parent and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<PlusVacantAddRelationPopupBinding>inflateInternal(inflater, R.layout.plus_vacant_add_relation_popup, root, attachToRoot, component);
  }

  @NonNull
  public static PlusVacantAddRelationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusVacantAddRelationPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the view stays detached, and the inflater ignores the
    // root's layout parameters from the layout file.
    return ViewDataBinding.<PlusVacantAddRelationPopupBinding>inflateInternal(inflater, R.layout.plus_vacant_add_relation_popup, null, false, component);
  }

  public static PlusVacantAddRelationPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusVacantAddRelationPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this popup layout, because the result is
    // cast to this type.
    return (PlusVacantAddRelationPopupBinding)bind(component, view, R.layout.plus_vacant_add_relation_popup);
  }
}

/*
 * Gives typed access to the building-choice dialog layout: a close ImageView and a RecyclerView,
 * both public final fields set once by the protected constructor. The inflate overloads all reach
 * inflateInternal with R.layout.house_choose_building_choose_dialog, and the short forms supply
 * DataBindingUtil's default component. bind wraps a view that was already inflated from that
 * layout.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

/**
 * Binding for house_choose_building_choose_dialog.
 */
public abstract class HouseChooseBuildingChooseDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected HouseChooseBuildingChooseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView close,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    // Subclasses pass close first, then recyclerView. The two differ in type, so a swap would fail
    // at the cast.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HouseChooseBuildingChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component to the deprecated form that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseChooseBuildingChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the dialog tree is also added to root.
    return ViewDataBinding.<HouseChooseBuildingChooseDialogBinding>inflateInternal(inflater, R.layout.house_choose_building_choose_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static HouseChooseBuildingChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseChooseBuildingChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and does not attach, so the caller places the returned root.
    return ViewDataBinding.<HouseChooseBuildingChooseDialogBinding>inflateInternal(inflater, R.layout.house_choose_building_choose_dialog, null, false, component);
  }

  public static HouseChooseBuildingChooseDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseChooseBuildingChooseDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks this layout's binding, and the cast narrows it.
    return (HouseChooseBuildingChooseDialogBinding)bind(component, view, R.layout.house_choose_building_choose_dialog);
  }
}

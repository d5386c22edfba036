/*
 * Gives typed access to the one text view of the item_rv_search_room layout. Callers either
 * inflate the layout with a static inflate overload or wrap an already inflated view with bind.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones, which hand the layout id to ViewDataBinding. A concrete subclass supplies the
 * view to the protected constructor.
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
 * Binding for item_rv_search_room.
 */
public abstract class ItemRvSearchRoomBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvRoomName;

  protected ItemRvSearchRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvRoomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRoomName = tvRoomName;
  }

  @NonNull
  public static ItemRvSearchRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root lets the inflater apply the row's layout_ attributes; with attachToRoot
    // false the row is not added to root, and the caller places it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSearchRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSearchRoomBinding>inflateInternal(inflater, R.layout.item_rv_search_room, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSearchRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root element's layout_ attributes are not applied when inflating
    // this way.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSearchRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSearchRoomBinding>inflateInternal(inflater, R.layout.item_rv_search_room, null, false, component);
  }

  public static ItemRvSearchRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSearchRoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvSearchRoomBinding)bind(component, view, R.layout.item_rv_search_room);
  }
}

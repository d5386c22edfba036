/*
 * Declares the typed view references for patrol_complete_activity and the static ways to get an
 * instance: inflate a new view tree, or bind an already-inflated one. All of these entry points go
 * through ViewDataBinding, which creates the concrete subclass for the layout; the fields are
 * final and set once in the constructor. A caller inflates or binds first, then reads the fields.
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
 * Binding for patrol_complete_activity.
 */
public abstract class PatrolCompleteActivityBinding extends ViewDataBinding {
  /**
   * Fields are public, final and marked non-null, so callers use them directly without null checks
   * or lookups by id.
   */
  @NonNull
  public final android.widget.RelativeLayout dateItem;

  @NonNull
  public final android.widget.TextView dateValue;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The included toolbar is exposed as its own binding, so its views are reached through this
   * object rather than directly.
   */
  @NonNull
  public final com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding toolbar;

  /**
   * The subclass passes the views it found in the layout; the base class only stores them.
   */
  protected PatrolCompleteActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout dateItem,
      android.widget.TextView dateValue,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateItem = dateItem;
    this.dateValue = dateValue;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Inflates into root using the default component; attachToRoot chooses whether the new view is
   * added to root.
   */
  @NonNull
  public static PatrolCompleteActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument lets a caller supply its own binding component; the other overloads
   * always pass the default one.
   */
  @NonNull
  @Deprecated
  public static PatrolCompleteActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatrolCompleteActivityBinding>inflateInternal(inflater, R.layout.patrol_complete_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the new view is not attached anywhere.
   */
  @NonNull
  public static PatrolCompleteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolCompleteActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload with a root, with a null root and attachToRoot false.
    return ViewDataBinding.<PatrolCompleteActivityBinding>inflateInternal(inflater, R.layout.patrol_complete_activity, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of creating a new one.
   */
  public static PatrolCompleteActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolCompleteActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the base class can match the view against
    // patrol_complete_activity before casting.
    return (PatrolCompleteActivityBinding)bind(component, view, R.layout.patrol_complete_activity);
  }
}

/*
 * Exposes the root RelativeLayout, the precinct mask and the precinct list of
 * patrol_main_project_select_container as typed fields. The inflate overloads create a new tree
 * from the layout and the bind overloads wrap an existing one; ViewDataBinding builds the concrete
 * subclass, which fills all three fields once. Unlike the other containers here, the root view is
 * a public field, so callers can use it without going through getRoot and casting.
 */
package com.evlenor.guanjia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView;
import com.evlenor.guanjia.patrol.R;

public abstract class PatrolMainProjectSelectContainerBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout precinctMask;

  @NonNull
  public final LinearVerticalRecyclerView precinctRecyclerView;

  /**
   * Arguments follow the field order rootLayout, precinctMask, precinctRecyclerView, not the order
   * of the view array.
   */
  protected PatrolMainProjectSelectContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, FrameLayout precinctMask,
      LinearVerticalRecyclerView precinctRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.precinctMask = precinctMask;
    this.precinctRecyclerView = precinctRecyclerView;
  }

  @NonNull
  public static PatrolMainProjectSelectContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root, when given, supplies layout parameters and receives the
    // tree only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainProjectSelectContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and creates the binding in one call.
    return ViewDataBinding.<PatrolMainProjectSelectContainerBinding>inflateInternal(inflater, R.layout.patrol_main_project_select_container, root, attachToRoot, component);
  }

  @NonNull
  public static PatrolMainProjectSelectContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the top view has no parent layout parameters until attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainProjectSelectContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attachment.
    return ViewDataBinding.<PatrolMainProjectSelectContainerBinding>inflateInternal(inflater, R.layout.patrol_main_project_select_container, null, false, component);
  }

  /**
   * Binds a tree already inflated from this layout.
   */
  public static PatrolMainProjectSelectContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolMainProjectSelectContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view from patrol_main_project_select_container.
    return (PatrolMainProjectSelectContainerBinding)bind(component, view, R.layout.patrol_main_project_select_container);
  }
}

/*
 * Declares the typed view references for patrol_complete_header and the static ways to inflate it
 * or to bind an already-inflated view. Every entry point goes through ViewDataBinding, which
 * returns the concrete subclass for this layout. The nine fields are final and set once by the
 * subclass constructor. This class sets no text or visibility on them, so the caller fills the
 * values and chooses between the two time layouts.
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
 * Binding for patrol_complete_header.
 */
public abstract class PatrolCompleteHeaderBinding extends ViewDataBinding {
  /**
   * hourMinTimeLayout and onlyMinTimeLayout are two separate containers; nothing here shows or
   * hides either one, so the caller does.
   */
  @NonNull
  public final android.widget.LinearLayout hourMinTimeLayout;

  @NonNull
  public final android.widget.LinearLayout onlyMinTimeLayout;

  /**
   * The value TextViews hold whatever text the caller sets; this class never writes to them.
   */
  @NonNull
  public final android.widget.TextView patrolCountValue;

  @NonNull
  public final android.widget.TextView patrolDistanceValue;

  @NonNull
  public final android.widget.TextView patrolOrderValue;

  @NonNull
  public final android.widget.TextView patrolStepValue;

  /**
   * The hour and minute values are separate views from patrolTimeOnlyMinValue, so a display that
   * uses both layouts needs all three filled.
   */
  @NonNull
  public final android.widget.TextView patrolTimeHourValue;

  @NonNull
  public final android.widget.TextView patrolTimeMinValue;

  @NonNull
  public final android.widget.TextView patrolTimeOnlyMinValue;

  /**
   * The argument order must match the subclass's casts, bindings[1] to bindings[9].
   */
  protected PatrolCompleteHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout hourMinTimeLayout,
      android.widget.LinearLayout onlyMinTimeLayout,
      android.widget.TextView patrolCountValue,
      android.widget.TextView patrolDistanceValue,
      android.widget.TextView patrolOrderValue,
      android.widget.TextView patrolStepValue,
      android.widget.TextView patrolTimeHourValue,
      android.widget.TextView patrolTimeMinValue,
      android.widget.TextView patrolTimeOnlyMinValue) {
    // The base class receives the binding component, the root view and the count of observable
    // local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.hourMinTimeLayout = hourMinTimeLayout;
    this.onlyMinTimeLayout = onlyMinTimeLayout;
    this.patrolCountValue = patrolCountValue;
    this.patrolDistanceValue = patrolDistanceValue;
    this.patrolOrderValue = patrolOrderValue;
    this.patrolStepValue = patrolStepValue;
    this.patrolTimeHourValue = patrolTimeHourValue;
    this.patrolTimeMinValue = patrolTimeMinValue;
    this.patrolTimeOnlyMinValue = patrolTimeOnlyMinValue;
  }

  /**
   * Inflates into root using the default component; attachToRoot chooses whether the new view is
   * added to it.
   */
  @NonNull
  public static PatrolCompleteHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own component; every other overload passes the default one.
   */
  @NonNull
  @Deprecated
  public static PatrolCompleteHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatrolCompleteHeaderBinding>inflateInternal(inflater, R.layout.patrol_complete_header, root, attachToRoot, component);
  }

  /**
   * Inflates a detached view with no parent.
   */
  @NonNull
  public static PatrolCompleteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolCompleteHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload with a root, with a null root and attachToRoot false.
    return ViewDataBinding.<PatrolCompleteHeaderBinding>inflateInternal(inflater, R.layout.patrol_complete_header, null, false, component);
  }

  /**
   * Wraps a view that is already inflated.
   */
  public static PatrolCompleteHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolCompleteHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class match the view against patrol_complete_header before the
    // cast.
    return (PatrolCompleteHeaderBinding)bind(component, view, R.layout.patrol_complete_header);
  }
}

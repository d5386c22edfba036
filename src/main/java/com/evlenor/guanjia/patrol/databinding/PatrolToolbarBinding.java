/*
 * Abstract binding for the patrol_toolbar layout. It exposes five views by id: a back ImageView,
 * two title TextViews, a project value TextView and a patrol record TextView. The concrete
 * subclass fills these final fields from its mapped view array, so they are set once at
 * construction and never change. The static inflate and bind helpers follow the usual data binding
 * pattern, using the default component unless one is supplied.
 */
package com.evlenor.guanjia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.patrol.R;

public abstract class PatrolToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView patrolRecord;

  @NonNull
  public final TextView projectValue;

  @NonNull
  public final TextView titleNormal;

  @NonNull
  public final TextView titlePatrolling;

  /**
   * The runtime passes the views in alphabetical order by field name, not in layout order. The
   * subclass reorders its slot array to match.
   */
  protected PatrolToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView patrolRecord, TextView projectValue, TextView titleNormal,
      TextView titlePatrolling) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.patrolRecord = patrolRecord;
    this.projectValue = projectValue;
    this.titleNormal = titleNormal;
    this.titlePatrolling = titlePatrolling;
  }

  @NonNull
  public static PatrolToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PatrolToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PatrolToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Generic inflation hands back the concrete subclass for this fixed layout id.
    return ViewDataBinding.<PatrolToolbarBinding>inflateInternal(inflater, R.layout.patrol_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PatrolToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the toolbar root gets no parent layout params until it is added to a
    // container.
    return ViewDataBinding.<PatrolToolbarBinding>inflateInternal(inflater, R.layout.patrol_toolbar, null, false, component);
  }

  public static PatrolToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting works only when the view is a patrol_toolbar root that the runtime can resolve by
    // tag.
    return (PatrolToolbarBinding)bind(component, view, R.layout.patrol_toolbar);
  }
}

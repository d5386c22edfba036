/*
 * Gives typed access to the seven id-bearing views of patrol_main_project_gps_container: the
 * weak-GPS tip row with its close icon, the normal GPS indicator, and the project value with its
 * arrow. Inflate creates a new tree from the layout, while bind wraps an existing one; either way
 * ViewDataBinding builds the concrete subclass, which fills these final fields once through the
 * protected constructor. No variables are declared, so the class carries views only.
 */
package com.evlenor.guanjia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.patrol.R;

public abstract class PatrolMainProjectGpsContainerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeGpsTips;

  @NonNull
  public final LinearLayout normalGpsContainer;

  @NonNull
  public final ImageView normalGpsStatus;

  @NonNull
  public final ImageView projectArrow;

  @NonNull
  public final TextView projectValue;

  @NonNull
  public final TextView weakGpsText;

  @NonNull
  public final LinearLayout weakGpsTips;

  /**
   * View arguments come in alphabetical field order, so callers must match them by name, not by
   * their position in the layout.
   */
  protected PatrolMainProjectGpsContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeGpsTips, LinearLayout normalGpsContainer,
      ImageView normalGpsStatus, ImageView projectArrow, TextView projectValue,
      TextView weakGpsText, LinearLayout weakGpsTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeGpsTips = closeGpsTips;
    this.normalGpsContainer = normalGpsContainer;
    this.normalGpsStatus = normalGpsStatus;
    this.projectArrow = projectArrow;
    this.projectValue = projectValue;
    this.weakGpsText = weakGpsText;
    this.weakGpsTips = weakGpsTips;
  }

  @NonNull
  public static PatrolMainProjectGpsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with a non-null root and attachToRoot true the new tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainProjectGpsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and builds its binding in one call; the component may be null.
    return ViewDataBinding.<PatrolMainProjectGpsContainerBinding>inflateInternal(inflater, R.layout.patrol_main_project_gps_container, root, attachToRoot, component);
  }

  @NonNull
  public static PatrolMainProjectGpsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the top view has no parent layout parameters yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainProjectGpsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and no attachment.
    return ViewDataBinding.<PatrolMainProjectGpsContainerBinding>inflateInternal(inflater, R.layout.patrol_main_project_gps_container, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout rather than creating one.
   */
  public static PatrolMainProjectGpsContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolMainProjectGpsContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from patrol_main_project_gps_container.
    return (PatrolMainProjectGpsContainerBinding)bind(component, view, R.layout.patrol_main_project_gps_container);
  }
}

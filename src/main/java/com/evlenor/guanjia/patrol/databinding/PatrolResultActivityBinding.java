/*
 * Abstract binding for patrol_result_activity. It exposes one final field for each view the result
 * screen reads by id, plus titleBar, the binding of the included toolbar layout, so callers need
 * no findViewById lookups. The protected constructor takes these views in alphabetical field
 * order, and the subclass supplies them from its slot array. The static inflate and bind overloads
 * work like the item binding's: the default-component overloads delegate to deprecated ones that
 * pass the layout id to ViewDataBinding.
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
 * Binding for patrol_result_activity.
 */
public abstract class PatrolResultActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView avatarImage;

  @NonNull
  public final android.widget.TextView cleanTaskCountText;

  @NonNull
  public final android.widget.LinearLayout cleanTaskLayout;

  @NonNull
  public final android.widget.LinearLayout detailLayout;

  @NonNull
  public final android.widget.TextView distanceText;

  @NonNull
  public final android.widget.TextView durationText;

  @NonNull
  public final android.widget.TextView emptyImageHint;

  @NonNull
  public final android.widget.ImageView floatBackButton;

  /**
   * A FrameLayout subclass that forwards vertical drags only after setScrollView has given it a
   * NestedScrollView; until then it handles touches like a plain FrameLayout.
   */
  @NonNull
  public final com.evlenor.guanjia.patrol.result.view.PatrolResultHeaderLayout headerLayout;

  @NonNull
  public final android.widget.FrameLayout imageLayout;

  /**
   * As with other map widgets, the owning screen must forward its lifecycle calls (create, resume,
   * pause, destroy) to this view, because the binding does not do so.
   */
  @NonNull
  public final com.amap.api.maps.MapView mapView;

  @NonNull
  public final android.widget.TextView mediaTaskCountText;

  @NonNull
  public final android.widget.ImageView patrolImage;

  @NonNull
  public final android.widget.TextView projectNameText;

  /**
   * Only the view reference is held here; the adapter and layout manager must be set by the
   * screen.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView repairCountText;

  @NonNull
  public final android.widget.TextView reportCountText;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.TextView serviceCountText;

  @NonNull
  public final android.widget.TextView stepCountText;

  @NonNull
  public final android.widget.TextView taskCountText;

  @NonNull
  public final android.widget.TextView timeText;

  /**
   * A binding, not a view: its root sits inside titleBarLayout. The subclass registers it as a
   * contained binding, so invalidation, rebinds and the lifecycle owner pass down to it.
   */
  @NonNull
  public final com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding titleBar;

  /**
   * The RelativeLayout that holds the toolbar include; the subclass locates it by tag rather than
   * by id.
   */
  @NonNull
  public final android.widget.RelativeLayout titleBarLayout;

  @NonNull
  public final android.widget.TextView userNameText;

  /**
   * Parameter order must match the casts in the subclass. Swapping two TextView parameters would
   * still compile but would attach the fields to the wrong views, for example timeText showing the
   * distance.
   */
  protected PatrolResultActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView avatarImage,
      android.widget.TextView cleanTaskCountText,
      android.widget.LinearLayout cleanTaskLayout,
      android.widget.LinearLayout detailLayout,
      android.widget.TextView distanceText,
      android.widget.TextView durationText,
      android.widget.TextView emptyImageHint,
      android.widget.ImageView floatBackButton,
      com.evlenor.guanjia.patrol.result.view.PatrolResultHeaderLayout headerLayout,
      android.widget.FrameLayout imageLayout,
      com.amap.api.maps.MapView mapView,
      android.widget.TextView mediaTaskCountText,
      android.widget.ImageView patrolImage,
      android.widget.TextView projectNameText,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView repairCountText,
      android.widget.TextView reportCountText,
      androidx.core.widget.NestedScrollView scrollView,
      android.widget.TextView serviceCountText,
      android.widget.TextView stepCountText,
      android.widget.TextView taskCountText,
      android.widget.TextView timeText,
      com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding titleBar,
      android.widget.RelativeLayout titleBarLayout,
      android.widget.TextView userNameText) {
    // The views are assigned once here and never reassigned, so each field points at the same view
    // for the binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.cleanTaskCountText = cleanTaskCountText;
    this.cleanTaskLayout = cleanTaskLayout;
    this.detailLayout = detailLayout;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.emptyImageHint = emptyImageHint;
    this.floatBackButton = floatBackButton;
    this.headerLayout = headerLayout;
    this.imageLayout = imageLayout;
    this.mapView = mapView;
    this.mediaTaskCountText = mediaTaskCountText;
    this.patrolImage = patrolImage;
    this.projectNameText = projectNameText;
    this.recyclerView = recyclerView;
    this.repairCountText = repairCountText;
    this.reportCountText = reportCountText;
    this.scrollView = scrollView;
    this.serviceCountText = serviceCountText;
    this.stepCountText = stepCountText;
    this.taskCountText = taskCountText;
    this.timeText = timeText;
    this.titleBar = titleBar;
    this.titleBarLayout = titleBarLayout;
    this.userNameText = userNameText;
  }

  @NonNull
  public static PatrolResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout is inflated; the returned binding's runtime class is the
    // one registered for that layout.
    return ViewDataBinding.<PatrolResultActivityBinding>inflateInternal(inflater, R.layout.patrol_result_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PatrolResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and unattached, as in the item binding; the caller must place the
    // root, for example with setContentView.
    return ViewDataBinding.<PatrolResultActivityBinding>inflateInternal(inflater, R.layout.patrol_result_activity, null, false, component);
  }

  public static PatrolResultActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolResultActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a patrol_result_activity layout.
    return (PatrolResultActivityBinding)bind(component, view, R.layout.patrol_result_activity);
  }
}

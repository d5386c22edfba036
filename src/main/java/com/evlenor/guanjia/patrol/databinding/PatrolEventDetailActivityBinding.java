/*
 * Exposes the views of the patrol_event_detail_activity layout as typed final fields and provides
 * static factories that inflate that layout or wrap a view already inflated from it. Each overload
 * without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards to the
 * overload that takes one. Every inflate path therefore ends in inflateInternal, and every bind
 * path ends in ViewDataBinding.bind, both with the same layout id. A subclass finds the views and
 * hands them to the protected constructor once.
 */
package com.evlenor.guanjia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.baselib.views.AutoSquareGridLayout;
import com.evlenor.guanjia.patrol.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

public abstract class PatrolEventDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AutoSquareGridLayout imageGrid;

  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView contentText;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches, and
   * the four views arrive already cast.
   */
  protected PatrolEventDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, AutoSquareGridLayout imageGrid,
      CoreCommonToolbarWhiteBinding toolbar, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.imageGrid = imageGrid;
    this.toolbar = toolbar;
    this.contentText = contentText;
  }

  @NonNull
  public static PatrolEventDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the new tree is added to root; when it is false, a non-null root
   * only supplies layout parameters.
   */
  @NonNull
  public static PatrolEventDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PatrolEventDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatrolEventDetailActivityBinding>inflateInternal(inflater, R.layout.patrol_event_detail_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PatrolEventDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PatrolEventDetailActivityBinding>inflateInternal(inflater, R.layout.patrol_event_detail_activity, null, false, component);
  }

  /**
   * Expects view to be the root of a patrol_event_detail_activity tree and returns its binding
   * typed as this class.
   */
  public static PatrolEventDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolEventDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PatrolEventDetailActivityBinding)bind(component, view, R.layout.patrol_event_detail_activity);
  }
}

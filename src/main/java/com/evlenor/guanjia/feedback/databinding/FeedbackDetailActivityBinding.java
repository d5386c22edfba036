/*
 * Gives typed access to the feedback_detail_activity layout: an included white toolbar, a status
 * icon, status text, and a RecyclerView for the process list. The toolbar is held as its own
 * binding rather than as a view, so its children are reached through that binding. Static helpers
 * inflate the layout or wrap an existing root. The short forms supply DataBindingUtil's default
 * component.
 */
package com.evlenor.guanjia.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evlenor.guanjia.feedback.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

/**
 * Binding for R.layout.feedback_detail_activity.
 */
public abstract class FeedbackDetailActivityBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout. The implementation registers it as a contained binding
   * so that it rebinds together with this one.
   */
  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RecyclerView processRecyclerview;

  /**
   * The argument order must match the casts in the implementation's constructor: toolbar, status
   * icon, status text, then the process list.
   */
  protected FeedbackDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoreCommonToolbarWhiteBinding toolbar, ImageView statusIcon, TextView statusText, RecyclerView processRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.processRecyclerview = processRecyclerview;
  }

  @NonNull
  public static FeedbackDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, a non-null root still supplies the layout params for the inflated
   * view.
   */
  @NonNull
  @Deprecated
  public static FeedbackDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackDetailActivityBinding>inflateInternal(inflater, R.layout.feedback_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedbackDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackDetailActivityBinding>inflateInternal(inflater, R.layout.feedback_detail_activity, null, false, component);
  }

  public static FeedbackDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FeedbackDetailActivityBinding)bind(component, view, R.layout.feedback_detail_activity);
  }
}

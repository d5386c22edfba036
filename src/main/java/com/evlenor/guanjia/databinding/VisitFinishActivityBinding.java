/*
 * Exposes two texts and an image of visit_finish_activity together with the nested binding of its
 * included toolbar. Each static factory ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.visit_finish_activity. It supplies DataBindingUtil's default component when none is
 * given and casts the result to this type.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

/**
 * Holds the views of visit_finish_activity. titleBar is the binding of the included toolbar_white
 * layout, not a view.
 */
public abstract class VisitFinishActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ImageView imageView;

  /**
   * Reach the titleBar's own views through this nested binding; they are not fields of this class.
   */
  @NonNull
  public final ToolbarWhiteBinding titleBar;

  /**
   * titleBar must be a binding already built for the included layout, unlike the three view
   * arguments. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected VisitFinishActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, TextView countdownText, ImageView imageView,
      ToolbarWhiteBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.countdownText = countdownText;
    this.imageView = imageView;
    this.titleBar = titleBar;
  }

  public static VisitFinishActivityBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VisitFinishActivityBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must be a root inflated from visit_finish_activity, because bind is given that
    // layout id and the result is cast to this class.
    return (VisitFinishActivityBinding) bind(component, view, R.layout.visit_finish_activity);
  }

  @NonNull
  public static VisitFinishActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VisitFinishActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated root. With attachToRoot true, the tree is also
    // added to root.
    return inflateViewInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VisitFinishActivityBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VisitFinishActivityBinding) inflateInternal(inflater, R.layout.visit_finish_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VisitFinishActivityBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places binding.getRoot() itself,
    // for example as an activity's content view.
    return (VisitFinishActivityBinding) inflateInternal(inflater, R.layout.visit_finish_activity, null, false, component);
  }
}

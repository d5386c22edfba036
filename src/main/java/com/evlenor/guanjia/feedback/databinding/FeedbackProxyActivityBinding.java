/*
 * Gives typed access to the feedback_proxy_activity layout, which exposes only its root and no
 * child views. The static helpers inflate the layout or wrap an inflated root. The short forms
 * pass DataBindingUtil's default component on to the longer ones, and these hand this layout's id
 * to ViewDataBinding so that the matching binding class is created.
 */
package com.evlenor.guanjia.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.guanjia.feedback.R;

/**
 * Binding for R.layout.feedback_proxy_activity.
 */
public abstract class FeedbackProxyActivityBinding extends ViewDataBinding {
  protected FeedbackProxyActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * No parent is used and the view is not attached; the caller must add the root, for example with
   * setContentView.
   */
  @NonNull
  public static FeedbackProxyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackProxyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackProxyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackProxyActivityBinding>inflateInternal(inflater, R.layout.feedback_proxy_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedbackProxyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackProxyActivityBinding>inflateInternal(inflater, R.layout.feedback_proxy_activity, null, false, component);
  }

  public static FeedbackProxyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, and the cast assumes the view is this layout's root.
   */
  @Deprecated
  public static FeedbackProxyActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FeedbackProxyActivityBinding)bind(component, view, R.layout.feedback_proxy_activity);
  }
}

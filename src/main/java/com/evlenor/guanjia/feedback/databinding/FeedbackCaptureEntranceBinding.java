/*
 * Gives typed access to the feedback_capture_entrance layout, which exposes only its root and no
 * child views. The static helpers either inflate the layout or wrap an already inflated root. The
 * short forms pass DataBindingUtil's default component on to the longer ones, and these hand this
 * layout's id to ViewDataBinding, which selects the implementation class.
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
 * Binding for R.layout.feedback_capture_entrance.
 */
public abstract class FeedbackCaptureEntranceBinding extends ViewDataBinding {
  protected FeedbackCaptureEntranceBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FeedbackCaptureEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackCaptureEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackCaptureEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackCaptureEntranceBinding>inflateInternal(inflater, R.layout.feedback_capture_entrance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedbackCaptureEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackCaptureEntranceBinding>inflateInternal(inflater, R.layout.feedback_capture_entrance, null, false, component);
  }

  /**
   * The view must be the root of feedback_capture_entrance, because the cast of the result relies
   * on it.
   */
  public static FeedbackCaptureEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackCaptureEntranceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FeedbackCaptureEntranceBinding)bind(component, view, R.layout.feedback_capture_entrance);
  }
}

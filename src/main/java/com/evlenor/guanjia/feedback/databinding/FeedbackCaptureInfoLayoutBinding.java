/*
 * Gives typed access to the feedback_capture_info_layout layout and its four text views: account,
 * version, device info and time. The implementation's constructor passes the four views in that
 * order, which must match the parameter order here. Static helpers inflate the layout or wrap an
 * existing root. The short forms supply DataBindingUtil's default component.
 */
package com.evlenor.guanjia.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.guanjia.feedback.R;

/**
 * Binding for R.layout.feedback_capture_info_layout.
 */
public abstract class FeedbackCaptureInfoLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and read after inflate or bind returns; the same holds for
   * the other three views.
   */
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final TextView time;

  protected FeedbackCaptureInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView account, TextView version, TextView deviceInfo, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.version = version;
    this.deviceInfo = deviceInfo;
    this.time = time;
  }

  @NonNull
  public static FeedbackCaptureInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the view is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static FeedbackCaptureInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackCaptureInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackCaptureInfoLayoutBinding>inflateInternal(inflater, R.layout.feedback_capture_info_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedbackCaptureInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackCaptureInfoLayoutBinding>inflateInternal(inflater, R.layout.feedback_capture_info_layout, null, false, component);
  }

  public static FeedbackCaptureInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed straight through, and the cast assumes the view is this layout's root.
   */
  @Deprecated
  public static FeedbackCaptureInfoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FeedbackCaptureInfoLayoutBinding)bind(component, view, R.layout.feedback_capture_info_layout);
  }
}

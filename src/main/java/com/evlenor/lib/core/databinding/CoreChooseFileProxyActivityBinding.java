/*
 * Abstract binding for the choose-file proxy activity layout. It declares no view fields, so
 * callers reach the tree only through the root. inflate builds a tree from
 * R.layout.core_choose_file_proxy_activity, and bind wraps one already built from it. Overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * versions.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.lib.core.R;

/**
 * Binding for core_choose_file_proxy_activity.
 */
public abstract class CoreChooseFileProxyActivityBinding extends ViewDataBinding {


  /**
   * Only the base state is set, because there are no view fields to fill.
   */
  protected CoreChooseFileProxyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static CoreChooseFileProxyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreChooseFileProxyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.<CoreChooseFileProxyActivityBinding>inflateInternal(inflater, R.layout.core_choose_file_proxy_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CoreChooseFileProxyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreChooseFileProxyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied yet.
    return ViewDataBinding.<CoreChooseFileProxyActivityBinding>inflateInternal(inflater, R.layout.core_choose_file_proxy_activity, null, false, component);
  }

  public static CoreChooseFileProxyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreChooseFileProxyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was built from the choose-file proxy activity layout.
    return (CoreChooseFileProxyActivityBinding)bind(component, view, R.layout.core_choose_file_proxy_activity);
  }
}

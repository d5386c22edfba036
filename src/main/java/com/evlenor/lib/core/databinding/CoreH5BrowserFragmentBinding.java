/*
 * Exposes the five named views of the core_h5_browser_fragment layout as final fields set once by
 * the constructor. These are an error LinearLayout with its own TextView, a ProgressBar, a
 * SmartRefreshLayout and a FrameLayout named webViewLayout. The inflate overloads go to
 * ViewDataBinding.inflateInternal with this layout's id, substituting DataBindingUtil's default
 * component when none is given. bind wraps a tree that has already been inflated.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.lib.core.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for core_h5_browser_fragment.
 */
public abstract class CoreH5BrowserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorPage;

  /**
   * Held separately from errorPage, so the message can be changed without walking errorPage's
   * children.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout webViewLayout;

  /**
   * Parameters follow the views' names in alphabetical order, not their slot numbers:
   * CoreH5BrowserFragmentBindingImpl casts slots 4, 5, 3, 1, 2 into them.
   */
  protected CoreH5BrowserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorPage,
      TextView errorText,
      ProgressBar progressBar,
      SmartRefreshLayout refreshLayout,
      FrameLayout webViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorPage = errorPage;
    this.errorText = errorText;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.webViewLayout = webViewLayout;
  }

  @NonNull
  public static CoreH5BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreH5BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreH5BrowserFragmentBinding>inflateInternal(inflater, R.layout.core_h5_browser_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CoreH5BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreH5BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<CoreH5BrowserFragmentBinding>inflateInternal(inflater, R.layout.core_h5_browser_fragment, null, false, component);
  }

  public static CoreH5BrowserFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreH5BrowserFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from core_h5_browser_fragment.
    return (CoreH5BrowserFragmentBinding)bind(component, view, R.layout.core_h5_browser_fragment);
  }
}

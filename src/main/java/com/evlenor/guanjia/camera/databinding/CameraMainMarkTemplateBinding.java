/*
 * Binding for the camera_main_mark_template layout, holding typed references to four of its views
 * and offering static inflate and bind factories. The factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads do the work
 * through ViewDataBinding using this layout's id. Inflating without a root gives a tree that is
 * not attached to any parent.
 */
package com.evlenor.guanjia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.camera.R;

/**
 * Binding for camera_main_mark_template.
 */
public abstract class CameraMainMarkTemplateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout markLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView markRecyclerView;

  @NonNull
  public final android.widget.TextView markTitle;

  @NonNull
  public final android.widget.TextView markTime;

  /**
   * Receives the views already looked up by the concrete subclass; _localFieldCount, the number of
   * observed local fields, is passed straight through to ViewDataBinding.
   */
  protected CameraMainMarkTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout markLayout,
      androidx.recyclerview.widget.RecyclerView markRecyclerView,
      android.widget.TextView markTitle, android.widget.TextView markTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markLayout = markLayout;
    this.markRecyclerView = markRecyclerView;
    this.markTitle = markTitle;
    this.markTime = markTime;
  }

  @NonNull
  public static CameraMainMarkTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraMainMarkTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, optionally into root, and returns its binding, cast to
    // this type by the explicit type argument.
    return ViewDataBinding.<CameraMainMarkTemplateBinding>inflateInternal(inflater, R.layout.camera_main_mark_template, root, attachToRoot, component);
  }

  @NonNull
  public static CameraMainMarkTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraMainMarkTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CameraMainMarkTemplateBinding>inflateInternal(inflater, R.layout.camera_main_mark_template, null, false, component);
  }

  public static CameraMainMarkTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraMainMarkTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout; the layout id is what the binding
    // lookup uses to choose the matching binding class.
    return (CameraMainMarkTemplateBinding)bind(component, view, R.layout.camera_main_mark_template);
  }
}

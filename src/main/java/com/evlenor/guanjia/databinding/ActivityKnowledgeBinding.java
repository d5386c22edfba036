/*
 * Base binding type for R.layout.activity_knowledge, with typed fields for the five views that
 * have ids and static inflate and bind factories that go through ViewDataBinding. The protected
 * constructor takes the views in alphabetical parameter order, not field order, so
 * ActivityKnowledgeBindingImpl must pass frameLayout first and tvError last.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

/**
 * Typed access to activity_knowledge: a bar with back and close, an error text and the frame the learning site is shown in.
 */
public abstract class ActivityKnowledgeBinding extends ViewDataBinding {
  /**
   * A plain RelativeLayout, not an included binding, so it has no fields of its own.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Parameters are in alphabetical order.
   */
  protected ActivityKnowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout,
      ImageView ivBack,
      ImageView ivClose,
      RelativeLayout toolbar,
      TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments follow field order while the parameters are alphabetical. Swapping the two
    // same-typed arguments ivBack and ivClose would still compile but would bind the wrong view.
    this.toolbar = toolbar;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvError = tvError;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static ActivityKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to resolve layout params.
    return ViewDataBinding.<ActivityKnowledgeBinding>inflateInternal(inflater, R.layout.activity_knowledge, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached.
    return ViewDataBinding.<ActivityKnowledgeBinding>inflateInternal(inflater, R.layout.activity_knowledge, null, false, component);
  }

  public static ActivityKnowledgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKnowledgeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_knowledge.
    return (ActivityKnowledgeBinding)bind(component, view, R.layout.activity_knowledge);
  }
}

/*
 * Abstract binding for feedback_record_activity that exposes the included white toolbar as a
 * nested binding, plus a SmartRefreshLayout and a RecyclerView. A concrete subclass builds these
 * final fields from the mapped view tree through the protected constructor. The static inflate and
 * bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id, and the non-deprecated ones pass DataBindingUtil's default component.
 */
package com.evlenor.guanjia.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evlenor.guanjia.feedback.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.feedback_record_activity.
 */
public abstract class FeedbackRecordActivityBinding extends ViewDataBinding {
  /**
   * This is a binding object for the included toolbar layout, not a View; reach the toolbar's own
   * views through it.
   */
  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the subclass passes
   * 1, for the toolbar.
   */
  protected FeedbackRecordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoreCommonToolbarWhiteBinding toolbar, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.smartRefreshLayout = smartRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FeedbackRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Hands off to the Object-component overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding typed as this class.
    return ViewDataBinding.<FeedbackRecordActivityBinding>inflateInternal(inflater, R.layout.feedback_record_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedbackRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackRecordActivityBinding>inflateInternal(inflater, R.layout.feedback_record_activity, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FeedbackRecordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackRecordActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id; the result is cast to this
    // type.
    return (FeedbackRecordActivityBinding)bind(component, view, R.layout.feedback_record_activity);
  }
}

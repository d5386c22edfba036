/*
 * Abstract data-binding base for the notice fragment layout. It exposes the recycler view and the
 * refresh layout as final fields, and offers static inflate and bind factories. Every factory ends
 * in ViewDataBinding.inflateInternal or bind with the message_center_main_notice_fragment layout
 * id, so the object returned is the concrete binding registered for that layout. Overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.evlenor.guanjia.messagecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.messagecenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MessageCenterMainNoticeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The subclass maps the inflated tree and passes the view references in, so the fields are set
   * once and stay final; _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected MessageCenterMainNoticeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static MessageCenterMainNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageCenterMainNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageCenterMainNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; with false, root is used
    // only for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.message_center_main_notice_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MessageCenterMainNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached until
    // the caller adds it somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.message_center_main_notice_fragment, null, false, component);
  }

  public static MessageCenterMainNoticeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageCenterMainNoticeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the notice layout, because bind picks the
    // binding class by the layout id passed here.
    return (MessageCenterMainNoticeFragmentBinding)bind(component, view, R.layout.message_center_main_notice_fragment);
  }
}

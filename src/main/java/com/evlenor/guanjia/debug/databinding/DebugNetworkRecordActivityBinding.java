/*
 * Gives typed handles to the network record screen and static factories that inflate
 * R.layout.debug_network_record_activity or wrap a view of it. The screen shows a request's
 * method, URL, code and cost, with copy buttons for the URL, request headers, request body and
 * response body. It also has containers for the request and response header rows and texts for
 * both bodies. The included white toolbar is a nested CoreCommonToolbarWhiteBinding. Factories
 * without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.evlenor.guanjia.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.guanjia.debug.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

/**
 * Binding for R.layout.debug_network_record_activity.
 */
public abstract class DebugNetworkRecordActivityBinding extends ViewDataBinding {
  /**
   * Nested binding of the included toolbar; its own fields give the toolbar's views.
   */
  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView methodText;

  @NonNull
  public final TextView urlText;

  /**
   * The copy buttons are typed as TextView, so clicks are set on plain TextViews.
   */
  @NonNull
  public final TextView copyUrlButton;

  @NonNull
  public final TextView codeValueText;

  @NonNull
  public final TextView costValueText;

  @NonNull
  public final TextView copyRequestHeaderButton;

  /**
   * Header rows are added to these containers at runtime; DebugNetworkRecordHeaderItemBinding has
   * a title and a value text that fit one such row.
   */
  @NonNull
  public final LinearLayout requestHeadersContainer;

  @NonNull
  public final TextView copyRequestBodyButton;

  @NonNull
  public final TextView requestBodyText;

  @NonNull
  public final LinearLayout responseHeadersContainer;

  @NonNull
  public final TextView copyResponseBodyButton;

  @NonNull
  public final TextView responseBodyText;

  /**
   * Parameters follow slot order in the concrete subclass, from toolbar in slot 1 to
   * responseBodyText in slot 13.
   */
  protected DebugNetworkRecordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoreCommonToolbarWhiteBinding toolbar, TextView methodText, TextView urlText, TextView copyUrlButton, TextView codeValueText, TextView costValueText, TextView copyRequestHeaderButton, LinearLayout requestHeadersContainer, TextView copyRequestBodyButton, TextView requestBodyText, LinearLayout responseHeadersContainer, TextView copyResponseBodyButton, TextView responseBodyText) {
    // The subclass passes 1 as the local field count, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.methodText = methodText;
    this.urlText = urlText;
    this.copyUrlButton = copyUrlButton;
    this.codeValueText = codeValueText;
    this.costValueText = costValueText;
    this.copyRequestHeaderButton = copyRequestHeaderButton;
    this.requestHeadersContainer = requestHeadersContainer;
    this.copyRequestBodyButton = copyRequestBodyButton;
    this.requestBodyText = requestBodyText;
    this.responseHeadersContainer = responseHeadersContainer;
    this.copyResponseBodyButton = copyResponseBodyButton;
    this.responseBodyText = responseBodyText;
  }

  @NonNull
  public static DebugNetworkRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the detached form, with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DebugNetworkRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebugNetworkRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and becomes the parent when attachToRoot is true.
    return ViewDataBinding.<DebugNetworkRecordActivityBinding>inflateInternal(inflater, R.layout.debug_network_record_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DebugNetworkRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached: inflates without a parent.
    return ViewDataBinding.<DebugNetworkRecordActivityBinding>inflateInternal(inflater, R.layout.debug_network_record_activity, null, false, component);
  }

  public static DebugNetworkRecordActivityBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DebugNetworkRecordActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, and the result is cast to this type.
    return (DebugNetworkRecordActivityBinding)bind(component, view, R.layout.debug_network_record_activity);
  }
}

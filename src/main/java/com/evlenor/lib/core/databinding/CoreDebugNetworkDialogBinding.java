/*
 * Gives typed access to the views of the core_debug_network_dialog layout: a search bar
 * LinearLayout, a search icon, a keyword EditText, a clear icon, a cancel TextView and a
 * RecyclerView. It also holds the binding of the included white toolbar. Static factories inflate
 * the layout or bind an inflated tree of it. CoreDebugNetworkDialogBindingImpl fills the fields
 * and passes the toolbar as a child binding, whose views are reached through toolbarBinding.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evlenor.lib.core.R;

/**
 * Binding for core_debug_network_dialog.
 */
public abstract class CoreDebugNetworkDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView clearIcon;

  /**
   * The EditText is handed out as inflated; nothing in this binding listens to its text.
   */
  @NonNull
  public final EditText keywordEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final ImageView searchIcon;

  /**
   * This is a nested binding, not a view: toolbar views are read as toolbarBinding.titleText and
   * the like, and its root is toolbarBinding.getRoot().
   */
  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbarBinding;

  /**
   * The Impl passes _localFieldCount 1, leaving one observed slot for toolbarBinding.
   */
  protected CoreDebugNetworkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton,
      ImageView clearIcon,
      EditText keywordEdit,
      RecyclerView recyclerView,
      LinearLayout searchBar,
      ImageView searchIcon,
      CoreCommonToolbarWhiteBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.clearIcon = clearIcon;
    this.keywordEdit = keywordEdit;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.searchIcon = searchIcon;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public static CoreDebugNetworkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only gives layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreDebugNetworkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreDebugNetworkDialogBinding>inflateInternal(inflater, R.layout.core_debug_network_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CoreDebugNetworkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreDebugNetworkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent; the included toolbar is created by the same inflate and
    // mapped into toolbarBinding.
    return ViewDataBinding.<CoreDebugNetworkDialogBinding>inflateInternal(inflater, R.layout.core_debug_network_dialog, null, false, component);
  }

  public static CoreDebugNetworkDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreDebugNetworkDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind expects view to be the root of core_debug_network_dialog, and the cast then
    // yields this type.
    return (CoreDebugNetworkDialogBinding)bind(component, view, R.layout.core_debug_network_dialog);
  }
}
